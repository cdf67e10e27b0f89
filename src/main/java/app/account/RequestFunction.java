package app.account;

import contactus.SendContactUsSupplier;
import contactus.SendContactUsUseCase;
import app.functional.Transformer;
import app.lang.Intrinsics;
import app.data2.User;
import app.net.Observable;
import operators.ObservableCompose;
import app.api.BaseUseCase;

/**
 * Kind 0 continues an UpdateAddressUseCase call with a user id, and any other kind continues a
 * SendContactUsUseCase call with a User. owner and payload must match the kind, or the casts fail.
 */
public final class RequestFunction implements Transformer {
    public final int kind;
    public final BaseUseCase owner;
    public final Object payload;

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
                UpdateAddressUseCase.UpdateAddressParams params = (UpdateAddressUseCase.UpdateAddressParams) this.payload;
                String userId = (String) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullParameter(userId, "userId");
                Observable request = androidx.appcompat.widget.f0_2.c(null, this$0.defer(new UpdateAddressSupplier(this$0, params)),
                        "forcedCode: Int? = null)\u2026)\n            }\n        }");
                // MultiFunction maps the address result; ParamsLookupFunction then continues with
                // the same params and userId.
                MultiFunction multiFunction = new MultiFunction(0, this$0);
                return new ObservableCompose<>(request, multiFunction).flatMap(new ParamsLookupFunction(params, this$0, userId));
            default:
                SendContactUsUseCase this$02 = (SendContactUsUseCase) this.owner;
                SendContactUsUseCase.SendContactUsParams params2 = (SendContactUsUseCase.SendContactUsParams) this.payload;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(params2, "$params");
                Intrinsics.checkNotNullParameter(user, "user");
                Observable request2 = androidx.appcompat.widget.f0_2.c(null, this$02.defer(new SendContactUsSupplier(this$02, params2, user)),
                        "forcedCode: Int? = null)\u2026)\n            }\n        }");
                // ListMapper kind 3 discards the contact-us response and emits Unit.
                ListMapper listMapper = new ListMapper(3);
                return new ObservableCompose<>(request2, listMapper);
        }
    }
}
