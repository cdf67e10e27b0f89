/*
 * Renders a Resource state into a required LoadingLayout on behalf of an activity and passes
 * successful data to a districts handler. It matches LoadingInlineObserver state for state, with
 * three differences. The layout and its loading view are used without null checks, the retry
 * button calls a RetryClickListener of kind 0, and KeyExpired goes to the activity's
 * showErrorDialog.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.renew.basket.DistrictsLoadedHandler;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.ui.blocks.LoadingLayout;

import app.di.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import loading.LoadingView;
import app.di2.Resource;

public final class LoadingLayoutObserver implements Observer {

    /**
     * DSL-расширение для Resource
     */
    public LoadingLayoutObserver(final LoadingLayout loadingLayout,
                                 final DistrictsLoadedHandler body,
                                 final BaseActivity fragment) {
        this.loadingLayout = loadingLayout;
        this.body = body;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object state) {
        final LoadingLayout loadingLayout = this.loadingLayout;
        // The handler is stored and invoked as a Function1, so DistrictsLoadedHandler has to be
        // one for this assignment to compile.
        final Function1 body = this.body;
        final BaseActivity fragment = this.fragment;
        final Resource state2 = (Resource) state;
        // Unlike the inline variant, a null loadingLayout throws here, so every branch below uses
        // it directly.
        Intrinsics.checkNotNullParameter(loadingLayout, "$loadingLayout");
        Intrinsics.checkNotNullParameter(body, "$body");
        Intrinsics.checkNotNullParameter(fragment, "$this_observeResourceInline");
        if (state2 != null) {
            if (state2 instanceof Resource.Loading) {
                // Loading pairs with hideContent() plus the indicator on, and Success pairs with
                // showContent(). LoadingInlineObserver uses the same pairing, so keep the two in
                // step.
                loadingLayout.hideContent();
                loadingLayout.getLoadingView().setLoadingVisible(true);
                return;
            }
            if (state2 instanceof Resource.Success) {
                loadingLayout.showContent();
                final Resource.Success inlineState = (Resource.Success) state2;
                // Success shows the content before the handler receives the data.
                body.invoke(inlineState.data);
            } else if (state2 instanceof Resource.Error) {
                final Resource.Error errorState = (Resource.Error) state2;
                // No action means no retry: only the message is shown, with the icon and the
                // action button hidden.
                if (errorState.action == null) {
                    loadingLayout.hideContent();
                    final LoadingView loadingView = loadingLayout.getLoadingView();
                    loadingView.setLoadingVisible(false);
                    loadingView.setMessage(errorState.message);
                    loadingView.setIconVisible(false);
                    loadingView.setActionVisible(false);
                } else {
                    loadingLayout.hideContent();
                    final LoadingView loadingView = loadingLayout.getLoadingView();
                    loadingView.setLoadingVisible(false);
                    loadingView.setMessage(errorState.message);
                    loadingView.setActionVisible(true);
                    String retry = fragment.getString(R.string.retry);
                    Intrinsics.checkNotNullExpressionValue(retry, "getString(R.string.retry)");
                    loadingView.setActionText(retry);
                    // Kind 0 calls the error's action without a null check, which this branch
                    // allows because it runs only when errorState.action is non-null.
                    RetryClickListener listener = new RetryClickListener(state2, 0);
                    loadingView.actionClickListener = listener;
                    loadingView.actionButton.setOnClickListener(listener);
                }
            } else if (state2 instanceof Resource.KeyExpired) {
                final Resource.KeyExpired inlineState = (Resource.KeyExpired) state2;
                // KeyExpired leaves the layout untouched and opens the activity's error dialog
                // with the message and action.
                fragment.showErrorDialog(inlineState.message, inlineState.action);
            }
        }
    }

    /**
     * Set once by the constructor and read on every onChanged call.
     */
    public final LoadingLayout loadingLayout;
    public final Function1 body;
    public final BaseActivity fragment;
}
