/*
 * Maps values that arrive later in a stream using an object captured at construction, with the
 * kind choosing what that object is. Kind 0 pairs a captured customer-info response with an
 * incoming list. Kind 1 invalidates the captured use case's session. Kind 2 delegates to
 * FetchUserInfo.parseUserInfo, and every other kind turns news DTOs into NewsItem rows with dates
 * formatted by FetchNews's formatter. The payload and input must both match the kind, since both
 * are cast without checks.
 */
package app.account;

import app.dto.NewsItemDTO;
import app.functional.Transformer;
import app.usecase.FetchNews;
import app.usecase.FetchUserInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import app.data2.NewsItem;
import app.api.response.AccountGetCustomerInfoResponse;
import app.api.response.ProfileGetInfoResponse;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ResponseMapper implements Transformer {
    public final int kind;
    public final Object payload;

    public ResponseMapper(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                AccountGetCustomerInfoResponse response = (AccountGetCustomerInfoResponse) this.payload;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(list, "it");
                // The first value comes from the response captured at construction, and the second
                // is whatever list arrives, so one instance always pairs the same customer info.
                return new Pair(response.getCustomerInfo(), list);
            case 1:
                UpdateAddressUseCase updateAddressUseCase = (UpdateAddressUseCase) this.payload;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(updateAddressUseCase, "this$0");
                Intrinsics.checkNotNullParameter(unit, "it");
                // The session is invalidated as a side effect each time this step receives a
                // value, and the step then returns a new Unit.
                updateAddressUseCase.getSession().invalidate();
                return Unit.INSTANCE;
            case 2:
                FetchUserInfo fetchUserInfo = (FetchUserInfo) this.payload;
                ProfileGetInfoResponse profileGetInfoResponse = (ProfileGetInfoResponse) obj;
                Intrinsics.checkNotNullParameter(fetchUserInfo, "this$0");
                Intrinsics.checkNotNullParameter(profileGetInfoResponse, "it");
                // All parsing is left to FetchUserInfo; this branch only supplies the instance and
                // checks for null.
                return fetchUserInfo.parseUserInfo(profileGetInfoResponse);
            default:
                FetchNews fetchNews = (FetchNews) this.payload;
                List<NewsItemDTO> list2 = (List<NewsItemDTO>) obj;
                Intrinsics.checkNotNullParameter(fetchNews, "this$0");
                Intrinsics.checkNotNullParameter(list2, "it");
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (NewsItemDTO newsItemDTO : list2) {
                    // The media value becomes the image as is and may be null, while caption, date
                    // and description fall back to empty strings.
                    String image = newsItemDTO.getMedia();
                    String title = newsItemDTO.getCaption();
                    if (title == null) {
                        title = "";
                    }
                    // the timestamp is in seconds
                    Number newsTimestamp = newsItemDTO.getNewsDatetime();
                    // Multiplying by 1000 gives the milliseconds Date expects, so a timestamp of
                    // 60 becomes new Date(60000); a null timestamp skips formatting and yields an
                    // empty date string.
                    String format = newsTimestamp != null ? ((DateFormat) fetchNews.getDateFormatter()).format(new Date(newsTimestamp.longValue() * 1000)) : null;
                    if (format == null) {
                        format = "";
                    }
                    String description = newsItemDTO.getDescription();
                    if (description == null) {
                        description = "";
                    }
                    arrayList.add(new NewsItem(image, title, format, description));
                }
                return arrayList;
        }
    }
}
