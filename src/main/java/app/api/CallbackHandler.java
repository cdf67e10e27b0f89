/*
 * Adapts one object to many unrelated callback interfaces, so a single class can stand in for
 * session refreshes, response mapping, picker validation, IME content commits, filter-list
 * building, location-settings failures, menu clicks and task completion. Each interface method
 * casts `target` to the one type it needs and acts on it. Only `accept` and the one-argument
 * `apply` branch on `id`; every other method ignores `id`. A handler therefore works only through
 * the interfaces whose expected target type matches what it was built with, and a mismatch fails
 * with ClassCastException on first use. The two fields are final, and no other state is shared
 * between calls.
 */
package app.api;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.api.response.CheckoutResponse;
import app.api.response.EmptyResponse22;
import app.api.response.EmptyResponse3;
import app.api.response.ProfileGetAccountsSummaryResponse;
import app.api.response.ProfileGetInfoResponse;
import app.collections.CacheState;
import app.collections.CollectionUtils2;
import app.collections.CollectionsKt;
import app.channels.ChannelsFilterData;
import app.data2.LocalizedText;
import app.data2.User;
import app.di.DialogClickListener;
import app.dto.ChannelAudioDTO;
import app.dto.ChannelCategoryDTO;
import app.dto.DistributorCazaDTO;
import app.dto.DistributorLocationDTO;
import app.dto.PackageDto;
import app.error.AppExceptionFactory;
import app.factory.LocationReceiverUseCase;
import app.factory.PlainUseCase;
import app.factory.ReceiverDetailsLambda;
import app.functional.FailureListener;
import app.functional.FunctionTwo;
import app.functional.Listener;
import app.functional.TriFunction;
import app.functional.Transformer;
import app.home.HomeDataInfoWithAccounts;
import app.home.HomeNavigation;
import kotlin.jvm.internal.Intrinsics;
import app.net.ObservableSource;
import app.provider.FilterViewModel;
import app.support.ResultHolder;
import app.text.StringUtils;
import filters.FilterRepository;
import alerts.AlertDialogBuilder;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;
import com.ixvadex.cablevision.features.home.HomeFragment;
import com.ixvadex.cablevision.features.home.MainActivity;
import com.ixvadex.cablevision.ui.date.MaterialDateTimeTextInput;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.RadialTextsView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import distributors.DistributorsFilterData;
import dialogs.Dialog2;
import functions.Function0;
import functions.Function1;
import pickers.PickerController;
import pickers.SearchController;
import events.AnalyticsEvent;
import events.EventSource;
import util.CollectionsUtil;
import intents.IntentHelper;
import tasks.Task;
import tasks.TaskCallback;
import tasks.TaskListener;
import inputmethod.ContentCommitter;
import inputmethod.InputContentRequest;
import app.usecase.FetchLoggedInUserInfo;
import view.children.ContentInfoBuilder;
import view.children.ViewCompatHelper;
import core.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Shared callback target: {@code id} selects which body runs and {@code target} is the object it acts on.
 */
public final class CallbackHandler implements Transformer, ContentCommitter, Dialog2.DialogCallback, EventSource.EventListener, TaskCallback, TaskListener, TriFunction, FunctionTwo, Toolbar.OnMenuItemClickListener, FailureListener, TimePickerDialog.OnTimePickedListener, Listener, RadialTextsView.SelectionValidator {
    /**
     * Branch selector read only by accept and apply(Object); values that no case names fall
     * through to each switch's default branch.
     */
    public final int id;
    /**
     * The receiver each callback works on; it is cast to a different type in each method, so it
     * must match the interface the handler is used through.
     */
    public final Object target;

    public CallbackHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * The incoming value is ignored. With id 9 the MainActivity session is refreshed; with any
     * other id, such as 0 or 4, target is treated as a PickerController and updated.
     */
    @Override
    public void accept(Object obj) {
        switch (this.id) {
            case 9:
                MainActivity mainActivity = (MainActivity) this.target;
                int defaultValue = MainActivity.defaultValue;
                // Throws before the session is touched if target is null.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getSession().refresh();
                return;
            default:
                PickerController pickerController = (PickerController) this.target;
                Intrinsics.checkNotNullParameter(pickerController, "this$0");
                pickerController.update();
                return;
        }
    }

    /**
     * Ids 0 to 3 have their own branches; any other id, such as 4 or 7, takes the default branch
     * and copies a checkout response.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 0:
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(function0, "$apiCall");
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Resets the static suppressErrorCode flag before the deferred call is built;
                // because the flag is static, every user of AppExceptionFactory sees the change.
                AppExceptionFactory.suppressErrorCode = false;
                // The Function0 creates the next request only now, when the upstream emits Unit;
                // the cast throws if it yields anything other than an ObservableSource.
                return (ObservableSource) function0.invoke();
            case 1:
                LocationReceiverUseCase.Params params = (LocationReceiverUseCase.Params) this.target;
                EmptyResponse3 emptyResponse3 = (EmptyResponse3) obj;
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(emptyResponse3, "it");
                // The response is only checked for null. The result is the account id captured in
                // the params at construction, so the chain moves on whatever the response holds.
                return params.accountId;
            case 2:
                PlainUseCase plainUseCase = (PlainUseCase) this.target;
                ProfileGetInfoResponse profileGetInfoResponse = (ProfileGetInfoResponse) obj;
                Intrinsics.checkNotNullParameter(plainUseCase, "this$0");
                Intrinsics.checkNotNullParameter(profileGetInfoResponse, "previousResponse");
                // The previous profile response is handed to ReceiverDetailsLambda so that the
                // next request built by execute can use it.
                return (ObservableSource) plainUseCase.execute(new ReceiverDetailsLambda(plainUseCase, profileGetInfoResponse));
            case 3:
                FetchLoggedInUserInfo fetchLoggedInUserInfo = (FetchLoggedInUserInfo) this.target;
                ProfileGetAccountsSummaryResponse profileGetAccountsSummaryResponse = (ProfileGetAccountsSummaryResponse) obj;
                Intrinsics.checkNotNullParameter(fetchLoggedInUserInfo, "this$0");
                Intrinsics.checkNotNullParameter(profileGetAccountsSummaryResponse, "it");
                // The user comes from the user store at mapping time, not from the response.
                User user = fetchLoggedInUserInfo.userStore.getUser();
                List accountsSummaryList = profileGetAccountsSummaryResponse.getAccountsSummaryList();
                // A null summary list is replaced with CacheState.INSTANCE, so
                // HomeDataInfoWithAccounts is never built with a null list.
                if (accountsSummaryList == null) {
                    accountsSummaryList = CacheState.INSTANCE;
                }
                return new HomeDataInfoWithAccounts(user, accountsSummaryList);
            default:
                CheckoutResponse checkoutResponse = (CheckoutResponse) this.target;
                EmptyResponse22 emptyResponse22 = (EmptyResponse22) obj;
                Intrinsics.checkNotNullParameter(checkoutResponse, "$response");
                Intrinsics.checkNotNullParameter(emptyResponse22, "scooterResponse");
                // A new response is built from the target's redirect URL, order reference and
                // redirect flag, so the captured target is never modified; only the message comes
                // from the second response.
                CheckoutResponse copiedResponse = new CheckoutResponse(checkoutResponse.getRedirectUrl(), checkoutResponse.getOrderReference(), checkoutResponse.isRedirect());
                copiedResponse.setMessage(emptyResponse22.getMessage());
                return copiedResponse;
        }
    }

    @Override
    public boolean isValidSelection(int selection) {
        // The selection is taken as the seconds value and joined with the current hour and minute,
        // so a current time of 10:30 and a selection of 45 check the point 10:30:45. The layout's
        // controller must be a TimePickerDialog, or the cast throws.
        RadialPickerLayout radialPickerLayout = (RadialPickerLayout) this.target;
        Timepoint currentTime = radialPickerLayout.mCurrentTime;
        Timepoint timepoint = new Timepoint(currentTime.getHour(), currentTime.getMinute(), selection);
        TimePickerDialog timePickerDialog = (TimePickerDialog) radialPickerLayout.mController;
        // Resolution is SECOND if seconds are enabled, otherwise MINUTE if minutes are enabled,
        // otherwise HOUR; the selection is valid when the limiter does not report it out of range.
        return !timePickerDialog.mLimiter.isOutOfRange(timepoint, 2, timePickerDialog.mEnableSeconds ? Timepoint.TYPE.SECOND : timePickerDialog.mEnableMinutes ? Timepoint.TYPE.MINUTE : Timepoint.TYPE.HOUR);
    }

    /**
     * Turns content committed by an input method into a receive-content call on the target view.
     */
    public boolean commitContent(InputContentRequest inputContentRequest, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and later, when flag bit 1 is set, permission on the content is requested
        // first; if that throws, a warning is logged and false is returned without inserting
        // anything.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentRequest.impl.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentRequest.impl.unwrap();
            // The caller's extras are copied rather than written into, and a fresh Bundle is used
            // when none was passed.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Puts the unwrapped InputContentInfo in the extras so the receiver can reach the
            // original content info.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(inputContentRequest.impl.getDescription(), new ClipData.Item(inputContentRequest.impl.getContentUri()));
        // API 31 and later use the Api31 builder; older versions use the compat builder with the
        // same clip and source value.
        ContentInfoBuilder.Builder compatBuilder = sdkInt >= 31 ? new ContentInfoBuilder.Api31Builder(clipData, 2) : new ContentInfoBuilder.CompatBuilder(clipData, 2);
        compatBuilder.setLinkUri(inputContentRequest.impl.getLinkUri());
        compatBuilder.setExtras(bundle);
        // Returns true only when performReceiveContent returns null; any non-null result makes
        // this return false.
        return ViewCompatHelper.performReceiveContent(view, compatBuilder.build()) == null;
    }

    /**
     * Merges the package, category and audio lists into ChannelsFilterData. Each item becomes a
     * FilterOption of its title (empty if null) and its id as a string, and each list gets a
     * leading option with a null id. For example, one package with id 5 and title Sports becomes
     * [all_packages text with null id, Sports with "5"].
     */
    @Override
    public ChannelsFilterData invoke(Object obj, Object obj2, Object obj3) {
        FilterViewModel filterViewModel = (FilterViewModel) this.target;
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
        Intrinsics.checkNotNullParameter(list, "t1");
        Intrinsics.checkNotNullParameter(list2, "t2");
        Intrinsics.checkNotNullParameter(list3, "t3");
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PackageDto packageDto = (PackageDto) it.next();
            String title = packageDto.getTitle();
            if (title == null) {
                title = "";
            }
            arrayList.add(new ChannelsFilterData.FilterOption(title, String.valueOf(packageDto.getId())));
        }
        ArrayList arrayList2 = CollectionsKt.toArrayList(arrayList);
        // The resource text is looked up on every call, so it follows the application's current
        // locale.
        String string = filterViewModel.application.getString(R.string.all_packages);
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.string.all_packages)");
        // Inserted at index 0 so the catch-all option comes before the mapped items; its null id
        // marks it apart from real entries.
        arrayList2.add(0, new ChannelsFilterData.FilterOption(string, null));
        ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list2, 10));
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            ChannelCategoryDTO channelCategoryDTO = (ChannelCategoryDTO) it2.next();
            String title2 = channelCategoryDTO.getTitle();
            if (title2 == null) {
                title2 = "";
            }
            arrayList3.add(new ChannelsFilterData.FilterOption(title2, String.valueOf(channelCategoryDTO.getId())));
        }
        ArrayList arrayList4 = CollectionsKt.toArrayList(arrayList3);
        String string2 = filterViewModel.application.getString(R.string.all_categories);
        Intrinsics.checkNotNullExpressionValue(string2, "application.getString(R.string.all_categories)");
        arrayList4.add(0, new ChannelsFilterData.FilterOption(string2, null));
        ArrayList arrayList5 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list3, 10));
        Iterator it3 = list3.iterator();
        while (it3.hasNext()) {
            ChannelAudioDTO channelAudioDTO = (ChannelAudioDTO) it3.next();
            String title3 = channelAudioDTO.getTitle();
            // Same null-title rule as the two loops above, written as a conditional.
            arrayList5.add(new ChannelsFilterData.FilterOption(title3 != null ? title3 : "", String.valueOf(channelAudioDTO.getId())));
        }
        ArrayList arrayList6 = CollectionsKt.toArrayList(arrayList5);
        String string3 = filterViewModel.application.getString(R.string.all_audio);
        Intrinsics.checkNotNullExpressionValue(string3, "application.getString(R.string.all_audio)");
        arrayList6.add(0, new ChannelsFilterData.FilterOption(string3, null));
        Unit unit = Unit.INSTANCE;
        return new ChannelsFilterData(arrayList2, arrayList4, arrayList6);
    }

    /**
     * Only an ApiException whose status code is 6 and which is also a ResolvableApiException with
     * a non-null resolution leads to any action. Every other failure, including non-API
     * exceptions, returns quietly.
     */
    @Override
    public void onFailure(Exception exc) {
        SelectLocationFromMapActivity selectLocationFromMapActivity = (SelectLocationFromMapActivity) this.target;
        boolean hasPendingLocationRequest = SelectLocationFromMapActivity.sHasPendingLocationRequest;
        Intrinsics.checkNotNullParameter(selectLocationFromMapActivity, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        ApiException apiException = exc instanceof ApiException ? (ApiException) exc : null;
        Integer statusCode = apiException != null ? Integer.valueOf(apiException.getStatus().getStatusCode()) : null;
        if (statusCode == null || statusCode.intValue() != 6) {
            if (statusCode != null) {
                statusCode.intValue();
            }
            return;
        }
        ResolvableApiException resolvableApiException = apiException instanceof ResolvableApiException ? (ResolvableApiException) apiException : null;
        if (resolvableApiException != null) {
            PendingIntent resolution = resolvableApiException.getStatus().getResolution();
            if (resolution == null) {
                return;
            }
            IntentHelper.checkNotNull(resolution);
            try {
                // Launches the resolution; its result comes back to the activity under request
                // code 1002, so the result handler must check that same code.
                selectLocationFromMapActivity.startIntentSenderForResult(resolution.getIntentSender(), 1002, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException exception) {
                // Wrapped as unchecked because onFailure cannot throw a checked exception.
                throw new RuntimeException(exception);
            }
        }
    }

    /**
     * Writes the picked time into the input's calendar, updates the shown text and notifies the
     * listener.
     */
    public void setTimeFromPicker(int hourOfDay, int minute) {
        MaterialDateTimeTextInput materialDateTimeTextInput = (MaterialDateTimeTextInput) this.target;
        int defaultStyle = MaterialDateTimeTextInput.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(materialDateTimeTextInput, "this$0");
        // If there is no calendar yet, one is set from the current time, so the untouched fields
        // start from now.
        if (materialDateTimeTextInput.dateSelectedCalendar == null) {
            materialDateTimeTextInput.setDateSelectedCalendar(Calendar.getInstance());
        }
        final Calendar calendar = materialDateTimeTextInput.dateSelectedCalendar;
        // The field is read back after the setter; if it is still null, nothing is updated and no
        // callback fires.
        if (calendar != null) {
            // In pickerMode 2 the calendar is cleared first, so every field other than the ones
            // set below falls back to Calendar defaults; in other modes an earlier-picked date is
            // kept.
            if (materialDateTimeTextInput.pickerMode == 2) {
                calendar.clear();
            }
            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; seconds are left as
            // they were, so picking 14:05 keeps the existing date and seconds.
            calendar.set(11, hourOfDay);
            calendar.set(12, minute);
            materialDateTimeTextInput.setDateTextFrom(calendar);
            // The text is set before the listener runs, so the listener sees the field already
            // showing the new time.
            final Function1<Calendar, Unit> onDateTimeSelected = materialDateTimeTextInput.onDateTimeSelected;
            if (onDateTimeSelected != null) {
                onDateTimeSelected.invoke(calendar);
            }
        }
    }

    @Override
    public void forwardEvent(AnalyticsEvent analyticsEvent) {
        // Hands each event to the proxy's static handler, with the target as the proxy.
        AnalyticsDeferredProxy.onAnalyticsConnectorAvailable((AnalyticsDeferredProxy) this.target, analyticsEvent);
    }

    @Override
    public Object getValue() {
        // Delegates directly to the ResultHolder target.
        return ((ResultHolder) this.target).getValue();
    }

    /**
     * Returning true consumes the click. The call action shows a two-item chooser, the inbox
     * action runs HomeNavigation inside the session, and any other item returns false so it can be
     * handled elsewhere.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        HomeFragment homeFragment = (HomeFragment) this.target;
        int zeroValue = HomeFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.callAction) {
            FragmentActivity activity = homeFragment.getActivity();
            // If the fragment is detached, the click is still reported as handled, but no dialog
            // is shown.
            if (activity == null) {
                return true;
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item, CollectionsUtil.listOf(new String[]{homeFragment.getString(R.string.call), homeFragment.getString(R.string.whatsapp)}));
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity, 0);
            // DialogClickListener with id 1 and the fragment handles the chosen row.
            alertDialogBuilder.setAdapter(arrayAdapter, new DialogClickListener(1, homeFragment));
            alertDialogBuilder.setNegativeButton(R.string.cancel, null);
            alertDialogBuilder.show();
            return true;
        }
        if (itemId != R.id.inboxAction) {
            handled = false;
        } else {
            homeFragment.runWithSession(homeFragment.getSession(), new HomeNavigation(homeFragment));
            handled = true;
        }
        return handled;
    }

    /**
     * Lets text through when it is not blank, or when the controller allows empty queries; with
     * allowEmpty false, "  " is rejected and "tv" passes.
     */
    @Override
    public boolean test(Object obj) {
        SearchController searchController = (SearchController) this.target;
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(searchController, "this$0");
        Intrinsics.checkNotNullParameter(charSequence, "it");
        return !StringUtils.isBlank(charSequence) || searchController.allowEmpty;
    }

    /**
     * Builds DistributorsFilterData from location and caza lists. Each item becomes
     * LocalizedText(id as a string, title, parent), and each list starts with an entry whose id is
     * null. Titles are passed as returned, unlike invoke, which replaces null titles with "".
     */
    @Override
    public Object apply(Object obj, Object obj2) {
        FilterRepository filterRepository = (FilterRepository) this.target;
        List list = (List) obj;
        List list2 = (List) obj2;
        Intrinsics.checkNotNullParameter(filterRepository, "this$0");
        Intrinsics.checkNotNullParameter(list, "t1");
        Intrinsics.checkNotNullParameter(list2, "t2");
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            DistributorLocationDTO distributorLocationDTO = (DistributorLocationDTO) it.next();
            arrayList.add(new LocalizedText(String.valueOf(distributorLocationDTO.getId()), distributorLocationDTO.getTitle(), null));
        }
        ArrayList arrayList2 = CollectionsKt.toArrayList(arrayList);
        arrayList2.add(0, new LocalizedText(null, filterRepository.application.getString(R.string.all_areas), null));
        ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list2, 10));
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            DistributorCazaDTO distributorCazaDTO = (DistributorCazaDTO) it2.next();
            // The third value is the caza's mouhafaza id as a string, which links each caza to its
            // parent.
            arrayList3.add(new LocalizedText(String.valueOf(distributorCazaDTO.getId()), distributorCazaDTO.getTitle(), String.valueOf(distributorCazaDTO.getMouhafazaId())));
        }
        ArrayList arrayList4 = CollectionsKt.toArrayList(arrayList3);
        arrayList4.add(0, new LocalizedText(null, filterRepository.application.getString(R.string.all_cazas), null));
        return new DistributorsFilterData(arrayList2, arrayList4);
    }

    /**
     * Hands the finished task and the latch to Utils.releaseLatch and returns whatever that
     * returns.
     */
    @Override
    public Object then(Task task) {
        return Utils.releaseLatch((CountDownLatch) this.target, task);
    }
}
