package app.account;

import com.ixvadex.cablevision.R;
import com.ixvadex.cablevision.exception.AppException;

import factory.ModelMapper;
import app.factory.ResultMapper;
import form.FormViewModel;
import app.logout.LogoutCallable;
import app.logout.LogoutUseCase;
import app.api.response.ProfileCreateResponse;
import app.api.response.SettingsDto;
import startup.ViewModelCall;
import startup.ViewModelHolder;
import validation.ValidationState;

/**
 * kind picks which body runs and target is cast to the type that body expects, so a mismatched
 * pair fails with ClassCastException.
 */
public final class MultiFunction implements he.f {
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
                if_.i_2.f(updateAddressUseCase, "this$0");
                if_.i_2.f(response, "it");
                // The profile and token from the create response are both written to the session
                // before unit is returned.
                updateAddressUseCase.session.setProfileId(response.getProfileId());
                updateAddressUseCase.session.setTokenId(response.getTokenId());
                return xe.e_2.a;
            }
            case 1: {
                ViewModelHolder viewModelHolder = (ViewModelHolder)this.target;
                SettingsDto settingsDto = (SettingsDto)object;
                if_.i_2.f(viewModelHolder, "this$0");
                if_.i_2.f(settingsDto, "it");
                // A null result counts as 0, which never exceeds the threshold below, so no update
                // exception is raised.
                Long l = pf.k_2.R(settingsDto.getAndroidVersion());
                // A published version code above this build's means an update exists.
                if ((l != null ? l.longValue() : 0L) > 10028L) {
                    // The force flag picks between the required exception (code -100) and the
                    // available one (-101).
                    AppException appException = settingsDto.isAndroidForceUpdate() ? new AppException(viewModelHolder.application.getString(R.string.app_update_required), "APP_NEEDS_UPDATE", -100) : new AppException(viewModelHolder.application.getString(R.string.app_update_available), "APP_CAN_UPDATE", -101);
                    return de.d_2.g(appException);
                }
                // Only reached when the published version is not newer than 10028.
                de.d_2 observable = androidx.appcompat.widget.f0_2.c(null, viewModelHolder.execute(new ViewModelCall(viewModelHolder)), "forcedCode: Int? = null)\u2026)\n            }\n        }");
                return new ne.q<>(observable, new ResultMapper(4, viewModelHolder));
            }
            case 2: {
                LogoutUseCase logoutUseCase = (LogoutUseCase)this.target;
                xe.e_2 unit = (xe.e_2)object;
                if_.i_2.f(logoutUseCase, "this$0");
                if_.i_2.f(unit, "it");
                de.d_2 observable = androidx.appcompat.widget.f0_2.c(null, logoutUseCase.execute(new LogoutCallable(logoutUseCase)), "forcedCode: Int? = null)\u2026)\n            }\n        }");
                return new ne.q<>(observable, new ModelMapper(8));
            }
            default: {
                FormViewModel formViewModel = (FormViewModel)this.target;
                Object[] states = (Object[])object;
                if_.i_2.f(formViewModel, "this$0");
                if_.i_2.f(states, "states");
                // A running validation wins; otherwise NOT_VALIDATED beats INVALID, which beats VALID.
                ValidationState result = ValidationState.INVALID;
                ValidationState notValidated = ValidationState.NOT_VALIDATED;
                boolean anyNotValidated = false;
                boolean anyInvalid = false;
                for (Object state : states) {
                    if (state == notValidated) {
                        anyNotValidated = true;
                        continue;
                    }
                    ValidationState validating = ValidationState.VALIDATING;
                    // VALIDATING returns at once, even if NOT_VALIDATED entries were seen earlier.
                    if (state == validating) return validating;
                    // result still holds INVALID during the loop, so this only flags INVALID
                    // entries; VALID and other values are skipped.
                    if (state != result) continue;
                    anyInvalid = true;
                }
                // For example, [VALID, NOT_VALIDATED, INVALID] gives NOT_VALIDATED, [VALID,
                // INVALID] gives INVALID, and an empty array gives VALID.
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
