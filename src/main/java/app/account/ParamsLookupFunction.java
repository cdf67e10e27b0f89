package app.account;

/**
 * The incoming unit value is ignored; each call issues a fresh address update for the captured
 * user.
 */
public final class ParamsLookupFunction implements he.f {
    public final UpdateAddressUseCase owner;
    public final UpdateAddressUseCase.UpdateAddressParams params;
    public final String userId;

    @Override
    public final Object apply(Object object) {
        UpdateAddressUseCase updateAddressUseCase = this.owner;
        String userId = this.userId;
        UpdateAddressUseCase.UpdateAddressParams updateAddressParams = this.params;
        xe.e_2 unit = (xe.e_2)object;
        if_.i_2.f(updateAddressUseCase, "this$0");
        if_.i_2.f(userId, "$userId");
        if_.i_2.f(updateAddressParams, "$params");
        if_.i_2.f(unit, "it");
        // Only mobileNumber is read from params; no other field of it reaches the request.
        de.d_2 observable = updateAddressUseCase.api.updateAddress(userId, updateAddressParams.mobileNumber);
        return new ne.q<>(observable, new ResponseMapper(1, updateAddressUseCase));
    }

    public ParamsLookupFunction(UpdateAddressUseCase.UpdateAddressParams params, UpdateAddressUseCase owner, String userId) {
        this.owner = owner;
        this.userId = userId;
        this.params = params;
    }
}
