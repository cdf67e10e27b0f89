/*
 * Provides three kind-selected steps for RxJava Single chains. Kind 0 recovers from an error by
 * renewing the access key and then retrying. Kind 1 records user info while passing on an accounts
 * summary. Any other kind makes a further checkout call and merges its message into an earlier
 * checkout reply. apply casts useCase, capture and its input to the types each kind expects, so
 * the constructor arguments must match the kind.
 */
package app.api;

import com.ixvadex.cablevision.exception.AppException;

import api.body.GetAccessKeyBody;
import app.api.response.CheckoutResponse;
import app.api.response.EmptyResponse22;
import app.api.response.GetAccessKeyResponse;
import app.api.response.ProfileGetAccountsSummaryResponse;
import app.api.response.ProfileGetInfoResponse;
import app.data.MobileAppApi;
import app.error.AppExceptionFactory;
import kotlin.jvm.functions.Function0;
import app.functional.Transformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import app.purchase.CheckoutBasketSupplier;
import app.purchase.CheckoutBasketUseCase;
import app.usecase.FetchLoggedInUserInfo;
import app.util.SignatureHelper;

import java.text.DateFormat;
import java.util.Calendar;

public final class ResponseMapper implements Transformer {
    /**
     * Holds a Function0 that rebuilds the retried Single for kind 0, the accounts summary for kind
     * 1, and the checkout params for any other kind.
     */
    public final Object capture;
    public final BaseUseCase useCase;
    /**
     * 0 selects error recovery and 1 the user-info step; every other value falls to the checkout
     * branch.
     */
    public final int kind;

    public ResponseMapper(BaseUseCase baseUseCase, Object obj, int i) {
        this.kind = i;
        this.useCase = baseUseCase;
        this.capture = obj;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                BaseUseCase baseUseCase = this.useCase;
                Function0 function0 = (Function0) this.capture;
                Throwable throwable = (Throwable) object;
                // Any throwable becomes an AppException here. When the code is not 13, or there is
                // no repository, the result is Single.error carrying this converted exception.
                AppException appException = baseUseCase.getAppExceptionFactory().toAppException(throwable);
                MobileAppApi mobileAppApi = baseUseCase.getRepository();
                Single result;
                // Error code 13: request a new access key before continuing with the original call.
                if (mobileAppApi != null && appException.getCode() == 13) {
                    // This static flag is shared through AppExceptionFactory. It is cleared in the
                    // flatMap only after ResultHandler has mapped the access-key reply, just
                    // before the original call is rebuilt.
                    AppExceptionFactory.suppressedCode = true;
                    // One formatted date is both signed and sent in the body, so the two always
                    // match.
                    String date = ((DateFormat) baseUseCase.getDateFormatter().getValue()).format(Calendar.getInstance().getTime());
                    String signature = SignatureHelper.sign(new String[]{"YOUR_APP_ID", "YOUR_APP_SECRET", date});
                    baseUseCase.getInternalSession().refreshSession();
                    // Device id and OS are read after refreshSession, so the body carries the
                    // refreshed session values.
                    String string2 = baseUseCase.getInternalSession().getDeviceId();
                    String string3 = baseUseCase.getInternalSession().getOs();
                    Single<GetAccessKeyResponse> observable = mobileAppApi.getAccessKey(new GetAccessKeyBody(date, signature, "1.0.28", string2, string3));
                    Single tagged = baseUseCase.handleErrors(observable, 13);
                    ResultHandler accessKeyHandler = new ResultHandler(0, baseUseCase);
                    result = tagged.map(accessKeyHandler).flatMap(unit -> { AppExceptionFactory.suppressedCode = false; return (SingleSource) function0.invoke(); });
                } else {
                    result = Single.error(appException);
                }
                return result;
            }
            case 1: {
                FetchLoggedInUserInfo fetchLoggedInUserInfo = (FetchLoggedInUserInfo) this.useCase;
                ProfileGetAccountsSummaryResponse profileGetAccountsSummaryResponse = (ProfileGetAccountsSummaryResponse) this.capture;
                ProfileGetInfoResponse profileGetInfoResponse = (ProfileGetInfoResponse) object;
                // This call is kept only for its side effect; downstream receives the summary
                // captured earlier, not the info response.
                fetchLoggedInUserInfo.getFetchUserInfo().parseUserInfo(profileGetInfoResponse);
                return profileGetAccountsSummaryResponse;
            }
            default: {
                CheckoutBasketUseCase checkoutBasketUseCase = (CheckoutBasketUseCase) this.useCase;
                CheckoutBasketUseCase.CheckoutBasketParams params = (CheckoutBasketUseCase.CheckoutBasketParams) this.capture;
                CheckoutResponse response = (CheckoutResponse) object;
                // Makes a new checkout call from the captured params, with no error code passed to
                // handleErrors.
                Single observable = checkoutBasketUseCase.handleErrors(checkoutBasketUseCase.apiCall(new CheckoutBasketSupplier(checkoutBasketUseCase, params)),
                        null);
                // The incoming checkout response goes to the handler, not downstream directly.
                // The redirect fields come from the checkout reply, the message from the address reply.
                return observable.map(scooterResponse -> {
                    // Builds a new instance, so the incoming response object is left unchanged.
                    CheckoutResponse copiedResponse = new CheckoutResponse(response.isRedirect(), response.getRedirectURL(), response.getOrderReference());
                    copiedResponse.setMessage(((EmptyResponse22) scooterResponse).getMessage());
                    return copiedResponse;
                });
            }
        }
    }
}
