/*
 * Maps each Resource emitted to an observed LiveData onto the IPTV section's UI, and ignores null
 * emissions. Loading makes the host IPTVActivity's linear progress indicator visible and runs
 * whenLoading. Every other state hides the indicator. Then Success passes its data to whenSuccess,
 * Error runs whenEmpty and opens a message dialog that cannot be cancelled, and KeyExpired runs
 * whenEmpty and hands its message and action to showActivityMessage. The indicator is looked up
 * with findViewById on each emission, and a missing view is skipped rather than treated as an
 * error.
 */
package app.packages.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.iptv.IPTVActivity;

import app.di.BaseFragment;
import app.di.FinishClickListener;
import app.di2.Resource;
import app.iptv.purchase.DialogOptionClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IptvResourceObserver implements Observer {
    /**
     * The fragment and whenSuccess are required. whenLoading, whenEmpty and whenRetry may be null
     * and are guarded or replaced by a fallback wherever they are used.
     */
    public final BaseFragment $this_viewObserveResourceForIPTVSection;
    public final Function0 $whenEmpty;
    public final Function1 $whenSuccess;
    public final Function0 $whenLoading;
    public final Function0 $whenRetry;

    public IptvResourceObserver(BaseFragment baseFragment, Function0 whenLoading, Function1 whenSuccess, Function0 whenEmpty, Function0 whenRetry) {
        this.$this_viewObserveResourceForIPTVSection = baseFragment;
        this.$whenLoading = whenLoading;
        this.$whenSuccess = whenSuccess;
        this.$whenEmpty = whenEmpty;
        this.$whenRetry = whenRetry;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.$this_viewObserveResourceForIPTVSection;
        Function0 whenLoading = this.$whenLoading;
        Function1 whenSuccess = this.$whenSuccess;
        Function0 whenEmpty = this.$whenEmpty;
        Function0 whenRetry = this.$whenRetry;
        Resource resource = (Resource) obj;
        // Both checks throw before any branch runs if the fragment or whenSuccess is null.
        Intrinsics.checkNotNullParameter(baseFragment, "$this_viewObserveResourceForIPTVSection");
        Intrinsics.checkNotNullParameter(whenSuccess, "$body");
        if (resource != null) {
            IPTVActivity iptvActivity = null;
            if (resource instanceof Resource.Loading) {
                FragmentActivity hostActivity = baseFragment.getActivity();
                // The indicator is only touched when getActivity() returns an IPTVActivity; the
                // callbacks run either way.
                if (hostActivity instanceof IPTVActivity) {
                    iptvActivity = (IPTVActivity) hostActivity;
                }
                if (iptvActivity != null) {
                    // findViewById returns null when the activity's layout has no
                    // R.id.progressIndicator, and the check below then leaves the UI untouched.
                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) iptvActivity.findViewById(R.id.progressIndicator);
                    if (progressIndicator != null) {
                        // 0 is View.VISIBLE.
                        progressIndicator.setVisibility(0);
                    }
                }
                if (whenLoading != null) {
                    whenLoading.invoke();
                }
            } else if (resource instanceof Resource.Success) {
                FragmentActivity hostActivity = baseFragment.getActivity();
                if (hostActivity instanceof IPTVActivity) {
                    iptvActivity = (IPTVActivity) hostActivity;
                }
                if (iptvActivity != null) {
                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) iptvActivity.findViewById(R.id.progressIndicator);
                    if (progressIndicator != null) {
                        // 8 is View.GONE, so the indicator also stops taking layout space instead
                        // of just becoming invisible.
                        progressIndicator.setVisibility(8);
                    }
                }
                whenSuccess.invoke(((Resource.Success) resource).data);
            } else if (resource instanceof Resource.Error) {
                FragmentActivity hostActivity = baseFragment.getActivity();
                if (hostActivity instanceof IPTVActivity) {
                    iptvActivity = (IPTVActivity) hostActivity;
                }
                if (iptvActivity != null) {
                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) iptvActivity.findViewById(R.id.progressIndicator);
                    if (progressIndicator != null) {
                        progressIndicator.setVisibility(8);
                    }
                }
                if (whenEmpty != null) {
                    // whenEmpty runs before either dialog is built.
                    whenEmpty.invoke();
                }
                Resource.Error error = (Resource.Error) resource;
                // A null action gives a Close-only dialog, whose listener is built with whenRetry
                // and the fragment. Otherwise Retry is added, with a listener that receives the
                // whole resource.
                if (error.action == null) {
                    // requireActivity throws IllegalStateException if the fragment has no
                    // activity, while the getActivity calls above tolerate null.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseFragment.requireActivity(), 0);
                    builder.setMessage(error.message);
                    builder.setNegativeButton(R.string.close, new DialogOptionClickListener(1, whenRetry, baseFragment));
                    builder.setCancelable(false);
                    builder.show();
                    // Returning here prevents the Retry variant below from also being shown.
                    return;
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseFragment.requireActivity(), 0);
                builder.setMessage(error.message);
                builder.setPositiveButton(R.string.retry, new FinishClickListener(4, resource));
                // Variant 1 selects the IPTV branch: whenRetry runs if given, otherwise the
                // fragment navigates up.
                builder.setNegativeButton(R.string.close, new ResourceDialogClickListener(whenRetry, baseFragment, 1));
                // Back presses and outside taps cannot dismiss the dialog, so one of its buttons
                // must be pressed.
                builder.setCancelable(false);
                builder.show();
            } else if (resource instanceof Resource.KeyExpired) {
                FragmentActivity hostActivity = baseFragment.getActivity();
                if (hostActivity instanceof IPTVActivity) {
                    iptvActivity = (IPTVActivity) hostActivity;
                }
                if (iptvActivity != null) {
                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) iptvActivity.findViewById(R.id.progressIndicator);
                    if (progressIndicator != null) {
                        progressIndicator.setVisibility(8);
                    }
                }
                if (whenEmpty != null) {
                    whenEmpty.invoke();
                }
                Resource.KeyExpired keyExpired = (Resource.KeyExpired) resource;
                // KeyExpired opens no dialog here, and the fragment chooses how to show the
                // message and action.
                baseFragment.showActivityMessage(keyExpired.message, keyExpired.action);
            }
        }
    }
}
