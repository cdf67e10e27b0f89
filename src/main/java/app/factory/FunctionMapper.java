package app.factory;

import app.account.ParamsRequestMapper;
import app.account.VerifyOtpRequest;
import app.account.VerifyOtpUseCase;

/**
 * Result step tied to a use case and its params. Kind 0 handles an account response, and any other
 * kind handles an OTP verification string.
 */
public final class FunctionMapper implements he.f {
    public final int kind;

    public final app.api.BaseUseCase target;

    public final Object params;
    public FunctionMapper(app.api.BaseUseCase target, Object params, int i) {
        this.kind = i;
        this.target = target;
        this.params = params;
    }

    @Override
    public final Object apply(Object p) {
        switch (kind) {
            case 0:
                AccountUseCase useCase = (AccountUseCase) target;
                AccountUseCase.AccountParams accountParams = (AccountUseCase.AccountParams) params;
                app.api.response.AccountActionResponse response = (app.api.response.AccountActionResponse) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountParams, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");

                // Reset to -1 only when the stored value equals this account id. Any other stored
                // value is left untouched.
                if (useCase.session19.getTimestamp() == accountParams.accountId) {
                    useCase.session19.setTimestamp(-1L);
                }

                // The response is only null-checked. The result is always the account id from
                // params.
                return accountParams.accountId;
            default:
                VerifyOtpUseCase verifyOtpUseCase = (VerifyOtpUseCase) target;
                VerifyOtpUseCase.VerifyOtpParams params = (VerifyOtpUseCase.VerifyOtpParams) this.params;
                String it = (String) p;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verifyOtpUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                // The incoming string p goes to ParamsRequestMapper together with params and the
                // use case.
                return androidx.appcompat.widget.f0_2.c(null, verifyOtpUseCase.createRequest(new VerifyOtpRequest(verifyOtpUseCase, params)), "forcedCode: Int? = null)\u2026)\n            }\n        }")
                        .h(new ParamsRequestMapper(params, verifyOtpUseCase, it));
        }
    }
}
