package app.account;

import com.ixvadex.cablevision.data.entity.InboxItem;
import com.ixvadex.cablevision.exception.AppException;
import com.ixvadex.cablevision.features.channels.ChannelsParentFragment;

import app.collections.CacheState;
import collections.CollectionUtils;
import app.dto.InboxItemDTO;
import app.functional.Transformer;
import app.lang.Intrinsics;
import lang.Pair;
import lang.Unit;
import app.data2.OrderItem;
import app.net.Observable;
import orders.ui.OrderStatus;
import app.api.response.AccountAddResponse;
import app.api.response.OrderDto;
import app.api.response.ProfileGetCompletedOrdersResponse;
import app.api.response.ValidationResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless mappers chosen by kind; apply reads nothing but kind.
 */
public final class ErrorMapper implements Transformer {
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
                // Verification counts as needed only when the flag is exactly TRUE. A null flag
                // gives false.
                return new Pair(accountAddResponse.getAccountId(), Boolean.valueOf(Intrinsics.areEqual(accountAddResponse.getIsVerificationNeeded(), Boolean.TRUE)));
            case 1:
                int i = ChannelsParentFragment.DEFAULT_FLAG;
                // Any Throwable maps to an empty string; the throwable itself is not inspected.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return "";
            case 2:
                List<InboxItemDTO> list = (List<InboxItemDTO>) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                // One InboxItem per DTO in input order. Only a null title is replaced; id and
                // image pass through as given.
                for (InboxItemDTO inboxItemDTO : list) {
                    String id = inboxItemDTO.getId();
                    String title = inboxItemDTO.getTitle();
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
                // A null order list yields CacheState.EMPTY rather than a new empty list.
                if (list2 == null) {
                    return CacheState.EMPTY;
                }
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
                for (OrderDto orderDto : list2) {
                    Long salesOrderId = orderDto.getSalesOrderId();
                    // The id prefers salesOrderId and falls back to the tracking order id.
                    String l = salesOrderId != null ? salesOrderId.toString() : null;
                    if (l == null) {
                        l = String.valueOf(orderDto.getTrackingOrderId());
                    }
                    OrderStatus orderStatus = OrderStatus.COMPLETED;
                    String title2 = orderDto.getTitle();
                    if (title2 == null) {
                        title2 = "";
                    }
                    List<OrderDto.OrderInfo> list3 = orderDto.getInfoList();
                    List infoList;
                    // A null info list becomes CacheState.EMPTY. Each label and value defaults to
                    // an empty string.
                    if (list3 != null) {
                        ArrayList infoItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
                        for (OrderDto.OrderInfo orderInfo : list3) {
                            String label = orderInfo.getLabel();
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
                        infoList = CacheState.EMPTY;
                    }
                    OrderItem orderItem = new OrderItem(l, orderStatus, title2, infoList);
                    // Takes the raw salesOrderId, so it is null whenever the id came from the
                    // tracking id.
                    orderItem.lastModified = orderDto.getSalesOrderId();
                    // Completed orders start unselected; ModelMapper's pending branch sets true.
                    orderItem.isSelected = false;
                    arrayList2.add(orderItem);
                }
                return arrayList2;
            default:
                ValidationResponse it2 = (ValidationResponse) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // A valid response emits a single Unit. Otherwise the stream fails with an
                // AppException that carries the message, or an empty one.
                if (it2.isValid()) {
                    return Observable.just(Unit.INSTANCE);
                }
                String validationMessage = it2.getValidationMessage();
                return Observable.error(new AppException(validationMessage != null ? validationMessage : ""));
        }
    }
}
