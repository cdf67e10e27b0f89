/*
 * Renders a Resource state for a fragment with a modal progress dialog and alert popups. Loading
 * shows the progress dialog with the loading text, and each other state dismisses it first.
 * Success then passes the data to body, and Error opens an alert with a Close button or with a
 * Retry button bound to the error's action. KeyExpired goes to the fragment's showActivityMessage.
 * Null states are ignored.
 */
package app.observer;

import androidx.lifecycle.Observer;

import com.ixvadex.cablevision.R;

import app.di.BaseFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.di2.Resource;

public final class ProgressErrorObserver implements Observer {

    public ProgressErrorObserver(final BaseFragment target,
                                 final Function1 body) {
        this.target = target;
        this.body = body;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object state) {
        final BaseFragment updateView = this.target;
        final Function1 updateBody = this.body;
        final Resource updateState = (Resource) state;

        // Both target and body must be non-null; they are checked on every emission, before any
        // state is read.
        Intrinsics.checkNotNullParameter(updateView, "$this_viewObserveResourceProgressErrorPopup");
        Intrinsics.checkNotNullParameter(updateBody, "$body");

        if (updateState != null) {
            if (updateState instanceof Resource.Loading) {
                String loadingMessage = updateView.getString(R.string.loading_);
                Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(R.string.loading_)");

                // Loading only shows the dialog; the later states are the ones that dismiss it.
                updateView.showProgressDialog(loadingMessage);
            } else if (updateState instanceof Resource.Success) {
                updateView.dismissProgressDialog();
                final Resource.Success state2 = (Resource.Success) updateState;
                final Function1 body = updateBody;
                body.invoke(state2.data);
            } else if (updateState instanceof Resource.Error) {
                updateView.dismissProgressDialog();

                Resource.Error errorState = (Resource.Error) updateState;
                String errorMessage = errorState.message;

                if (errorState.action == null) {
                    // Without an action the alert is shown with the default Close button and no
                    // action.
                    updateView.showCloseAlert(errorMessage, updateView.getString(R.string.close));
                } else {
                    String retryString = updateView.getString(R.string.retry);
                    Intrinsics.checkNotNullExpressionValue(retryString, "getString(R.string.retry)");
                    // The retry button runs errorState.action, which is non-null on this path.
                    updateView.showAlert(errorMessage, retryString, errorState.action);
                }
            } else if (updateState instanceof Resource.KeyExpired) {
                updateView.dismissProgressDialog();
                Resource.KeyExpired expiredState = (Resource.KeyExpired) updateState;

                // KeyExpired closes the progress dialog before the fragment shows its message.
                updateView.showActivityMessage(expiredState.message, expiredState.action);
            }
        }
    }

    public final BaseFragment target;
    public final Function1 body;
}
