/*
 * Maps API responses into session updates or combined results, with `id` picking the branch. Ids 0
 * and 2 both store a fetched access token and key in an OrderRecord and differ only in how they
 * reach that record. Id 1 joins a captured profile response with fetched locations into
 * ProfileData. Any other id saves the basket id from a renew response and passes it on downstream.
 */
package app.api;

import app.api.response.AccountRenewResponse;
import app.api.response.GetAccessKeyResponse;
import app.api.response.GetCitiesResponse;
import app.api.response.ProfileGetInfoResponse;
import kotlin.collections.CollectionsKt;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import app.purchase.DurationUseCase;
import app.session.OrderRecord;
import account.ProfileData;
import app.access.FetchAccessUseCase;
import kotlin.Unit;

import java.util.List;

/**
 * Shared result mapper: {@code id} selects which body runs and {@code target} is the object it acts on.
 */
public final class ResultHandler implements Transformer {
    /**
     * Ids 0, 1 and 2 are named; every other value runs the default renew branch.
     */
    public final int id;
    public final Object target;

    public ResultHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // Starts as "" so that a null access token is stored as an empty string.
        String str = "";
        switch (this.id) {
            case 0:
                BaseUseCase baseUseCase = (BaseUseCase) this.target;
                GetAccessKeyResponse getAccessKeyResponse = (GetAccessKeyResponse) obj;
                Intrinsics.checkNotNullParameter(baseUseCase, "this$0");
                Intrinsics.checkNotNullParameter(getAccessKeyResponse, "it");
                // The record comes from the use case's getInternalSession accessor; case 2 reads a
                // session field instead.
                OrderRecord orderRecord = baseUseCase.getInternalSession();
                String accessToken = getAccessKeyResponse.getAccessToken();
                if (accessToken != null) {
                    str = accessToken;
                }
                // The token goes to setStatusText and the key to setAmount; both writes replace
                // what the shared record held before.
                orderRecord.setStatusText(str);
                orderRecord.setAmount(getAccessKeyResponse.getAccessKey());
                // Returns Unit because the session writes are the only result that matters.
                return Unit.INSTANCE;
            case 1:
                ProfileGetInfoResponse profileGetInfoResponse = (ProfileGetInfoResponse) this.target;
                GetCitiesResponse getCitiesResponse = (GetCitiesResponse) obj;
                Intrinsics.checkNotNullParameter(profileGetInfoResponse, "$previousResponse");
                Intrinsics.checkNotNullParameter(getCitiesResponse, "it");
                List locations = getCitiesResponse.getLocations();
                // Null locations are replaced with an empty list, so ProfileData always gets
                // a list.
                if (locations == null) {
                    locations = CollectionsKt.emptyList();
                }
                return new ProfileData(profileGetInfoResponse.getProfile(), locations);
            case 2:
                // Same steps as case 0, but the record is the use case's session field.
                FetchAccessUseCase viewModelHolder = (FetchAccessUseCase) this.target;
                GetAccessKeyResponse getAccessKeyResponse2 = (GetAccessKeyResponse) obj;
                Intrinsics.checkNotNullParameter(viewModelHolder, "this$0");
                Intrinsics.checkNotNullParameter(getAccessKeyResponse2, "it");
                OrderRecord orderRecord2 = viewModelHolder.session;
                String accessToken2 = getAccessKeyResponse2.getAccessToken();
                if (accessToken2 != null) {
                    str = accessToken2;
                }
                orderRecord2.setStatusText(str);
                orderRecord2.setAmount(getAccessKeyResponse2.getAccessKey());
                return Unit.INSTANCE;
            default:
                DurationUseCase durationUseCase = (DurationUseCase) this.target;
                AccountRenewResponse accountRenewResponse = (AccountRenewResponse) obj;
                Intrinsics.checkNotNullParameter(durationUseCase, "this$0");
                Intrinsics.checkNotNullParameter(accountRenewResponse, "it");
                String basketId = accountRenewResponse.getBasketId();
                // The basket id is saved without a null check and returned, so downstream steps
                // get exactly the value stored in the session.
                durationUseCase.getInternalSession().saveBasketId(basketId);
                return basketId;
        }
    }
}
