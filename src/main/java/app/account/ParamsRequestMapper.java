/*
 * Finishes an OTP verification step by registering the user for push and then keeping the ids from
 * the verify response. It is built with the owning VerifyOtpUseCase, a text value and the
 * VerifyOtpParams; apply calls setUserPush with that text and the params' mobile number. Only once
 * that Single succeeds does it run storeIds on the response. If the push call fails, the error
 * passes downstream and storeIds is never called.
 */
package app.account;

import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import app.api.response.ProfileVerifyOtpResponse;

public final class ParamsRequestMapper implements Transformer {
    public final VerifyOtpUseCase owner;
    public final String text;
    public final VerifyOtpUseCase.VerifyOtpParams params;

    public ParamsRequestMapper(VerifyOtpUseCase.VerifyOtpParams verifyOtpParams, VerifyOtpUseCase verifyOtpUseCase, String str) {
        this.owner = verifyOtpUseCase;
        this.text = str;
        this.params = verifyOtpParams;
    }

    @Override // app.functional.Transformer
    public final Object apply(Object obj) {
        VerifyOtpUseCase this$0 = this.owner;
        String it2 = this.text;
        VerifyOtpUseCase.VerifyOtpParams params = this.params;
        ProfileVerifyOtpResponse response = (ProfileVerifyOtpResponse) obj;
        // Each check throws a NullPointerException that names the captured value, so a null owner,
        // text, params or response fails here before any request starts.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it2, "$it");
        Intrinsics.checkNotNullParameter(params, "$params");
        Intrinsics.checkNotNullParameter(response, "response");
        // The incoming response is not sent with this request; its ids are kept once the push
        // registration is done.
        Single verifyOtp = this$0.getContentApi().setUserPush(it2, params.getMobileNumber());
        // The map runs only on success, so storeIds sees the response captured from the outer step
        // and the Unit from the push call is discarded.
        return verifyOtp.map(unit -> this$0.storeIds(response));
    }
}
