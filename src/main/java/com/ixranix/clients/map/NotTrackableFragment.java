/*
 * A plain fragment that shows the fragment_not_trackable layout; MapsFragment shows it whenever it
 * hides the map.
 */
package com.ixranix.clients.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvadex.cablevision.R;

public class NotTrackableFragment extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only delegates to the superclass; nothing is restored from savedInstanceState.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_not_trackable, container, false);
    }
}
