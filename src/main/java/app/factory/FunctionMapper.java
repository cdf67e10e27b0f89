/*
 * Serves as an Rx Function whose kind, fixed at construction, picks one of two flows. Kind 0
 * clears a session timestamp that matches the handled account and yields that account id. Any
 * other kind executes a VerifyOtpRequest through handleErrors, then flat-maps the result with a
 * ParamsRequestMapper that also receives the incoming string.
 */
package app.factory;

import app.account.ParamsRequestMapper;
import app.account.VerifyOtpRequest;
import app.account.VerifyOtpUseCase;

public final class FunctionMapper implements io.reactivex.functions.Function {
    /**
     * 0 selects the account branch and every other value, negative ones included, falls to the OTP
     * branch; target and params must then be of the matching types or the casts fail.
     */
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
                AccountUseCase.Params accountParams = (AccountUseCase.Params) params;
                app.api.response.EmptyResponse1 response = (app.api.response.EmptyResponse1) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountParams, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");

                // Only a match resets the timestamp: with timestamp 42 and account id 42 it
                // becomes -1, while account id 7 leaves it at 42; the id is returned either way.
                if (useCase.getInternalSession().getTimestamp() == accountParams.getAccountId()) {
                    useCase.getInternalSession().setTimestamp(-1L);
                }

                return accountParams.getAccountId();
            default:
                VerifyOtpUseCase verifyOtpUseCase = (VerifyOtpUseCase) target;
                VerifyOtpUseCase.VerifyOtpParams params = (VerifyOtpUseCase.VerifyOtpParams) this.params;
                String it = (String) p;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verifyOtpUseCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                return verifyOtpUseCase.handleErrors(verifyOtpUseCase.execute(new VerifyOtpRequest(verifyOtpUseCase, params)), null)
                        .flatMap(new ParamsRequestMapper(params, verifyOtpUseCase, it));
        }
    }
}
