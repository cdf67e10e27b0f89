/*
 * Handles the Close button of the resource error dialogs. It runs the supplied callback when there
 * is one, and otherwise navigates the fragment up one level. Both switch arms behave the same and
 * differ only in the parameter name given to the null check.
 */
package app.packages.ui;

import android.content.DialogInterface;

import app.di.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

public final class ResourceDialogClickListener implements DialogInterface.OnClickListener {
    // 0: install packages section, otherwise: IPTV section
    public final int variant;
    /**
     * Optional. When it is null, Close navigates up instead.
     */
    public final Function0 callback;
    public final BaseFragment fragment;

    public ResourceDialogClickListener(Function0 callback, BaseFragment fragment, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        Function0 callback = this.callback;
        BaseFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                // This check sits outside the try, so a null fragment still throws.
                Intrinsics.checkNotNullParameter(fragment, "$this_viewObserveResourceForInstallPackagesSection");
                // Any Exception from the callback or from navigation is swallowed and the click
                // simply ends. That includes findNavController's IllegalStateException when the
                // fragment is not hosted by a NavHostFragment.
                try {
                    if (callback != null) {
                        callback.invoke();
                        return;
                    }
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(fragment, "$this_viewObserveResourceForIPTVSection");
                try {
                    if (callback != null) {
                        callback.invoke();
                        return;
                    }
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
