/*
 * Renders a Resource state from LiveData into an optional LoadingLayout owned by a fragment.
 * Loading hides the content and turns the indicator on, and Success shows the content and passes
 * the data to body. Error hides the content and shows its message, adding a retry button when the
 * error carries an action. KeyExpired is handed to the fragment's showActivityMessage. A null
 * state, or a missing layout or loading view, leaves that part of the screen unchanged.
 */
package app.observer;

import androidx.lifecycle.Observer;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.ui.blocks.LoadingLayout;

import app.di.BaseFragment;
import app.di.ClickHandler2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import loading.LoadingView;
import app.di2.Resource;

public final class LoadingInlineObserver implements Observer {

    /**
     * DSL-расширение для Resource
     */
    public LoadingInlineObserver(final LoadingLayout loadingLayout,
                                 final Function1 body,
                                 final BaseFragment fragment) {
        this.loadingLayout = loadingLayout;
        this.body = body;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object state) {
        final LoadingLayout loadingLayout = this.loadingLayout;
        final Function1 body = this.body;
        final BaseFragment fragment = this.fragment;
        final Resource state2 = (Resource) state;
        // body and fragment must be non-null or this throws; loadingLayout may be null, and each
        // later use of it is guarded instead.
        Intrinsics.checkNotNullParameter(body, "$body");
        Intrinsics.checkNotNullParameter(fragment, "$this_viewObserveResourceInline");
        // A null value emitted by the LiveData is ignored.
        if (state2 != null) {
            if (state2 instanceof Resource.Loading) {
                if (loadingLayout != null) {
                    loadingLayout.hideContent();
                }
                final LoadingView loadingView = loadingLayout != null ? loadingLayout.getLoadingView() : null;
                if (null != loadingView) {
                    loadingView.setLoadingVisible(true);
                }
                return;
            }
            // Content is shown before body runs, so body updates views that are already visible.
            if (state2 instanceof Resource.Success) {
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
                final Resource.Success inlineState = (Resource.Success) state2;
                body.invoke(inlineState.data);
            } else if (state2 instanceof Resource.Error) {
                final Resource.Error errorState = (Resource.Error) state2;
                // With no action there is nothing to retry, so the icon and the action button are
                // both hidden.
                if (errorState.action == null) {
                    if (loadingLayout != null) {
                        loadingLayout.hideContent();
                    }
                    final LoadingView loadingView = loadingLayout != null ? loadingLayout.getLoadingView() : null;
                    if (null != loadingView) {
                        loadingView.setLoadingVisible(false);
                        loadingView.setMessage(errorState.message);
                        loadingView.setIconVisible(false);
                        loadingView.setActionVisible(false);
                    }
                } else {
                    if (loadingLayout != null) {
                        loadingLayout.hideContent();
                    }
                    final LoadingView loadingView = loadingLayout != null ? loadingLayout.getLoadingView() : null;
                    if (null != loadingView) {
                        loadingView.setLoadingVisible(false);
                        loadingView.setMessage(errorState.message);
                        // The button text comes from the retry string. The listener, built from
                        // this error state, is stored in actionClickListener and also set on
                        // actionButton.
                        loadingView.setActionVisible(true);
                        String retry = fragment.getString(R.string.retry);
                        Intrinsics.checkNotNullExpressionValue(retry, "getString(R.string.retry)");
                        loadingView.setActionText(retry);
                        ClickHandler2 listener = new ClickHandler2(24, state2);
                        loadingView.actionClickListener = listener;
                        loadingView.actionButton.setOnClickListener(listener);
                    }
                }
            } else if (state2 instanceof Resource.KeyExpired) {
                // KeyExpired leaves the layout and indicator as they were and lets the fragment
                // show the message with its action.
                final Resource.KeyExpired inlineState = (Resource.KeyExpired) state2;
                fragment.showActivityMessage(inlineState.message, inlineState.action);
            }
        }
    }

    public final LoadingLayout loadingLayout;
    public final Function1 body;
    public final BaseFragment fragment;
}
