/*
 * Drives the scooter location picker's map and location lookup, and also a database load for the
 * sync worker, through one object whose two untyped fields are read differently by each callback.
 * When the map finishes loading, it shows the pin and installs a camera idle listener. It then
 * wires up and disables the select button and reports the current camera target as the selection.
 * When a last-known location arrives, it centers the camera there. When none is known, it starts
 * location updates that report to a ScooterLocationCallback2.
 */
package app.wiring;

import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import account.SwitchClickListener;
import app.pkg.BuildFlags;
import app.renew.basket.ScooterLocationCallback2;
import app.support.CameraIdleListener;
import camera.CameraUpdate;
import camera.ObjectWrapper;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;
import common.IntentHelper;
import guard.Dialog2;
import listeners.OnSuccessListener;
import location.LocationClient;
import mapapi.CameraUpdateFactoryDelegate;
import maps.CameraIdleListenerWrapper;
import maps.GoogleMap;
import sync.SyncItem;

public final class MapReadyCallback implements Dialog2.DialogCallback, OnSuccessListener,
        GoogleMap.OnMapLoadedCallback {
    public final Object first;
    public final Object second;

    public MapReadyCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Used as a dialog callback with a SyncWorker and a SyncItem, it returns whatever the database
     * loads for that item.
     */
    @Override
    public final Object execute() {
        SyncWorker worker = (SyncWorker) first;
        SyncItem event = (SyncItem) second;
        return worker.database.loadEvents(event);
    }

    @Override
    public final void onMapLoaded() {
        SelectScooterLocationActivity activity = (SelectScooterLocationActivity) first;
        GoogleMap map = (GoogleMap) second;
        boolean permissionAsked = SelectScooterLocationActivity.locationPermissionAsked;

        View view = activity.pinImage;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        CameraIdleListener listener = new CameraIdleListener(activity, map);
        // The delegate call can throw the checked RemoteException, which is rethrown wrapped in
        // the unchecked RuntimeRemoteException so the callback signature stays as the interface
        // declares it.
        try {
            map.delegate.setCameraIdleListener(new CameraIdleListenerWrapper(listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        View buttonView = activity.selectButton;
        if (buttonView != null) {
            buttonView.setOnClickListener(new SwitchClickListener(22, activity));
        }

        // The initial selection is the camera target at load time, and the select button is
        // disabled before that target is reported through onLocationSelected.
        activity.selectedLocation = map.getCameraPosition().target;

        View button = activity.selectButton;
        if (button != null) {
            button.setEnabled(false);
        }

        activity.onLocationSelected(activity.selectedLocation);
    }

    @Override
    public final void onSuccess(Object o) {
        SelectScooterLocationActivity activity = (SelectScooterLocationActivity) this.first;
        LocationClient client = (LocationClient) this.second;
        Location location = (Location) o;
        boolean permissionAsked = SelectScooterLocationActivity.locationPermissionAsked;

        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            GoogleMap currentMap = activity.locationProvider;
            // With no map yet, the location is dropped and no updates are requested, because the
            // method returns either way once a location is present.
            if (currentMap != null) {
                CameraUpdate update;
                try {
                    CameraUpdateFactoryDelegate cameraUpdateFactory = BuildFlags.cameraUpdateFactory;
                    IntentHelper.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                    ObjectWrapper wrapper = cameraUpdateFactory.newLatLng(latLng);
                    update = new CameraUpdate(wrapper);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                currentMap.moveCamera(update);
            }
            return;
        }

        // No known location yet, so request location updates
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.E(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.u = 1;
        locationRequest.C(800L);
        locationRequest.h(200L);
        locationRequest.w = 1000L;

        // Updates are delivered on the looper of the calling thread, obtained through
        // Looper.myLooper().
        client.requestLocationUpdates(locationRequest, new ScooterLocationCallback2(client, activity), Looper.myLooper());
    }
}
