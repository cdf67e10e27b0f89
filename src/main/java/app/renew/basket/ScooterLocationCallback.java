/*
 * Handles two outcomes for SelectScooterLocationActivity: as an RxJava consumer it shows a
 * looked-up address and unlocks the select button, and as a Play services failure listener it
 * either launches the resolution carried by an error with status 6 or reports the failure to the
 * activity.
 */
package app.renew.basket;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.internal.Preconditions;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

/**
 * accept receives a resolved address; onFailure handles failures, and every path except status 6 ends in
 * onLocationSettingsFailed.
 */
public final class ScooterLocationCallback
implements com.google.android.gms.tasks.OnFailureListener,
io.reactivex.functions.Consumer<Object> {
    public final SelectScooterLocationActivity activity;

    public ScooterLocationCallback(SelectScooterLocationActivity selectScooterLocationActivity) {
        this.activity = selectScooterLocationActivity;
    }

    @Override
    public final void accept(Object object) {
        SelectScooterLocationActivity activity = this.activity;
        String address = (String)object;
        boolean locationPermissionAsked = SelectScooterLocationActivity.locationPermissionAsked;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showAddress(address);
        View selectButton = activity.selectButton;
        // The select button is enabled only after the address has been shown, and is skipped when
        // the field is still null.
        if (selectButton != null) {
            selectButton.setEnabled(true);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        SelectScooterLocationActivity activity = this.activity;
        boolean locationPermissionAsked = SelectScooterLocationActivity.locationPermissionAsked;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "it");
        // An exception that is not an ApiException has no status code and ends in
        // onLocationSettingsFailed.
        ApiException apiException = exception instanceof ApiException ? (ApiException)exception : null;
        Integer statusCode = apiException != null ? Integer.valueOf(apiException.getStatusCode()) : null;
        if (statusCode != null && statusCode == 6) {
            // Let the user resolve the problem through the dialog the status carries.
            ResolvableApiException resolvable = apiException instanceof ResolvableApiException ? (ResolvableApiException)apiException : null;
            // A status-6 error that is not resolvable, or that carries no resolution, ends here
            // silently without onLocationSettingsFailed being called.
            if (resolvable == null) return;
            PendingIntent resolution = resolvable.getResolution();
            if (resolution != null) {
                Preconditions.checkNotNull(resolution);
                try {
                    // Request code 1002 lets the activity recognise this result when it comes back
                    // through onActivityResult.
                    activity.startIntentSenderForResult(resolution.getIntentSender(), 1002, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException sendException) {
                    // A failed send is rethrown unchecked, so it propagates out of onFailure
                    // instead of reaching onLocationSettingsFailed.
                    throw new RuntimeException(sendException);
                }
            }
            return;
        }
        // Status 8502 and every remaining case take the same path, so this branch does not change
        // the outcome.
        if (statusCode != null && statusCode == 8502) {
            activity.onLocationSettingsFailed();
            return;
        }
        activity.onLocationSettingsFailed();
    }
}
