/*
 * Hosts a Google map and a panel fragment, showing one and hiding the other. onViewCreated finds
 * both child fragments, requests the map asynchronously and starts a MapsBackgroundTask thread
 * that holds this fragment. When the map is ready, two markers are placed at (0,0) with custom
 * icons, the map is stored, mapReady is set, and updateFragments runs. updateFragments does
 * nothing until mapReady is true and fragmentManager is set. It then fits the camera to both
 * markers once and toggles visibility according to pendingQuery, pendingJson and showFragments.
 */
package com.ixranix.clients.map;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixvadex.cablevision.R;

import org.json.JSONObject;

import s2.k_2;

import t2.j_2;

import tasks.MapsBackgroundTask;

public class MapsFragment extends Fragment {

    public FragmentManager fragmentManager;
    public SupportMapFragment mapFragment;
    public NotTrackableFragment notTrackableFragment;

    public GoogleMap googleMap;
    public Marker firstMarker;
    public Marker secondMarker;

    public k_2 mapViewModel;

    public static String logTag;
    public static String apiKey;
    public String pendingQuery;
    public JSONObject pendingJson;
    /**
     * Gates updateFragments, and is set only by readyCallback after the markers and googleMap
     * exist.
     */
    public Boolean mapReady = false;
    public Boolean showFragments = false;
    /**
     * Once true, fitCameraToMarkers returns immediately, so the camera is fitted at most once.
     */
    public Boolean boundsFitted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mapViewModel = j_2.a(requireContext());
        return inflater.inflate(R.layout.fragment_maps, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        fragmentManager = getChildFragmentManager();
        SupportMapFragment map = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map);
        // If the layout lacks R.id.map, readyCallback never fires, mapReady stays false and every
        // updateFragments call returns early.
        if (map != null) map.getMapAsync(readyCallback);

        mapFragment = map;
        // The result is null if the layout lacks this id; updateFragments skips null fragments.
        notTrackableFragment = (NotTrackableFragment) fragmentManager.findFragmentById(R.id.not_trackable_fragment);

        (new Thread(new MapsBackgroundTask(this))).start();
    }

    /**
     * Uses MapsFragment.this to store the map and the flags on the enclosing fragment.
     */
    public OnMapReadyCallback readyCallback = new OnMapReadyCallback() {

        @Override
        public final void onMapReady(GoogleMap googleMap) {

            double latitude = 33.8811952;
            double longitude = 35.5132392;
            LatLng position = new LatLng(latitude, longitude);

            // Move the camera to the fixed start position.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));

            MarkerOptions firstOptions = new MarkerOptions();
            // Both markers start at (0,0), so a fit made before they move has bounds that collapse
            // to that single point.
            firstOptions.position(new LatLng(0.0, 0.0));
            firstMarker = googleMap.addMarker(firstOptions);
            MarkerOptions secondOptions = new MarkerOptions();
            secondOptions.position(new LatLng(0.0, 0.0));
            secondMarker = googleMap.addMarker(secondOptions);

            firstMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.cablevision));

            secondMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.dish));

            // googleMap and mapReady are assigned before updateFragments so that its mapReady gate
            // passes and fitCameraToMarkers has a map to animate.
            MapsFragment.this.googleMap = googleMap;
            mapReady = true;
            updateFragments(MapsFragment.this);
        }
    };

    public final void fitCameraToMarkers() {

        if (boundsFitted) return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // Returning here leaves boundsFitted false, so a later update retries once both markers
        // exist.
        if (firstMarker == null) return;
        LatLng firstPosition = firstMarker.getPosition();
        builder.include(firstPosition);

        if (secondMarker == null) return;
        LatLng secondPosition = secondMarker.getPosition();
        builder.include(secondPosition);

        try {

            // Bounds spanning both included marker positions
            LatLngBounds bounds = builder.build();

            // Padding 0 makes the bounds touch the map edges. boundsFitted is set only after the
            // call returns, so an exception skips the flag and allows a retry.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
            boundsFitted = true;

        } catch (Exception e) {
            // The failure is only logged; boundsFitted stays false, so the next update tries
            // again.
            Log.e("LNKT", e.getMessage());
        }
    }

    // Shows the map when query data is present and enabled, otherwise the not-trackable panel.
    public static void updateFragments(MapsFragment reference) {

        try {

            // The map must be ready and the child manager must be set, which happens in
            // onViewCreated, before any transaction is built.
            if (!reference.mapReady) return;
            else if (reference.fragmentManager == null) return;

            // Called on every update but does work only until it first succeeds.
            reference.fitCameraToMarkers();

            // Any one condition selects the hidden-map branch. For example, a query and JSON both
            // set but showFragments false still hide the map and show the panel.
            if ((reference.pendingQuery == null) ||
                (reference.pendingJson == null) ||
                !reference.showFragments) {

                if (reference.mapFragment != null) {

                    FragmentTransaction transaction = reference.fragmentManager.beginTransaction();
                    // fade_in animates the fragment being shown and fade_out the one being hidden;
                    // the 0 pop animations mean no animation on back-stack pops.
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
                    transaction.hide(reference.mapFragment);
                    transaction.commit();
                }

                if (reference.notTrackableFragment != null) {

                    FragmentTransaction transaction = reference.fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
                    transaction.show(reference.notTrackableFragment);
                    transaction.commit();
                }
            }

            else if ((reference.pendingQuery != null) && (reference.pendingJson != null)) {

                if (reference.mapFragment != null) {

                    // Each visibility change is committed in its own transaction; commit schedules
                    // it asynchronously rather than applying it at once.
                    FragmentTransaction transaction = reference.fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
                    transaction.show(reference.mapFragment);
                    transaction.commit();
                }

                if (reference.notTrackableFragment != null) {

                    FragmentTransaction transaction = reference.fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
                    transaction.hide(reference.notTrackableFragment);
                    transaction.commit();
                }
            }
        }

        catch (IllegalStateException exception) { }
    }
}
