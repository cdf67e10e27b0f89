package app.account;

import app.di2.AddressLookup;
import app.functional.Transformer;
import app.lang.Intrinsics;
import app.net.Observable;
import operators.ObservableCompose;
import app.api.response.ProfileVerifyOtpResponse;

/**
 * Captures the use case, a text and the OTP params. The text becomes the first argument of
 * verifyOtp.
 */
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
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it2, "$it");
        Intrinsics.checkNotNullParameter(params, "$params");
        Intrinsics.checkNotNullParameter(response, "response");
        // The incoming response is not sent with this request; it only reaches AddressLookup,
        // built with kind 1.
        Observable verifyOtp = this$0.api.verifyOtp(it2, params.code);
        AddressLookup addressLookup = new AddressLookup(1, this$0, response);
        return new ObservableCompose<>(verifyOtp, addressLookup);
    }
}
