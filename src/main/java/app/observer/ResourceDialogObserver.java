/*
 * Renders a Resource state from LiveData in one of three styles, chosen by kind and applied to the
 * target. Kind 0 drives a fragment's inline loading views. Kind 1 and the default manage a
 * ProgressDialog themselves: on Loading they dismiss any dialog still showing and open a new
 * non-cancelable one, store it back on the activity or fragment, and dismiss it on every later
 * state. Success always feeds the wrapped data to body, while errors end as inline messages,
 * snackbars or dialogs depending on style. Null states change nothing.
 */
package app.observer;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.ixvadex.cablevision.R;

import app.di.BaseActivity;
import app.di.BaseFragment;
import app.di.ClickHandler2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.di2.Resource;

/**
 * DSL-расширение для Resource
 */
public final class ResourceDialogObserver implements Observer {

    /**
     * kind selects how states are shown. 0 uses a BaseFragment's inline loading views. 1 uses a
     * BaseActivity's progress dialog and snackbars. Any other value uses a BaseFragment's progress
     * dialog and snackbars. target must match its kind, or the cast in onChanged throws
     * ClassCastException.
     */
    public ResourceDialogObserver(final int kind,
                                  final Object target,
                                  final Function1 body) {
        this.kind = kind;
        this.target = target;
        this.body = body;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object state) {
        // Each case casts target to the type its style needs before reading the state.
        switch (this.kind) {
            // Inline style: only the fragment's own loading helpers change the screen.
            case 0: {
                BaseFragment updateViewInline = (BaseFragment) target;
                Function1 updateBodyInline = body;
                Resource updateStateInline = (Resource) state;
                // The tag strings only label the exception; a null target or body throws here on
                // every emission.
                Intrinsics.checkNotNullParameter(updateViewInline, "$this_viewObserveResourceInline");
                Intrinsics.checkNotNullParameter(updateBodyInline, "$body");
                if (updateStateInline != null) {
                    if (updateStateInline instanceof Resource.Loading) {
                        // Each inline state is logged at debug level through Timber before the
                        // view changes.
                        Timber.d("ResourceState.LOADING");
                        updateViewInline.showLoading();
                    } else if (updateStateInline instanceof Resource.Success) {
                        Timber.d("ResourceState.SUCCESS");
                        // Success hides the loading view before body gets the wrapped data.
                        updateViewInline.hideLoading();
                        Resource.Success inlineState = (Resource.Success) updateStateInline;
                        updateBodyInline.invoke(inlineState.data);
                    } else if (updateStateInline instanceof Resource.Error) {
                        Timber.d("ResourceState.ERROR");
                        Resource.Error errorState = (Resource.Error) updateStateInline;
                        // A null action shows only the message; otherwise the retry text and the
                        // action go to showLoadingRetry.
                        if (errorState.action == null) {
                            updateViewInline.showLoadingMessage(errorState.message);
                        } else {
                            String message = errorState.message;
                            String retry = updateViewInline.getString(R.string.retry);
                            Intrinsics.checkNotNullExpressionValue(retry, "getString(R.string.retry)");
                            updateViewInline.showLoadingRetry(message, retry, errorState.action);
                        }
                    } else if (updateStateInline instanceof Resource.KeyExpired) {
                        // Case 0 shows KeyExpired without dismissing any progress dialog, unlike
                        // the other two cases.
                        Resource.KeyExpired inlineState = (Resource.KeyExpired) updateStateInline;
                        updateViewInline.showActivityMessage(inlineState.message, inlineState.action);
                    }
                }
                return;
            }
            // Activity style: the dialog reference lives on the BaseActivity, through
            // getProgressDialog and setProgressDialog.
            case 1: {
                BaseActivity update = (BaseActivity) target;
                Function1 body = this.body;
                Resource state2 = (Resource) state;

                Intrinsics.checkNotNullParameter(update, "$this_observeResourceProgress");
                Intrinsics.checkNotNullParameter(body, "$body");

                if (state2 != null) {
                    // The loading text is read from resources on each Loading state.
                    if (state2 instanceof Resource.Loading) {
                        String loadingMessage = update.getString(R.string.loading_);
                        Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.loading_)");

                        // A dialog still showing from an earlier Loading is dismissed before the
                        // new one replaces it. With two Loading states in a row, dialog A opens,
                        // then A is dismissed and B is stored.
                        if (update.getProgressDialog() != null && update.getProgressDialog().isShowing()) {
                            update.getProgressDialog().dismiss();
                        }

                        // The activity itself is the dialog's context.
                        ProgressDialog progressDialog = new ProgressDialog(update);
                        progressDialog.setMessage(loadingMessage);
                        // Not cancelable, so back or an outside tap does not close it; only a
                        // later state dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        // Stored so the Success, Error and KeyExpired branches can dismiss this
                        // same dialog.
                        update.setProgressDialog(progressDialog);

                    } else if (state2 instanceof Resource.Success) {
                        // Later states dismiss whatever dialog is stored, without checking
                        // isShowing first.
                        if (update.getProgressDialog() != null) {
                            update.getProgressDialog().dismiss();
                        }

                        Resource.Success successEntryResourceState = (Resource.Success) state2;
                        Object successDataEntryResourceState = successEntryResourceState.data;

                        Function1 function = body;
                        function.invoke(successDataEntryResourceState);
                    } else if (state2 instanceof Resource.Error) {
                        // Errors dismiss the dialog too, then use showSnackbar when there is no
                        // action and a retry snackbar when there is.
                        if (update.getProgressDialog() != null) {
                            update.getProgressDialog().dismiss();
                        }

                        Resource.Error errorResourceState = (Resource.Error) state2;
                        String errorMessage = errorResourceState.message;

                        if (errorResourceState.action == null) {
                            update.showSnackbar(errorMessage);
                        } else {
                            String retry = update.getString(R.string.retry);
                            Intrinsics.checkNotNullExpressionValue(retry, "getString(R.string.retry)");
                            Function0 errorAction = errorResourceState.action;
                            // A null message throws here, before the snackbar is built.
                            Intrinsics.checkNotNullParameter(errorMessage, "message");
                            // The snackbar anchors on the activity's android.R.id.content view;
                            // duration -2 is Snackbar.LENGTH_INDEFINITE, so it stays until the
                            // retry tap.
                            Snackbar snackbar = Snackbar.make(update.findViewById(android.R.id.content), errorMessage, -2);
                            snackbar.setAction(retry, new ClickHandler2(0, errorAction));
                            snackbar.show();
                        }
                    } else if (state2 instanceof Resource.KeyExpired) {
                        // KeyExpired dismisses the dialog before the error dialog opens.
                        if (update.getProgressDialog() != null) {
                            update.getProgressDialog().dismiss();
                        }

                        Resource.KeyExpired expiredResourceState = (Resource.KeyExpired) state2;
                        String errorMessage = expiredResourceState.message;
                        Function0 errorAction = expiredResourceState.action;

                        // KeyExpired is shown in the activity's error dialog with its message and
                        // action.
                        update.showErrorDialog(errorMessage, errorAction);
                    }
                }
                return;
            }
            // Fragment style covers any kind other than 0 and 1; the dialog reference lives on the
            // BaseFragment.
            default: {
                BaseFragment updateViewInline2 = (BaseFragment) this.target;
                Function1 updateBodyInline2 = body;
                Resource updateStateInline2 = (Resource) state;
                Intrinsics.checkNotNullParameter(updateViewInline2, "$this_viewObserveResourceProgress");
                Intrinsics.checkNotNullParameter(updateBodyInline2, "$body");
                if (updateStateInline2 != null) {
                    if (updateStateInline2 instanceof Resource.Loading) {
                        String loadingMessage = updateViewInline2.getString(R.string.loading_);
                        Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.loading_)");

                        // Same replace-before-show rule as the activity style, checked on the
                        // fragment's stored dialog.
                        if (updateViewInline2.getProgressDialog() != null && updateViewInline2.getProgressDialog().isShowing()) {
                            updateViewInline2.getProgressDialog().dismiss();
                        }

                        // getActivity() is null when the fragment is not attached. Then no dialog
                        // opens, and the stored reference keeps the old, possibly dismissed,
                        // dialog.
                        FragmentActivity activity = updateViewInline2.getActivity();
                        if (activity != null) {
                            ProgressDialog progressDialog = new ProgressDialog(activity);
                            progressDialog.setMessage(loadingMessage);
                            // Non-cancelable here too; only a later state closes it.
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            updateViewInline2.setProgressDialog(progressDialog);
                        }
                    } else if (updateStateInline2 instanceof Resource.Success) {
                        // Success dismisses the stored dialog, if any, before body runs.
                        if (updateViewInline2.getProgressDialog() != null) {
                            updateViewInline2.getProgressDialog().dismiss();
                        }
                        updateBodyInline2.invoke(((Resource.Success) updateStateInline2).data);
                    } else if (updateStateInline2 instanceof Resource.Error) {
                        // Errors also dismiss the dialog first.
                        if (updateViewInline2.getProgressDialog() != null) {
                            updateViewInline2.getProgressDialog().dismiss();
                        }
                        Resource.Error errorState = (Resource.Error) updateStateInline2;
                        if (errorState.action == null) {
                            String message = errorState.message;
                            Intrinsics.checkNotNullParameter(message, "message");
                            // Duration 0 is Snackbar.LENGTH_LONG; without a fragment view the
                            // message is not shown at all.
                            View view = updateViewInline2.getView();
                            if (view != null) {
                                Snackbar.make(view, message, 0).show();
                            }
                        } else {
                            String message = errorState.message;
                            String string = updateViewInline2.getString(R.string.retry);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.retry)");
                            Function0 errorAction = errorState.action;
                            Intrinsics.checkNotNullParameter(message, "message");
                            View view = updateViewInline2.getView();
                            if (view != null) {
                                // Indefinite retry snackbar, skipped like the plain one when the
                                // fragment has no view.
                                Snackbar snackbar = Snackbar.make(view, message, -2);
                                snackbar.setAction(string, new ClickHandler2(0, errorAction));
                                snackbar.show();
                            }
                        }
                    } else if (updateStateInline2 instanceof Resource.KeyExpired) {
                        // KeyExpired dismisses the dialog before looking for a host activity.
                        if (updateViewInline2.getProgressDialog() != null) {
                            updateViewInline2.getProgressDialog().dismiss();
                        }
                        Resource.KeyExpired expiredResourceState = (Resource.KeyExpired) updateStateInline2;
                        String errorMessage = expiredResourceState.message;
                        Function0 errorAction = expiredResourceState.action;
                        // A null message throws here, before any host activity is looked up.
                        Intrinsics.checkNotNullParameter(errorMessage, "message");
                        FragmentActivity activity = updateViewInline2.getActivity();
                        BaseActivity baseActivity = null;
                        // Only a host activity that is a BaseActivity can show the error dialog;
                        // any other host, or none, shows nothing.
                        if (activity instanceof BaseActivity) {
                            baseActivity = (BaseActivity) activity;
                        }

                        if (baseActivity != null) {
                            baseActivity.showErrorDialog(errorMessage, errorAction);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * kind and target are fixed once; onChanged reads them on every emission.
     */
    public final int kind;
    public final Object target;
    public final Function1 body;
}
