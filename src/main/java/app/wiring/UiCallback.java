/*
 * Serves many unrelated callbacks through one object that holds an int kind and an untyped target.
 * The target's class differs by method and by kind, so the constructor arguments must match the
 * interface the caller uses; a mismatch fails with ClassCastException at the cast. It resets a
 * sync worker's status listener, handles validation and search-text events, and marks cursor rows
 * as dropped. It also checks time picker selections, reacts to splash loading states and other
 * observed values, and handles toolbar actions for the distributor and renewal screens.
 */
package app.wiring;

import android.database.Cursor;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.di.SplashClickListener;
import app.functional.FailureListener;
import app.push.FragmentActionListener;
import app.renew.basket.RenewFragmentNavigator;
import app.support.EventProcessor;
import clicks.DialogClickListener;
import collections.CollectionsUtil;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.distributors.DistributorsFragment;
import com.ixvadex.cablevision.features.launch.SplashFragment;
import com.ixvadex.cablevision.features.renew.RenewOnlineFragment;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.RadialTextsView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import core.Unit;
import app.di2.Resource;
import dialogs.AlertDialogBuilder;
import dismiss.Dismisser;
import distributors.DistributorsMapFragment;
import enums.EnumOrdinals;
import eventsource.AnalyticsEvent;
import eventsource.EventSource;
import functions.Function0;
import functions.Function1;
import guard.Dialog2;
import status.ItemStatus;
import transport.Encoding;
import validation.SearchController;
import validation.ValidationState;

public final class UiCallback implements Dialog2.DialogCallback,
        EventProcessor.Step, EventSource.EventListener, Toolbar.OnMenuItemClickListener, FailureListener,
        RadialTextsView.SelectionValidator, Observer {

    public final int kind;
    public final Object target;

    public UiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind is ignored here, so the target must be a SyncWorker whenever this runs as a dialog
     * callback.
     */
    @Override
    public Object execute() {
        ((SyncWorker) target).statusListener.reset();
        return null;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            // Every kind other than 5 treats target as a Dismisser and the value as a
            // ValidationState.
            default: {
                Dismisser dismisser = (Dismisser) target;
                ValidationState validationState = (ValidationState) o;
                // The new state is stored even when no dismiss is pending or no listener is set.
                dismisser.state = validationState;
                Function0<Unit> onDismissListener = dismisser.onDismiss;
                if (onDismissListener != null && dismisser.pending) {
                    int i = Dismisser.Mapping.$EnumSwitchMapping$0
                            [validationState.ordinal()];
                    // Mapped value 1 clears pending and then fires the listener, and clearing
                    // first means a state change caused by the listener cannot fire it twice.
                    // Mapped value 2 only clears pending. Any other value leaves it pending for a
                    // later state.
                    if (i == 1) {
                        dismisser.pending = false;
                        onDismissListener.invoke();
                        return;
                    } else if (i != 2) {
                        return;
                    }
                    dismisser.pending = false;
                    return;
                }
                return;
            }

            case 5: {
                SearchController controller = (SearchController) target;
                // The text itself is not read; only the controller's current status decides the
                // action.
                CharSequence charSequence = (CharSequence) o;
                int i = controller.status;

                switch (SearchController.Mapping.$EnumSwitchMapping$0[EnumOrdinals.ordinal(i)]
                ) {
                    case 1: {
                        controller.validate();
                        break;
                    }

                    // Any status not mapped to 1 resets the state to NOT_VALIDATED and publishes
                    // it on stateRelay so that observers see the change.
                    default:
                        controller.state = ValidationState.NOT_VALIDATED;
                        controller.stateRelay.emit(controller.state);
                        break;
                }

            }
        }
    }

    @Override
    public Object apply(Object o) {
        EventProcessor processor = (EventProcessor) target;
        Cursor cursor = (Cursor) o;
        Encoding encoding = EventProcessor.DEFAULT_ENCODING;

        // Reads column 0 as an int id and column 1 as a string key for every row and marks each as
        // dropped. An empty cursor records nothing, and the step returns null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String key = cursor.getString(1);
            processor.recordDropped(id, ItemStatus.Reason.MESSAGE_TOO_OLD, key);
        }
        return null;
    }

    @Override
    public boolean isValidSelection(int value) {
        RadialPickerLayout layout = (RadialPickerLayout) target;
        int minute = layout.v.q;
        int second = layout.v.r;
        // The candidate value is combined with two fields of layout.v before the AM/PM adjustment.
        Timepoint time = new Timepoint(value, minute, second);
        // Shift the selected hour into the half of the day chosen by AM/PM
        if (!layout.w && layout.getIsCurrentlyAmOrPm() == 1 && time.p < 12) {
            // For example, hour 3 becomes 15 when layout.w is false and getIsCurrentlyAmOrPm
            // returns 1.
            time.p = (time.p + 12) % 24;
        }
        if (!layout.w && layout.getIsCurrentlyAmOrPm() == 0 && time.p >= 12) {
            // Likewise, hour 15 becomes 3 under 0, and an hour already in the matching half is
            // left unchanged.
            time.p = time.p % 12;
        }
        TimePickerDialog picker = (TimePickerDialog) layout.s;

        // The selection is valid only when picker.m1.G returns false. The type passed is SECOND if
        // d1 is set, else MINUTE if e1 is set, else HOUR.
        return !picker.m1.G(
                time,
                0,
                picker.d1
                        ? Timepoint.TYPE.SECOND
                        : picker.e1
                            ? Timepoint.TYPE.MINUTE
                            : Timepoint.TYPE.HOUR
        );
    }

    @Override
    public void onChanged(Object result) {
        switch (kind) {
            case 0: {
                SplashFragment fragment = (SplashFragment) target;
                Resource resource = (Resource) result;
                int i = SplashFragment.DEFAULT_ARG;
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the bar shows only
                // while loading and keeps its layout space when hidden.
                if (resource instanceof Resource.Loading) {

                    ProgressBar progressBar =
                            (ProgressBar)fragment.findCachedView(R.id.progressBar);
                    progressBar.setVisibility(0);

                } else if (resource instanceof Resource.Error) {
                    ProgressBar progressBar = (ProgressBar)
                            fragment.findCachedView(R.id.progressBar);
                    progressBar.setVisibility(4);
                    Resource.Error error = (Resource.Error) resource;
                    String str = error.message;
                    Function0 function0 = error.action;
                    FragmentActivity fragmentActivity = fragment.l();
                    // A fragment with no activity shows no dialog, though the progress bar has
                    // already been hidden.
                    if (fragmentActivity != null) {
                        AlertDialogBuilder builder;
                        builder = new AlertDialogBuilder(fragmentActivity, 0);
                        builder.setTitle(R.string.error);
                        AlertController.AlertParams params = builder.params;
                        params.f = str;
                        params.m = false;
                        builder.setDismissListener(new FragmentActionListener(fragment, 1));
                        // The retry button is added only when the error carries an action to
                        // rerun.
                        if (function0 != null) {
                            builder.setPositiveButton(R.string.retry, new SplashClickListener(function0, 1));
                        }
                        builder.show();
                    }

                } else if (resource instanceof Resource.Success) {
                    ProgressBar progressBar = (ProgressBar)
                            fragment.findCachedView(R.id.progressBar);
                    progressBar.setVisibility(4);
                    // Success hides the bar and lets the view model continue; any other resource
                    // type changes nothing.
                    fragment.getViewModel().proceed();
                }

                break;
            }

            default: {
                Function1 body = (Function1) target;
                Object obj = result;
                // Null observed values are skipped, so the function only ever receives non-null
                // input.
                if (obj != null) {
                    body.invoke(obj);
                }
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int kind2 = kind;
        boolean z = true;

        switch (kind2) {
            case 3: {
                DistributorsFragment fragment = (DistributorsFragment) target;
                int i = DistributorsFragment.DEFAULT_INDEX;

                if (item.getItemId() == R.id.listMapAction) {
                    // The action toggles views. From the list, a child fragment transaction is
                    // built with the map fragment and the container, and showingList is cleared
                    // even when no map fragment exists. Otherwise attachListFragment switches
                    // back.
                    if (fragment.showingList) {
                        DistributorsMapFragment mapFragment = fragment.mapFragment;
                        if (mapFragment != null) {
                            FragmentManager childFragmentManager =
                                fragment.getChildFragmentManager();
                            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                            transaction.e(R.id.container, mapFragment, null);
                            transaction.i();
                        }
                        fragment.showingList = false;
                    } else {
                        fragment.attachListFragment();
                    }
                } else {
                    // Other items return false, meaning the click was not handled here.
                    z = false;
                }

                return z;
            }

            default: {
                RenewOnlineFragment fragment = (RenewOnlineFragment) target;
                int i = RenewOnlineFragment.DEFAULT_FLAGS;
                z = true;

                switch (item.getItemId()) {
                    case R.id.callAction:
                        FragmentActivity fragmentActivity = fragment.l();
                        // Without an activity no chooser is shown, yet the click still counts as
                        // handled.
                        if (fragmentActivity != null) {
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                                    fragmentActivity,
                                    R.layout.support_simple_spinner_dropdown_item,
                                    CollectionsUtil.listOf(new String[]{
                                            fragment.getString(R.string.call),
                                            fragment.getString(R.string.whatsapp)})
                            );
                            AlertDialogBuilder builder = new AlertDialogBuilder(fragmentActivity,
                                    0);
                            // A choice from the call or WhatsApp list goes to a
                            // DialogClickListener of kind 5.
                            builder.setAdapter(arrayAdapter, new DialogClickListener(5, fragment));
                            builder.setNegativeButton(R.string.cancel, null);
                            builder.show();
                        }
                        break;

                    case R.id.inboxAction:
                        // The inbox action goes through requireLogin with the current session and
                        // a navigator for this fragment.
                        fragment.requireLogin(fragment.getSession(), new RenewFragmentNavigator(fragment));
                        break;

                    default:
                        z = false;
                }
                return z;
            }
        }
    }

    @Override
    public void handle(AnalyticsEvent event) {
        CrashlyticsNativeComponentDeferredProxy
                .a((CrashlyticsNativeComponentDeferredProxy) target, event);
    }
}
