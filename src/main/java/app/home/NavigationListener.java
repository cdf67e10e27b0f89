/*
 * Runs on every destination change of the NavController it is registered with. It logs the
 * destination label and shows the bottom navigation only for destinations in the activity's
 * visible-nav id list. Arriving at distributors or channels from a bottom-nav item clears that
 * screen's filters. It then hides the action bar, marks the renew-online image selected only on
 * the renew-packages screen, and stores the new destination id as the selected item. Because that
 * id is stored last, the next call reads it as the destination being left.
 */
package app.home;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.home.MainActivity;

import java.util.List;

import app.channels.ChannelsViewModel;
import app.settings.ValueHolder;
import distributors.DistributorsViewModel;
import timber.log.Timber;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Defines a navigation listener.
 */
public final class NavigationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onDestinationChanged(NavController navController,
                                     NavDestination navDestination,
                                     Bundle bundle) {
        MainActivity mainActivity = activity;
        // Timber fills the %s with the label; a destination without a label logs the text null.
        final var logger = Timber.asTree();
        final var logArgs = new Object[1];
        final var label = navDestination.getLabel();
        logArgs[0] = label;
        logger.d("Navigate to %s", logArgs);
        final var constraintLayout = (ConstraintLayout) mainActivity.findCachedViewById(R.id.bottomNavigationLayout);
        // 8 is View.GONE and 0 is View.VISIBLE, so the bar is removed from layout unless the new
        // destination's id is in the visible list.
        var visibility = 8;
        // Integer.valueOf boxes the int id so that contains compares it with the list's Integer
        // elements.
        if (((List<Integer>) mainActivity.getVisibleNavIds().getValue()).contains(Integer.valueOf(navDestination.getId()))) {
            visibility = 0;
        }
        constraintLayout.setVisibility(visibility);
        final var destinationId = navDestination.getId();
        if (destinationId == R.id.distributorsFragment) {
            // This is the id stored at the end of the previous change, i.e. the destination being
            // left, and null before the first change. Filters are reset only when that previous
            // screen was a bottom-nav item, so returning from a screen outside the list keeps the
            // filters.
            final var integer = mainActivity.getSelectedItemId();
            if ((integer != null) && (((List<Integer>) mainActivity.getVisibleNavIds().getValue()).contains(integer))) {
                DistributorsViewModel distributorsViewModel = (DistributorsViewModel) mainActivity.getMainViewModel().getValue();
                distributorsViewModel.setLastLocation(null);
                // The area is cleared by posting a ValueHolder that wraps null rather than setting
                // the LiveData itself to null.
                distributorsViewModel.getAreaLiveData().setValue(new ValueHolder<>(null));
                distributorsViewModel.setFilter(null);
            }
        } else if (destinationId == R.id.channelsFragment) {
            final var integer2 = mainActivity.getSelectedItemId();
            // Same rule as for distributors: only arrival from a bottom-nav item clears the
            // channel filter.
            if ((integer2 != null) && (((List<Integer>) mainActivity.getVisibleNavIds().getValue()).contains(integer2))) {
                ((ChannelsViewModel) mainActivity.getMenuViewModel().getValue()).setChannelFilter(null);
            }
        }
        final var actionBar = mainActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ((ImageView) mainActivity.findCachedViewById(R.id.renewOnlineImage)).setSelected(navDestination.getId() == R.id.renewPackagesFragment);
        // Must stay the last step: the filter checks above rely on the selected id still holding
        // the previous destination.
        mainActivity.setSelectedItemId(navDestination.getId());
    }

}
