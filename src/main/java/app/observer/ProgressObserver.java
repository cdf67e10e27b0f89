/*
 * Renders a Resource state for a fragment in one of two styles chosen by kind. Kind 0 uses a
 * progress dialog: Loading shows it with the loading text, and the other states dismiss it first.
 * Success then feeds body, Error shows a plain snackbar or an indefinite retry snackbar, and
 * KeyExpired calls showActivityMessage. Any other kind uses the fragment's inline loading views
 * and logs each state through Timber. Null states are ignored in both styles.
 */
package app.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.ixvadex.cablevision.R;

import app.di.BaseFragment;
import app.di.ClickHandler2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.di2.Resource;

public final class ProgressObserver implements Observer {

    /**
     * kind is fixed here: 0 selects the progress dialog style, and every other value selects the
     * inline style.
     */
    public ProgressObserver(final BaseFragment target,
                            final Function1 body,
                            final int kind) {
        this.kind = kind;
        this.target = target;
        this.body = body;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object state) {
        switch (this.kind) {
            case 0: {
                BaseFragment update = this.target;
                Function1 body = this.body;
                Resource state2 = (Resource) state;

                // Target and body must be non-null on every emission, or this throws.
                Intrinsics.checkNotNullParameter(update, "$this_viewObserveResourceProgress");
                Intrinsics.checkNotNullParameter(body, "$body");

                if (state2 != null) {
                    // Loading shows the dialog without dismissing first; each of the other three
                    // states dismisses it before acting.
                    if (state2 instanceof Resource.Loading) {
                        String loadingMessage = update.getString(R.string.loading_);
                        Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.loading_)");

                        update.showProgressDialog(loadingMessage);
                    } else if (state2 instanceof Resource.Success) {
                        update.dismissProgressDialog();

                        // Success passes only the wrapped data to body, not the Resource itself.
                        Resource.Success successEntryResourceState = (Resource.Success) state2;
                        Object successDataEntryResourceState = successEntryResourceState.data;

                        Function1 function = body;
                        function.invoke(successDataEntryResourceState);
                    } else if (state2 instanceof Resource.Error) {
                        update.dismissProgressDialog();

                        Resource.Error errorResourceState = (Resource.Error) state2;
                        String errorMessage = errorResourceState.message;

                        // Without an action the error goes to the fragment's showSnackbar; with
                        // one, a retry snackbar is built here.
                        if (errorResourceState.action == null) {
                            update.showSnackbar(errorMessage);
                        } else {
                            String retry = update.getString(R.string.retry);
                            Intrinsics.checkNotNullExpressionValue(retry, "getString(R.string.retry)");
                            Function0 errorAction = errorResourceState.action;
                            // A null message throws here, before a snackbar is attempted.
                            Intrinsics.checkNotNullParameter(errorMessage, "message");
                            // getView() is null before the view exists or after it is destroyed,
                            // and the retry snackbar is skipped then.
                            View view = update.getView();
                            if (view != null) {
                                // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays
                                // until its retry action is tapped or it is replaced.
                                Snackbar snackbar = Snackbar.make(view, errorMessage, -2);
                                snackbar.setAction(retry, new ClickHandler2(0, errorAction));
                                snackbar.show();
                            }
                        }
                    } else if (state2 instanceof Resource.KeyExpired) {
                        // KeyExpired closes the dialog before passing the message and action to
                        // showActivityMessage.
                        update.dismissProgressDialog();

                        Resource.KeyExpired expiredResourceState = (Resource.KeyExpired) state2;
                        String errorMessage = expiredResourceState.message;
                        Function0 errorAction = expiredResourceState.action;

                        update.showActivityMessage(errorMessage, errorAction);
                    }
                }
                return;
            }
            // Any kind other than 0 lands here; this path shows Loading and errors through the
            // fragment's inline loading views instead of a progress dialog.
            default: {
                BaseFragment updateViewInline = this.target;
                Function1 updateBodyInline = body;
                Resource updateStateInline = (Resource) state;
                Intrinsics.checkNotNullParameter(updateViewInline, "$this_observeResourceInline");
                Intrinsics.checkNotNullParameter(updateBodyInline, "$body");
                // A null state skips every branch.
                if (updateStateInline != null) {
                    if (updateStateInline instanceof Resource.Loading) {
                        // Each state is logged at debug level before the view changes.
                        Timber.d("ResourceState.LOADING");
                        updateViewInline.showLoading();
                    } else if (updateStateInline instanceof Resource.Success) {
                        Timber.d("ResourceState.SUCCESS");
                        updateViewInline.hideLoading();
                        updateBodyInline.invoke(((Resource.Success) updateStateInline).data);
                    } else if (updateStateInline instanceof Resource.Error) {
                        Timber.d("ResourceState.ERROR");
                        Resource.Error errorState = (Resource.Error) updateStateInline;
                        // A null action shows just the message; otherwise showLoadingRetry
                        // receives the retry text and the action.
                        if (errorState.action == null) {
                            updateViewInline.showLoadingMessage(errorState.message);
                        } else {
                            String message = errorState.message;
                            String retry = updateViewInline.getString(R.string.retry);
                            Intrinsics.checkNotNullExpressionValue(retry, "getString(R.string.retry)");
                            updateViewInline.showLoadingRetry(message, retry, errorState.action);
                        }
                    } else if (updateStateInline instanceof Resource.KeyExpired) {
                        // KeyExpired dismisses the progress dialog even in the inline style,
                        // before the fragment shows its message.
                        updateViewInline.dismissProgressDialog();
                        Resource.KeyExpired expiredResourceState = (Resource.KeyExpired) updateStateInline;
                        updateViewInline.showActivityMessage(expiredResourceState.message, expiredResourceState.action);
                    }
                }
                return;
            }
        }
    }

    /**
     * Fixed at construction; onChanged switches on it for every emission.
     */
    public final int kind;
    public final BaseFragment target;
    public final Function1 body;
}
