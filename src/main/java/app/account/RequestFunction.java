/*
 * Chains a second request onto a value from an earlier step, for one of two use cases chosen by
 * kind. Kind 0 takes a user id and runs the address update through execute and handleErrors, maps
 * the result with MultiFunction(0, owner), then flatMaps into ParamsLookupFunction with the params
 * and user id. Every other kind takes a User and runs the contact-us request through defer and
 * handleErrors, ending in Unit. The owner and payload are cast by kind, so they must match it or a
 * ClassCastException follows.
 */
package app.account;

import app.usecase.SendContactUsSupplier;
import app.usecase.SendContactUsUseCase;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import app.data2.User;
import io.reactivex.Single;
import app.api.BaseUseCase;

public final class RequestFunction implements Transformer {
    public final int kind;
    public final BaseUseCase owner;
    public final Object payload;

    /**
     * The parameters arrive as owner, payload, kind, which is not the order the fields are
     * assigned in; callers must follow this signature.
     */
    public RequestFunction(BaseUseCase owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                UpdateAddressUseCase this$0 = (UpdateAddressUseCase) this.owner;
                UpdateAddressUseCase.Params params = (UpdateAddressUseCase.Params) this.payload;
                String userId = (String) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(userId, "userId");
                // The user id is not given to the update request itself; it only reaches the
                // follow-up step through ParamsLookupFunction.
                Single request = this$0.handleErrors(this$0.execute(new UpdateAddressSupplier(this$0, params)), null);
                MultiFunction multiFunction = new MultiFunction(0, this$0);
                return request.map(multiFunction).flatMap(new ParamsLookupFunction(params, this$0, userId));
            default:
                SendContactUsUseCase this$02 = (SendContactUsUseCase) this.owner;
                SendContactUsUseCase.Params params2 = (SendContactUsUseCase.Params) this.payload;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(params2, "$params");
                Intrinsics.checkNotNullParameter(user, "user");
                // defer receives the supplier with the User, so the contact-us call is built only
                // when the returned Single is subscribed.
                Single request2 = this$02.handleErrors(this$02.defer(new SendContactUsSupplier(this$02, params2, user)), null);
                ListMapper listMapper = new ListMapper(3);
                // ListMapper(3) reduces the response to Unit, so this branch's Single carries no
                // data.
                return request2.map(listMapper);
        }
    }
}
