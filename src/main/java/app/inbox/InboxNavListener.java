/*
 * Shows the activity's toolbar image only while navigation is on the inbox details destination. On
 * each destination change it looks the image up through the activity held since construction. It
 * sets the image VISIBLE for that destination and GONE for every other, so the image takes no
 * layout space elsewhere.
 */
package app.inbox;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.inbox.InboxActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class InboxNavListener implements NavController.OnDestinationChangedListener {
    public final InboxActivity activity;

    public InboxNavListener(InboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        InboxActivity activity = this.activity;
        // The held activity, the controller and the destination must be non-null, or this throws
        // before any view is touched; arguments is not checked.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        if (destination.getId() == R.id.inboxDetailsFragment) {
            ImageView toolbarImage = (ImageView) activity.findToolbarImage(R.id.toolbarImage);
            Intrinsics.checkNotNullExpressionValue(toolbarImage, "toolbarImage");
            toolbarImage.setVisibility(View.VISIBLE);
        } else {
            ImageView toolbarImage = (ImageView) activity.findToolbarImage(R.id.toolbarImage);
            Intrinsics.checkNotNullExpressionValue(toolbarImage, "toolbarImage");
            toolbarImage.setVisibility(View.GONE);
        }
        return;
    }
}
