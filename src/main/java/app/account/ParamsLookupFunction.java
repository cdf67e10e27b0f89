/*
 * Holds a use case, its address params and a user id, and when the upstream Unit arrives sends the
 * params' mobile number for that user through the content API's setUserPush, mapping the reply
 * with ResponseMapper kind 1. The incoming value is only a trigger and its content is unused.
 */
package app.account;

public final class ParamsLookupFunction implements io.reactivex.functions.Function {
    public final UpdateAddressUseCase owner;
    public final UpdateAddressUseCase.Params params;
    public final String userId;

    @Override
    public final Object apply(Object object) {
        UpdateAddressUseCase updateAddressUseCase = this.owner;
        String userId = this.userId;
        UpdateAddressUseCase.Params updateAddressParams = this.params;
        kotlin.Unit unit = (kotlin.Unit)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateAddressUseCase, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "$userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateAddressParams, "$params");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "it");
        io.reactivex.Single observable = updateAddressUseCase.getContentApi().setUserPush(userId, updateAddressParams.getMobileNumber());
        return observable.map(new ResponseMapper(1, updateAddressUseCase));
    }

    /**
     * Arguments come in the order params, owner, userId, unlike the field order.
     */
    public ParamsLookupFunction(UpdateAddressUseCase.Params params, UpdateAddressUseCase owner, String userId) {
        this.owner = owner;
        this.userId = userId;
        this.params = params;
    }
}
