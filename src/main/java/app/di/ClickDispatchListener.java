/*
 * Routes a dialog button click to one of five actions picked by kind, with target carrying the
 * object that action needs: restarting at RootActivity, finishing a fragment's host activity, or
 * running an error resource's action. The dialog and button index are ignored; only the
 * constructor's pair decides the outcome.
 */
package app.di;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.di2.Resource;
import app.packages.ui.ScheduleDateFragment;

import com.ixvadex.cablevision.features.iptv.BuyIPTVReceiverScheduleDateFragment;
import com.ixvadex.cablevision.features.launch.RootActivity;
import com.ixvadex.cablevision.features.launch.SplashFragment;

public final class ClickDispatchListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch: 0 for a BaseActivity target, 1 to 3 for the three fragment types, any
     * other value for a Resource.Error target.
     */
    public final int kind;
    public final Object target;

    public ClickDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (kind) {
            case 0:
                BaseActivity context = (BaseActivity) target;
                // Throws if target is null; a target of the wrong class has already failed the
                // cast above with ClassCastException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "this$0");
                Intent intent = new Intent(context, RootActivity.class);
                intent.addFlags(335577088);
                context.startActivity(intent);
                return;
            case 1:
                BuyIPTVReceiverScheduleDateFragment this$0 = (BuyIPTVReceiverScheduleDateFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Activity activity = this$0.getActivity();
                // A fragment no longer attached returns null from getActivity, in which case the
                // click does nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                SplashFragment this$02 = (SplashFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                Activity activity2 = this$02.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            case 3:
                ScheduleDateFragment this$03 = (ScheduleDateFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                Activity activity3 = this$03.getActivity();
                if (activity3 != null) {
                    activity3.finish();
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 3 lands here, and the target must be a Resource.Error,
                // since the cast to that subtype throws otherwise.
                Resource resource = (Resource) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "$resource");
                ((Resource.Error) resource).action.invoke();
                return;
        }
    }
}
