package app.request;

import app.account.ModelMapper;
import app.data2.User;

import java.text.DateFormat;
import java.util.Date;

public final class RequestMapper implements he.f {
    public final TvAvailabilityUseCase owner;
    public final TvAvailabilityUseCase.Params params;

    public RequestMapper(TvAvailabilityUseCase tvAvailabilityUseCase, TvAvailabilityUseCase.Params params) {
        this.owner = tvAvailabilityUseCase;
        this.params = params;
    }

    @Override
    public final Object apply(Object input) {
        User user = (User) input;
        // Every millisecond timestamp is formatted with the owner's date or time format, and
        // fromTime and toTime share the time format. A null customerId is sent as null, not as the
        // text "null".
        return new ne.q<>(this.owner.api.requestScheduleDate(this.params.mobile, ((DateFormat) this.owner.dateFormat.a()).format(new Date(this.params.preferredDate)), ((DateFormat) this.owner.timeFormat.a()).format(new Date(this.params.fromTime)), ((DateFormat) this.owner.timeFormat.a()).format(new Date(this.params.toTime)), "zvCqe5NVfZ-Q", user.firstName, user.lastName, user.email, user.phoneNumber, user.address, this.params.count, this.owner.session.getDate(), user.customerId != null ? user.customerId.toString() : null), new ModelMapper(3));
    }
}
