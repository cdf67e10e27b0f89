/*
 * Wraps four unrelated RxJava map steps in one Function class, chosen by kind, with target cast to
 * the type that branch needs. Kind 0 copies the profile and token ids from a profile-creation
 * response into the address use case's session. Kind 1 checks a settings response for a newer
 * Android version and either fails with an update error or runs the access call. Kind 2 turns an
 * incoming Unit into a logout call whose reply is reduced to Unit. Any other kind folds an array
 * of validation states into one combined state.
 */
package app.account;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.exception.AppException;

import app.factory.ResultMapper;
import form.FormViewModel;
import app.logout.LogoutCallable;
import app.logout.LogoutUseCase;
import app.api.response.ProfileCreateResponse;
import app.api.response.SettingsDto;
import startup.ViewModelCall;
import app.access.FetchAccessUseCase;
import validation.ValidationState;

public final class MultiFunction implements io.reactivex.functions.Function {
    /**
     * Selects the branch in apply: 0, 1, 2, or any other value for the default; target must have
     * the type that branch casts to, or apply throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MultiFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                UpdateAddressUseCase updateAddressUseCase = (UpdateAddressUseCase)this.target;
                ProfileCreateResponse response = (ProfileCreateResponse)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateAddressUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                // Both ids are read from the same response, so the session ends up holding a
                // matching pair.
                updateAddressUseCase.getSession().setProfileId(response.getProfileId());
                updateAddressUseCase.getSession().setTokenId(response.getTokenId());
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                FetchAccessUseCase viewModelHolder = (FetchAccessUseCase)this.target;
                SettingsDto settingsDto = (SettingsDto)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsDto, "it");
                // toLongOrNull yields null for text that is not a whole number, and the check
                // below counts null as 0, so such a version never raises an update error.
                Long l = kotlin.text.StringsKt.toLongOrNull(settingsDto.getAndroidVersion());
                // A published version code above this build's means an update exists.
                if ((l != null ? l.longValue() : 0L) > 10028L) {
                    // A forced update yields the required-update error and otherwise the optional
                    // one; either way the Single fails instead of loading access.
                    AppException appException = settingsDto.getAndroidForceUpdate() ? new AppException(viewModelHolder.application.getString(R.string.app_update_required), "APP_NEEDS_UPDATE", -100) : new AppException(viewModelHolder.application.getString(R.string.app_update_available), "APP_CAN_UPDATE", -101);
                    return io.reactivex.Single.error(appException);
                }
                // Only when no newer version is published does the ViewModelCall run, with its
                // errors routed through handleErrors and its result mapped by ResultMapper kind 4.
                io.reactivex.Single observable = viewModelHolder.handleErrors(viewModelHolder.execute(new ViewModelCall(viewModelHolder)), null);
                return observable.map(new ResultMapper(4, viewModelHolder));
            }
            case 2: {
                LogoutUseCase logoutUseCase = (LogoutUseCase)this.target;
                kotlin.Unit unit = (kotlin.Unit)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "it");
                // The incoming Unit only triggers the call; the logout response is discarded and
                // replaced by Unit.
                io.reactivex.Single observable = logoutUseCase.handleErrors(logoutUseCase.execute(new LogoutCallable(logoutUseCase)), null);
                return observable.map(response -> kotlin.Unit.INSTANCE);
            }
            default: {
                FormViewModel formViewModel = (FormViewModel)this.target;
                Object[] states = (Object[])object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(states, "states");
                // A running validation wins; otherwise NOT_VALIDATED beats INVALID, which beats VALID.
                ValidationState result = ValidationState.INVALID;
                ValidationState notValidated = ValidationState.NOT_VALIDATED;
                boolean anyNotValidated = false;
                boolean anyInvalid = false;
                // Example: [VALID, INVALID] sets only anyInvalid and returns INVALID; [INVALID,
                // NOT_VALIDATED] returns NOT_VALIDATED; an empty array sets no flag and returns
                // VALID.
                for (Object state : states) {
                    if (state == notValidated) {
                        anyNotValidated = true;
                        continue;
                    }
                    ValidationState validating = ValidationState.VALIDATING;
                    // Returns at the first VALIDATING without looking at later entries, even
                    // NOT_VALIDATED ones.
                    if (state == validating) return validating;
                    // result still holds INVALID here, so this test flags invalid entries; VALID
                    // and any other object fall through with no effect.
                    if (state != result) continue;
                    anyInvalid = true;
                }
                if (anyNotValidated) {
                    result = notValidated;
                } else if (!anyInvalid) {
                    result = ValidationState.VALID;
                }
                return result;
            }
        }
    }
}
