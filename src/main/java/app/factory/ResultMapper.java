package app.factory;

/**
 * Maps a response for the object in owner. Kind picks both the expected response type and the
 * owner's type, and a wrong pairing fails with ClassCastException before the null checks.
 */
public final class ResultMapper implements he.f {

    public final int kind;

    public final Object owner;

    /**
     * Kind comes first here, unlike FunctionMapper, which takes it last.
     */
    public ResultMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object p) {
        app.api.response.BaseResponse it = null;
        switch (this.kind) {
            case 0:
                SessionUseCase useCase7 = (SessionUseCase)this.owner;
                it = (app.api.response.SessionResponse) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase7, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                // The session is cleared before the message is read. A null message yields ""
                // rather than null.
                useCase7.session.clear();
                String message = it.getMessage();
                return message == null ? "" : message;
            case 1:
                app.account.AccountRepository repo = (app.account.AccountRepository)this.owner;
                app.api.response.AccountGetCustomerInfoResponse response = (app.api.response.AccountGetCustomerInfoResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");

                // execute runs each time apply is called, and the received response is carried
                // into ResponseMapper with kind 0.
                de.d_2 start2 = repo.useCase.execute(kotlin.Unit.INSTANCE);
                app.account.ResponseMapper mapper2 = new app.account.ResponseMapper(0, response);

                return new ne.q<>(start2, mapper2);
            case 2:
                app.account.SendOtpUseCase.SendOtpParams params = (app.account.SendOtpUseCase.SendOtpParams)this.owner;
                it = (app.api.response.SendOtpResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                // The phone from the request params is paired with the code from the response,
                // passed on as returned.
                return new kotlin.Pair<>(params.phone, it.getCode());

            case 3:
                app.usecase.FetchLoggedInUserInfo useCase = (app.usecase.FetchLoggedInUserInfo)this.owner;
                app.api.response.ProfileGetAccountsSummaryResponse response2 = (app.api.response.ProfileGetAccountsSummaryResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response2, "response");

                de.d_2 profileSubscription = useCase.createObservable(new app.usecase.FetchUserInfoForwarder(useCase));
                app.api.ResponseMapper mapper = new app.api.ResponseMapper(useCase, response2, 1);
                de.d_2 mapped = new ne.q<>(profileSubscription, mapper).n(new app.api.ResponseResultMapper(null));
                app.api.CallbackHandler handler = new app.api.CallbackHandler(3, useCase);
                return new ne.q<>(mapped, handler);

            default:
                //for getting access key response

                app.accesskey.ViewModelHolder useCase1 = (app.accesskey.ViewModelHolder)this.owner;
                app.api.response.GetAccessKeyResponse keyResponse = (app.api.response.GetAccessKeyResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase1, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyResponse, "it");

                app.session.OrderRecord session = useCase1.session;
                String accessToken = keyResponse.getAccessToken();
                // A null access token is stored as "". The status text below is stored as it is,
                // null included.
                session.setDate(accessToken != null ? accessToken : "");

                String statusText = keyResponse.getStatusText();
                useCase1.session.setStatusText(statusText);

                return kotlin.Unit.INSTANCE;
        }
    }
}
