/*
 * One class serves many unrelated single-method callback interfaces. Each instance holds a kind
 * number and a delegate, and each callback casts the delegate to the type it needs. Where two
 * users share one interface method, kind picks the branch: 6 versus any other value in accept, 7
 * versus any other in onConfigureTab, and 5 versus any other in onMenuItemClick. The remaining
 * methods ignore kind and cast directly. An instance therefore works only for the callback that
 * matches its kind and delegate; any other callback fails with a ClassCastException on the cast.
 */
package app.wiring;

import android.content.ActivityNotFoundException;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.functional.FailureListener;
import app.lang.NullChecks;
import app.collections.CollectionUtils;
import app.packages.ui.HomeNavigationLambda;
import app.pkg.BuildFlags;
import app.session.OrderRecord;
import app.support.EventProcessor;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.aboutus.AboutUsFragment;
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;
import com.ixvadex.cablevision.features.channels.ChannelsParentFragment;
import com.ixvadex.cablevision.features.orders.TrackYourOrderParentFragment;
import com.ixvadex.cablevision.features.packages.PackagesParentFragment;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import app.alerts.AlertDialogBuilder;

import app.sync.Dialog2;

import app.maps.MapController;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.reporting.ErrorReporter;

import app.util.CollectionsUtil;

import app.tasks.TaskHandle;
import app.tasks.TaskCallback;
import app.tasks.TaskListener;

import orders.ui.OrderStatus;

import app.dialogs.DialogClickListener;

import app.logging.Logger;

import app.events.ItemStatus;

import app.items.SyncItem;

public final class UiCallbackDispatcher implements Dialog2.DialogCallback, EventProcessor.Callback, BreadcrumbSource, TaskCallback, Toolbar.OnMenuItemClickListener, FailureListener, TabLayoutMediator.TabConfigurationStrategy, MapController.ClickListener, TaskListener {
    // Selects which callback this instance serves and how the delegate is cast.
    public final int kind;
    /**
     * Cast anew on every callback; its type is never checked when the instance is built.
     */
    public final Object delegate;

    public UiCallbackDispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Casts the delegate to WorkerDependencies and passes every item from its database to the
     * status listener with code 1. An empty item list reports nothing. The method always returns
     * null.
     */
    @Override
    public final Object retryAllItems() {
        WorkerDependencies workerDependencies = (WorkerDependencies) this.delegate;
        for (SyncItem TVStationItem : workerDependencies.database.getItems()) {
            workerDependencies.statusListener.onItemFailed(TVStationItem, 1);
        }
        return null;
    }

    /**
     * Both branches follow the same steps. They show the error's localized message, clear the
     * status or address view by passing null, and re-enable the select control.
     */
    @Override
    public final void accept(Object obj) {
        // The empty string is shown when the throwable has no localized message.
        String str = "";
        switch (this.kind) {
            case 6:
                SelectLocationFromMapActivity selectLocationFromMapActivity = (SelectLocationFromMapActivity) this.delegate;
                Throwable error = (Throwable) obj;
                boolean flag = SelectLocationFromMapActivity.DEFAULT_FLAG;
                NullChecks.checkParameter(selectLocationFromMapActivity, "this$0");
                String localizedMessage = error.getLocalizedMessage();
                if (localizedMessage != null) {
                    str = localizedMessage;
                }
                selectLocationFromMapActivity.showError(str);
                selectLocationFromMapActivity.showStatus(null);
                // The view is re-enabled only if it has been set; a null view is skipped with no
                // error.
                View view = selectLocationFromMapActivity.selectView;
                if (view != null) {
                    view.setEnabled(true);
                    return;
                }
                return;
            // Every kind other than 6 reaches this branch, so the delegate must be a
            // SelectScooterLocationActivity.
            default:
                SelectScooterLocationActivity selectScooterLocationActivity = (SelectScooterLocationActivity) this.delegate;
                Throwable failure = (Throwable) obj;
                boolean scooterFlag = SelectScooterLocationActivity.DEFAULT_FLAG;
                NullChecks.checkParameter(selectScooterLocationActivity, "this$0");
                String scooterMessage = failure.getLocalizedMessage();
                if (scooterMessage != null) {
                    str = scooterMessage;
                }
                selectScooterLocationActivity.showError(str);
                selectScooterLocationActivity.showAddress(null);
                View button = selectScooterLocationActivity.selectButton;
                if (button != null) {
                    button.setEnabled(true);
                    return;
                }
                return;
        }
    }

    /**
     * Reads rows from the cursor's current position onward. Each row gives an int id from column 0
     * and a string from column 1, and each is recorded with the MAX_RETRIES_REACHED status. A
     * fresh cursor visits every row, but one that has already been advanced skips the rows before
     * its position. An empty cursor records nothing.
     */
    @Override
    public final Object apply(Object obj) {
        EventProcessor eventProcessor = (EventProcessor) this.delegate;
        Cursor cursor = (Cursor) obj;
        Logger logger = EventProcessor.logger;
        eventProcessor.getClass();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            eventProcessor.record(id, ItemStatus.Companion.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    /**
     * Sets the text for the tab at a position. For kind 7 the text comes straight from tabTitles,
     * so a position past the end of that array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 7:
                ChannelsParentFragment channelsParentFragment = (ChannelsParentFragment) this.delegate;
                int channelsFlag = ChannelsParentFragment.DEFAULT_FLAG;
                NullChecks.checkParameter(channelsParentFragment, "this$0");
                tab.setText(channelsParentFragment.tabTitles[position]);
                return;
            default:
                // Any other kind maps the position to an OrderStatus constant. Position 1, for
                // example, gives the constant with ordinal 1, which is labelled with the completed
                // string in upper case.
                TrackYourOrderParentFragment trackYourOrderParentFragment = (TrackYourOrderParentFragment) this.delegate;
                int ordersArg = TrackYourOrderParentFragment.DEFAULT_ARG;
                NullChecks.checkParameter(trackYourOrderParentFragment, "this$0");
                OrderStatus orderStatus = (OrderStatus) CollectionUtils.getOrNull(position, OrderStatus.values());
                // When the lookup gives null, the tab keeps its existing text.
                if (orderStatus != null) {
                    int ordinal = orderStatus.ordinal();
                    String str;
                    if (ordinal == 0) {
                        String text = trackYourOrderParentFragment.getString(R.string.pending);
                        NullChecks.checkExpressionValue(text, "getString(R.string.pending)");
                        // Upper-casing with Locale.ENGLISH keeps the label the same on every
                        // device. In a locale such as Turkish, the default rules would change how
                        // the letter i is upper-cased.
                        Locale locale = Locale.ENGLISH;
                        NullChecks.checkExpressionValue(locale, "ENGLISH");
                        String upperCase = text.toUpperCase(locale);
                        NullChecks.checkExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                        str = upperCase;
                    } else if (ordinal == 1) {
                        String text = trackYourOrderParentFragment.getString(R.string.completed);
                        NullChecks.checkExpressionValue(text, "getString(R.string.completed)");
                        Locale locale = Locale.ENGLISH;
                        NullChecks.checkExpressionValue(locale, "ENGLISH");
                        String upperCase = text.toUpperCase(locale);
                        NullChecks.checkExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                        str = upperCase;
                    } else {
                        // Only ordinals 0 and 1 have labels; a third OrderStatus constant would
                        // reach this throw.
                        throw new NoWhenBranchMatchedException();
                    }
                    tab.setText(str);
                    return;
                }
                return;
        }
    }

    /**
     * Forwards the exception to the reporter's listener. When no listener is set, the exception is
     * dropped without notice.
     */
    @Override
    public final void onError(Exception exception) {
        ErrorReporter errorReporter = (ErrorReporter) this.delegate;
        NullChecks.checkParameter(errorReporter, "this$0");
        NullChecks.checkParameter(exception, "it");
        ErrorReporter.Listener listener = errorReporter.listener;
        if (listener != null) {
            listener.onError(exception);
        }
    }

    /**
     * The return value tells the toolbar whether the click was consumed. Unknown item ids return
     * false so other handlers can process the click.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        boolean handled = true;
        switch (kind) {
            case 5:
                AboutUsFragment aboutUsFragment = (AboutUsFragment) this.delegate;
                int aboutFlag = AboutUsFragment.ZERO;
                NullChecks.checkParameter(aboutUsFragment, "this$0");
                // The share item counts as handled even when no activity can take the share. In
                // that case the ActivityNotFoundException is swallowed and nothing is shown.
                if (menuItem.getItemId() == R.id.shareAction) {
                    try {
                        String subject = aboutUsFragment.getString(R.string.share_subject);
                        NullChecks.checkExpressionValue(subject, "getString(R.string.share_subject)");
                        String message = aboutUsFragment.getString(R.string.share_message);
                        NullChecks.checkExpressionValue(message, "getString(R.string.share_message)");
                        BuildFlags.share(aboutUsFragment, subject, message);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                PackagesParentFragment packagesParentFragment = (PackagesParentFragment) this.delegate;
                int packagesFlags = PackagesParentFragment.DEFAULT_FLAGS;
                NullChecks.checkParameter(packagesParentFragment, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId != R.id.callAction) {
                    if (itemId == R.id.inboxAction) {
                        // The inbox action needs session to have been set. If it is null,
                        // throwUninitialized is followed by throw null, so this path never returns
                        // normally.
                        OrderRecord session = packagesParentFragment.session;
                        if (session != null) {
                            packagesParentFragment.openWithSession(session, new HomeNavigationLambda(packagesParentFragment));
                        } else {
                            NullChecks.throwUninitialized("session");
                            throw null;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    // The call action returns true even when the fragment has no activity, in
                    // which case no dialog is shown.
                    FragmentActivity activity = packagesParentFragment.getActivity();
                    if (activity != null) {
                        // The dialog lists two entries, call then whatsapp. The chosen position is
                        // handled by a DialogClickListener of kind 3 bound to the same fragment.
                        // The cancel button has no listener, so it only closes the dialog.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item, CollectionsUtil.asList(new String[]{packagesParentFragment.getString(R.string.call), packagesParentFragment.getString(R.string.whatsapp)}));
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, 0);
                        alertDialogBuilder.setAdapter(arrayAdapter, new DialogClickListener(3, packagesParentFragment));
                        alertDialogBuilder.setNegativeButton(R.string.cancel, null);
                        alertDialogBuilder.show();
                    }
                }
                return handled;
        }
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Hands the handler to a static method of AnalyticsDeferredProxy, passing the delegate as
        // the proxy instance.
        AnalyticsDeferredProxy.registerDeferredHandler((AnalyticsDeferredProxy) this.delegate, breadcrumbHandler);
    }

    @Override
    public final Object then(TaskHandle task) {
        // Passes the completed task to the coordinator's static result handler and returns
        // whatever that handler produces.
        return SessionReportingCoordinator.handleSendResult((SessionReportingCoordinator) this.delegate, task);
    }
}
