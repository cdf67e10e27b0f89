/*
 * Turns each Resource emitted to an observed LiveData into UI work for the install-packages
 * section, and ignores null emissions. Loading shows the host activity's progress bar and runs
 * whenLoading. Success hides the bar and hands the payload to whenSuccess. Error hides the bar,
 * runs whenEmpty and opens a message dialog that cannot be cancelled. KeyExpired hides the bar,
 * runs whenEmpty and passes its message and action to the fragment. The five constructor values
 * are stored once and read again on every onChanged call.
 */
package app.packages.ui;

import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.packages.InstallPackagesActivity;

import account.DialogClickHandler;
import app.di.BaseFragment;
import app.di.ClickDispatchListener;
import app.di2.Resource;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InstallPackagesResourceObserver implements Observer {
    /**
     * The fragment and whenSuccess are required and are checked on each emission. whenLoading,
     * whenEmpty and whenRetry may be null, and each use of them is guarded or falls back.
     */
    public final BaseFragment $this_viewObserveResourceForInstallPackagesSection;
    public final Function0 $whenEmpty;
    public final Function1 $whenSuccess;
    public final Function0 $whenLoading;
    public final Function0 $whenRetry;

    public InstallPackagesResourceObserver(BaseFragment baseFragment, Function0 whenLoading, Function1 whenSuccess, Function0 whenEmpty, Function0 whenRetry) {
        this.$this_viewObserveResourceForInstallPackagesSection = baseFragment;
        this.$whenLoading = whenLoading;
        this.$whenSuccess = whenSuccess;
        this.$whenEmpty = whenEmpty;
        this.$whenRetry = whenRetry;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment baseFragment = this.$this_viewObserveResourceForInstallPackagesSection;
        Function0 whenLoading = this.$whenLoading;
        Function1 whenSuccess = this.$whenSuccess;
        Function0 whenEmpty = this.$whenEmpty;
        Function0 whenRetry = this.$whenRetry;
        Resource resource = (Resource) obj;
        // Both checks throw before any branch runs if the fragment or whenSuccess is null, while
        // the other three callbacks stay optional.
        Intrinsics.checkNotNullParameter(baseFragment, "$this_viewObserveResourceForInstallPackagesSection");
        Intrinsics.checkNotNullParameter(whenSuccess, "$body");
        if (resource != null) {
            InstallPackagesActivity installPackagesActivity = null;
            if (resource instanceof Resource.Loading) {
                FragmentActivity hostActivity = baseFragment.getActivity();
                // The progress bar is only touched when getActivity() returns an
                // InstallPackagesActivity; the callbacks run either way.
                if (hostActivity instanceof InstallPackagesActivity) {
                    installPackagesActivity = (InstallPackagesActivity) hostActivity;
                }
                if (installPackagesActivity != null) {
                    // The lookup result is asserted non-null, so a layout without R.id.progressBar
                    // throws here instead of being skipped.
                    ProgressBar progressBar = (ProgressBar) installPackagesActivity.findCachedViewById(R.id.progressBar);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // 0 is View.VISIBLE.
                    progressBar.setVisibility(0);
                }
                if (whenLoading != null) {
                    whenLoading.invoke();
                }
            } else if (resource instanceof Resource.Success) {
                FragmentActivity hostActivity = baseFragment.getActivity();
                if (hostActivity instanceof InstallPackagesActivity) {
                    installPackagesActivity = (InstallPackagesActivity) hostActivity;
                }
                if (installPackagesActivity != null) {
                    // Success, Error and KeyExpired all hide the bar through the activity's own
                    // hideProgress rather than by setting visibility directly.
                    installPackagesActivity.hideProgress();
                }
                whenSuccess.invoke(((Resource.Success) resource).data);
            } else if (resource instanceof Resource.Error) {
                FragmentActivity hostActivity = baseFragment.getActivity();
                if (hostActivity instanceof InstallPackagesActivity) {
                    installPackagesActivity = (InstallPackagesActivity) hostActivity;
                }
                if (installPackagesActivity != null) {
                    installPackagesActivity.hideProgress();
                }
                if (whenEmpty != null) {
                    // whenEmpty runs before the dialog is built and shown, in both dialog
                    // variants.
                    whenEmpty.invoke();
                }
                Resource.Error error = (Resource.Error) resource;
                // A null action gives a dialog with only Close. Otherwise a Retry button is added,
                // and its listener receives the whole Error resource.
                if (error.action == null) {
                    // requireActivity throws IllegalStateException if the fragment has no
                    // activity, unlike the getActivity calls above, which tolerate null.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseFragment.requireActivity(), 0);
                    builder.setMessage(error.message);
                    // Variant 0 makes Close run whenRetry when it is given, and otherwise navigate
                    // up from the fragment.
                    builder.setNegativeButton(R.string.close, new ResourceDialogClickListener(whenRetry, baseFragment, 0));
                    // Back presses and outside taps cannot dismiss the dialog, so a button must be
                    // pressed.
                    builder.setCancelable(false);
                    builder.show();
                    // Returning here keeps the Retry variant below from also being shown.
                    return;
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseFragment.requireActivity(), 0);
                builder.setMessage(error.message);
                builder.setPositiveButton(R.string.retry, new ClickDispatchListener(4, resource));
                builder.setNegativeButton(R.string.close, new DialogClickHandler(3, whenRetry, baseFragment));
                builder.setCancelable(false);
                builder.show();
            } else if (resource instanceof Resource.KeyExpired) {
                FragmentActivity hostActivity = baseFragment.getActivity();
                if (hostActivity instanceof InstallPackagesActivity) {
                    installPackagesActivity = (InstallPackagesActivity) hostActivity;
                }
                if (installPackagesActivity != null) {
                    installPackagesActivity.hideProgress();
                }
                if (whenEmpty != null) {
                    whenEmpty.invoke();
                }
                Resource.KeyExpired keyExpired = (Resource.KeyExpired) resource;
                // KeyExpired opens no dialog here, and the fragment decides how to present the
                // message and action.
                baseFragment.showActivityMessage(keyExpired.message, keyExpired.action);
            }
        }
    }
}
