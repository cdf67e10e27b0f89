/*
 * Holds one small callback picked by kind, with receiver and argument as the values it works on.
 * Through apply, kind 0 and any kind other than 0 or 1 turn a map point into one address line for
 * one of two location screens, and kind 1 copies ids from a verification response into the use
 * case's order record and returns the response code. Through onChanged, kind 0 passes a value on
 * only while a SingleLiveEvent's pending flag is set, and other kinds route a Resource to a
 * fragment.
 */
package app.di2;

import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.Observer;

import app.account.VerifyOtpUseCase;

import app.di.BaseFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvadex.cablevision.features.authentication.SelectLocationFromMapActivity;
import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import java.io.IOException;
import java.util.List;

import app.api.response.ProfileVerifyOtpResponse;

import app.session.OrderRecord;

// Shared body of several lambdas; kind selects which one runs.
public final class AddressLookup implements Observer, he.f {
	/**
	 * apply handles 0, 1 and everything else, while onChanged handles 0 and everything else, so
	 * the same number means different work in each method; receiver and argument must have the
	 * types that branch casts to, or a ClassCastException follows.
	 */
	public final int kind;
	public final Object receiver;
	public final Object argument;

	public AddressLookup(int kind, Object receiver, Object argument) {
		this.kind = kind;
		this.receiver = receiver;
		this.argument = argument;
	}

	@Override
	public Object apply(Object obj) {
		// The outer try lets the checked IOException built below leave apply, which declares no
		// exceptions, through sneakyThrow.
		try {
			Throwable th;
			switch (this.kind) {
				case 0: {
					SelectLocationFromMapActivity activity = (SelectLocationFromMapActivity) this.receiver;
					LatLng target = (LatLng) this.argument;
					Geocoder geocoder = (Geocoder) obj;
					boolean pendingLocationRequest = SelectLocationFromMapActivity.sHasPendingLocationRequest;
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geocoder, "it");
					String addressLine = null;
					try {
						// At most one result is asked for; a null list leaves addressLine null.
						List<Address> addresses = ((Geocoder) activity.geocoder.a()).getFromLocation(target.latitude, target.longitude, 1);
						if (addresses != null) {
							Address address = ye.l_2.P(addresses);
							addressLine = address != null ? address.getAddressLine(0) : null;
						}
					} catch (Exception cause) {
						// The failure is logged and recorded before it is rethrown, so the report
						// exists whatever the caller does with the error.
						FirebaseCrashlytics.getInstance().log("Geocoder failed to get address information");
						FirebaseCrashlytics.getInstance().recordException(cause);
						// An IOException is rewrapped with the localized connection message as its
						// text and the original as cause; any other exception is wrapped in a
						// RuntimeException.
						if (cause instanceof IOException) {
							th = new IOException(activity.getString(com.ixvadex.cablevision.R.string.please_check_your_internet_connection), cause);
						} else {
							th = new RuntimeException(cause);
						}
						throw th;
					}
					// A missing list, address or line all end here as an empty string, so this
					// branch never returns null.
					if (addressLine == null) {
						return "";
					}
					return addressLine;
				}
				case 1: {
					VerifyOtpUseCase useCase = (VerifyOtpUseCase) this.receiver;
					ProfileVerifyOtpResponse response = (ProfileVerifyOtpResponse) this.argument;
					xe.e_2 unit = (xe.e_2) obj;
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "$response");
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "it");
					OrderRecord orderRecord = useCase.orderRecord;
					String tokenId = response.getTokenId();
					// A null token id is stored as an empty string, and the profile id below gets
					// the same treatment; the token id goes to setName, the profile id to
					// setSerial.
					if (tokenId == null) {
						tokenId = "";
					}
					orderRecord.setName(tokenId);
					OrderRecord orderRecord2 = useCase.orderRecord;
					String profileId = response.getProfileId();
					if (profileId == null) {
						profileId = "";
					}
					orderRecord2.setSerial(profileId);
					// The selection is cleared only after both ids are stored, then the response
					// code is returned.
					useCase.orderRecord.clearSelection();
					return response.getCode();
				}
				default: {
					// Same steps as kind 0 for the other location screen: null list, address or
					// line give an empty string, and failures are recorded and rewrapped the same
					// way.
					SelectScooterLocationActivity activity = (SelectScooterLocationActivity) this.receiver;
					LatLng target = (LatLng) this.argument;
					Geocoder geocoder = (Geocoder) obj;
					boolean permissionAsked = SelectScooterLocationActivity.locationPermissionAsked;
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geocoder, "it");
					String addressLine;
					try {
						List<Address> addresses = ((Geocoder) activity.geocoder.a()).getFromLocation(target.latitude, target.longitude, 1);
						if (addresses != null) {
							Address address = ye.l_2.P(addresses);
							addressLine = address != null ? address.getAddressLine(0) : null;
						} else {
							addressLine = null;
						}
					} catch (Exception cause) {
						FirebaseCrashlytics.getInstance().log("Geocoder failed to get address information");
						FirebaseCrashlytics.getInstance().recordException(cause);
						if (cause instanceof IOException) {
							th = new IOException(activity.getString(com.ixvadex.cablevision.R.string.please_check_your_internet_connection), cause);
						} else {
							th = new RuntimeException(cause);
						}
						throw th;
					}
					String result = "";
					if (addressLine != null) {
						result = addressLine;
					}
					return result;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onChanged(Object obj) {
		switch (this.kind) {
			case 0:
				SingleLiveEvent singleLiveEvent = (SingleLiveEvent) this.receiver;
				Observer observer = (Observer) this.argument;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "$observer");
				// compareAndSet reads and clears the flag in one atomic step, so each time pending
				// is set only one delivery gets through; a second observer then sees false and is
				// skipped.
				if (singleLiveEvent.pending.compareAndSet(true, false)) {
					observer.onChanged(obj);
					return;
				}
				return;
			default:
				hf.l_2 body = (hf.l_2) this.receiver;
				BaseFragment fragment = (BaseFragment) this.argument;
				Resource resource = (Resource) obj;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "$body");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$this_viewObserveResource");
				// Null and Loading are ignored; Success hands its data to body.f, KeyExpired shows
				// its message and action on the fragment, and Error or any other subtype does
				// nothing here.
				if (resource != null && !(resource instanceof Resource.Loading)) {
					if (resource instanceof Resource.Success) {
						body.f(((Resource.Success) resource).data);
						return;
					}
					if (resource instanceof Resource.Error) {
						return;
					} else if (resource instanceof Resource.KeyExpired) {
						Resource.KeyExpired keyExpired = (Resource.KeyExpired) resource;
						fragment.showActivityMessage(keyExpired.message, keyExpired.action);
						return;
					} else {
						return;
					}
				} else {
					return;
				}
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast to T unchecked at runtime, so the throwable, checked or not,
		// passes through unchanged.
		throw (T) thrown;
	}
}
