/*
 * Turns a User emitted by a reactive chain into a schedule-date request. apply formats the date
 * and time fields of the stored Params with the owning use case's formatters, adds the user's
 * contact and profile fields, and maps the API response with a ModelMapper.
 */
package app.request;

import app.account.ModelMapper;
import app.data2.User;

import java.text.DateFormat;
import java.util.Date;

public final class RequestMapper implements io.reactivex.functions.Function<Object, io.reactivex.SingleSource<Object>> {
    public final TvAvailabilityUseCase owner;
    public final TvAvailabilityUseCase.Params params;

    public RequestMapper(TvAvailabilityUseCase tvAvailabilityUseCase, TvAvailabilityUseCase.Params params) {
        this.owner = tvAvailabilityUseCase;
        this.params = params;
    }

    @Override
    public final io.reactivex.SingleSource<Object> apply(Object input) {
        User user = (User) input;
        // preferredDate, fromTime and toTime are read as epoch milliseconds; the date uses the
        // date format, and both times use the time format.
        return this.owner.getApi().requestScheduleDate(this.params.getMobile(), ((DateFormat) this.owner.getDateFormat()).format(new Date(this.params.getPreferredDate())), ((DateFormat) this.owner.getTimeFormat()).format(new Date(this.params.getFromTime())), ((DateFormat) this.owner.getTimeFormat()).format(new Date(this.params.getToTime())), "zvCqe5NVfZ-Q", user.firstName, user.lastName, user.email, user.phone, user.city, this.params.getNumberOfTVs(), this.owner.getSession().getDate(), user.cableProfileId).map(new ModelMapper(3));
    }
}
