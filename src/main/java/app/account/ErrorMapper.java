/*
 * Turns response objects and errors into the values later stream steps expect, with the conversion
 * fixed by the kind given to the constructor. Kind 0 reduces an account-add response to an id and
 * a verification flag. Kind 1 replaces any Throwable with an empty string. Kind 2 maps inbox DTOs
 * to InboxItem records, and kind 3 maps completed orders to OrderItem rows. Every other kind turns
 * a validation response into a Single that succeeds or fails. The incoming object must have the
 * type its kind expects, or the cast throws ClassCastException.
 */
package app.account;

import com.ixvadex.cablevision.data.entity.InboxItem;
import com.ixvadex.cablevision.exception.AppException;

import kotlin.collections.CollectionsKt;
import app.dto.InboxItemDTO;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import app.data2.OrderItem;
import io.reactivex.Single;
import orders.ui.OrderStatus;
import app.api.response.AccountAddResponse;
import app.api.response.OrderDto;
import app.api.response.ProfileGetCompletedOrdersResponse;
import app.api.response.ValidationResponse;

import java.util.ArrayList;
import java.util.List;

public final class ErrorMapper implements Transformer {
    /**
     * Set once in the constructor and read on every apply call; every value from 4 upward falls
     * through to the validation branch.
     */
    public final int kind;

    public ErrorMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                AccountAddResponse accountAddResponse = (AccountAddResponse) obj;
                Intrinsics.checkNotNullParameter(accountAddResponse, "it");
                // areEqual against Boolean.TRUE makes a null flag count as false, so a response
                // with verification flag null gives Pair(accountId, false).
                return new Pair(accountAddResponse.getAccountId(), Boolean.valueOf(Intrinsics.areEqual(accountAddResponse.isVerificationNeeded(), Boolean.TRUE)));
            case 1:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // The error's type and message are dropped, so every Throwable gives the same
                // empty string.
                return "";
            case 2:
                List<InboxItemDTO> list = (List<InboxItemDTO>) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // collectionSizeOrDefault presizes the result to the input list's size, and uses
                // 10 only for a non-Collection iterable.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (InboxItemDTO inboxItemDTO : list) {
                    long id = inboxItemDTO.getId();
                    String title = inboxItemDTO.getTitle();
                    // Only the title gets an empty-string default; image and message are passed
                    // through as they come, nulls included.
                    if (title == null) {
                        title = "";
                    }
                    arrayList.add(new InboxItem(id, title, inboxItemDTO.getImage(), inboxItemDTO.getMessage(), inboxItemDTO.getMessage()));
                }
                return arrayList;
            case 3:
                ProfileGetCompletedOrdersResponse profileGetCompletedOrdersResponse = (ProfileGetCompletedOrdersResponse) obj;
                Intrinsics.checkNotNullParameter(profileGetCompletedOrdersResponse, "it");
                List<OrderDto> list2 = profileGetCompletedOrdersResponse.getOrderList();
                // A null order list yields CollectionsKt.emptyList() rather than a new empty list.
                if (list2 == null) {
                    return CollectionsKt.emptyList();
                }
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (OrderDto orderDto : list2) {
                    Long salesOrderId = orderDto.getSalesOrderId();
                    // The id text prefers the sales order id; for example, salesOrderId null and
                    // trackingOrderId 42 give the id "42", while salesOrderId 7 gives "7" whatever
                    // the tracking id is.
                    String l = salesOrderId != null ? salesOrderId.toString() : null;
                    if (l == null) {
                        l = String.valueOf(orderDto.getTrackingOrderId());
                    }
                    // Every row built here is marked COMPLETED; the pending-orders branch in
                    // ModelMapper builds the same rows with PENDING.
                    OrderStatus orderStatus = OrderStatus.COMPLETED;
                    String title2 = orderDto.getTitle();
                    if (title2 == null) {
                        title2 = "";
                    }
                    List<OrderDto.Info> list3 = orderDto.getInfoList();
                    List infoList;
                    // A null info list becomes CollectionsKt.emptyList(). Each label and value defaults to
                    // an empty string.
                    if (list3 != null) {
                        ArrayList infoItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                        for (OrderDto.Info orderInfo : list3) {
                            String label = orderInfo.getTitle();
                            if (label == null) {
                                label = "";
                            }
                            String value = orderInfo.getValue();
                            if (value == null) {
                                value = "";
                            }
                            infoItems.add(new OrderItem.Info(label, value));
                        }
                        infoList = infoItems;
                    } else {
                        infoList = CollectionsKt.emptyList();
                    }
                    OrderItem orderItem = new OrderItem(l, orderStatus, title2, infoList);
                    // lastModified takes the raw sales order id, so it is null whenever the row id
                    // came from the tracking id.
                    orderItem.lastModified = orderDto.getSalesOrderId();
                    // Completed rows start unselected, while the pending mapper in ModelMapper
                    // sets isSelected to true.
                    orderItem.isSelected = false;
                    arrayList2.add(orderItem);
                }
                return arrayList2;
            default:
                ValidationResponse it2 = (ValidationResponse) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Unlike the other kinds, this one returns a Single and not a plain value, so it
                // only fits a flatMap-style step that subscribes to it.
                if (it2.isValid()) {
                    return Single.just(Unit.INSTANCE);
                }
                String validationMessage = it2.getValidationMessage();
                // A failed validation with no message still yields an AppException, carrying an
                // empty string.
                return Single.error(new AppException(validationMessage != null ? validationMessage : ""));
        }
    }
}
