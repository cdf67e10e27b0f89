/*
 * Turns responses arriving in Rx chains into plain results or follow-up Singles, with kind
 * choosing both the branch and the type owner is cast to. Some branches write to the session held
 * by the owner, so those writes happen when the mapper runs, before any downstream step sees the
 * result.
 */
package app.factory;

public final class ResultMapper implements io.reactivex.functions.Function {

    public final int kind;

    /**
     * Holds a use case for kinds 0, 1, 3 and the default, but a SendOtpUseCase.Params for kind 2;
     * a mismatch fails at the cast.
     */
    public final Object owner;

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
                it = (app.api.response.EmptyResponse7) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase7, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                // The session is cleared before the message is read, so even a response without a
                // message still clears the session and yields "".
                useCase7.getInternalSession().clear();
                String message = it.getMessage();
                return message == null ? "" : message;
            case 1:
                app.account.GetCustomerInfoUseCase repo = (app.account.GetCustomerInfoUseCase)this.owner;
                app.api.response.AccountGetCustomerInfoResponse response = (app.api.response.AccountGetCustomerInfoResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");

                // The customer info response is not unpacked here but handed to ResponseMapper,
                // and this branch returns a Single, so the value emitted is itself a Single.
                io.reactivex.Single start2 = repo.getUseCase().createSingle(kotlin.Unit.INSTANCE);
                app.account.ResponseMapper mapper2 = new app.account.ResponseMapper(0, response);

                return start2.map(mapper2);
            case 2:
                app.account.SendOtpUseCase.Params params = (app.account.SendOtpUseCase.Params)this.owner;
                it = (app.api.response.EmptyResponse4)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

                // Pairs the phone number from the params with the code the response returned.
                return new kotlin.Pair<>(params.getPhone(), it.getCode());

            case 3:
                app.usecase.FetchLoggedInUserInfo useCase = (app.usecase.FetchLoggedInUserInfo)this.owner;
                app.api.response.ProfileGetAccountsSummaryResponse response2 = (app.api.response.ProfileGetAccountsSummaryResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response2, "response");

                // Four steps run in order: a timestamped user info request, ResponseMapper with
                // the summary response, ResponseResultMapper, then the final map below; the
                // session user is read only when that last step runs.
                io.reactivex.Single profileSubscription = useCase.withCurrentTimestamp(new app.usecase.FetchUserInfoForwarder(useCase));
                app.api.ResponseMapper mapper = new app.api.ResponseMapper(useCase, response2, 1);
                io.reactivex.Single mapped = profileSubscription.map(mapper).flatMap(new app.api.ResponseResultMapper(null));
                // The session user with the summary's accounts; a null list becomes empty.
                return mapped.map(summary -> {
                    java.util.List accounts = ((app.api.response.ProfileGetAccountsSummaryResponse) summary).getAccountsSummaryList();
                    return new app.home.HomeDataInfoWithAccounts(useCase.getInternalSession().getUser(), accounts != null ? accounts : kotlin.collections.CollectionsKt.emptyList());
                });

            default:
                //for getting access key response

                app.access.FetchAccessUseCase useCase1 = (app.access.FetchAccessUseCase)this.owner;
                app.api.response.GetAccessKeyResponse keyResponse = (app.api.response.GetAccessKeyResponse)p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase1, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyResponse, "it");

                app.session.OrderRecord session = useCase1.session;
                String accessToken = keyResponse.getAccessToken();
                // A null access token is stored as "". The access key below is stored as it is,
                // null included.
                session.setStatusText(accessToken != null ? accessToken : "");

                // The session setters are named unlike the values they receive: the token goes to
                // setStatusText and the key to setAmount, so code reading these values back must
                // use those same fields.
                String statusText = keyResponse.getAccessKey();
                useCase1.session.setAmount(statusText);

                // Returns Unit because this branch exists only for its session writes.
                return kotlin.Unit.INSTANCE;
        }
    }
}
