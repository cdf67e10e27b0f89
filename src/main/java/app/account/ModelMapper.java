/*
 * Maps another set of API responses to plain values, with the branch picked by the kind fixed at
 * construction. Kind 0 returns the response code and kind 1 returns the response unchanged after a
 * null check. Kind 2 converts pending orders into selected OrderItem rows, and kinds 3 and 4
 * extract a message with an empty-string default. Every other kind returns the payment-methods
 * list. apply casts its argument to the type its kind expects, so a mismatched object throws
 * ClassCastException.
 */
package app.account;

import kotlin.collections.CollectionsKt;
import app.functional.Transformer;
import kotlin.jvm.internal.Intrinsics;
import app.data2.OrderItem;
import orders.ui.OrderStatus;
import app.api.response.BaseResponse;
import app.api.response.GetPaymentMethodsResponse;
import app.api.response.IptvAccountAddedResponse;
import app.api.response.OrderDto;
import app.api.response.ProfileGetPendingOrdersResponse;
import app.api.response.ScheduleDateResponse;

import java.util.ArrayList;
import java.util.List;

public final class ModelMapper implements Transformer {
    public final int kind;

    public ModelMapper(int i) {
        this.kind = i;
    }

    @Override // app.functional.Transformer
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                BaseResponse it2 = (BaseResponse) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // The code comes back exactly as the response holds it, with no default applied.
                return it2.getCode();
            case 1:
                IptvAccountAddedResponse it3 = (IptvAccountAddedResponse) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // The response passes through unchanged; this kind only adds the non-null check.
                return it3;
            case 2:
                ProfileGetPendingOrdersResponse it4 = (ProfileGetPendingOrdersResponse) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                List<OrderDto> list = it4.getOrderList();
                // A null order list yields CollectionsKt.emptyList().
                if (list == null) {
                    return CollectionsKt.emptyList();
                }
                // One OrderItem is built per OrderDto, in input order.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (OrderDto orderDto : list) {
                    Long salesOrderId = orderDto.getSalesOrderId();
                    // The row id falls back from the sales order id to the tracking order id;
                    // salesOrderId null with trackingOrderId 5 gives "5".
                    String l = salesOrderId != null ? salesOrderId.toString() : null;
                    if (l == null) {
                        l = String.valueOf(orderDto.getTrackingOrderId());
                    }
                    // Every row from this response is PENDING; ErrorMapper kind 3 builds the
                    // COMPLETED counterpart.
                    OrderStatus orderStatus = OrderStatus.PENDING;
                    String title = orderDto.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    List<OrderDto.Info> list2 = orderDto.getInfoList();
                    List infoList;
                    if (list2 != null) {
                        ArrayList infoItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                        for (OrderDto.Info orderInfo : list2) {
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
                        // A null info list becomes CollectionsKt.emptyList(), and each label and value
                        // defaults to an empty string.
                        infoList = CollectionsKt.emptyList();
                    }
                    OrderItem orderItem = new OrderItem(l, orderStatus, title, infoList);
                    // lastModified holds the raw sales order id and is null when the id text came
                    // from the tracking id.
                    orderItem.lastModified = orderDto.getSalesOrderId();
                    // Pending rows start selected, unlike the completed rows from ErrorMapper,
                    // which start unselected.
                    orderItem.isSelected = true;
                    arrayList.add(orderItem);
                }
                return arrayList;
            case 3:
                ScheduleDateResponse it5 = (ScheduleDateResponse) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                String message = it5.getMessage();
                // A missing schedule message becomes an empty string.
                return message == null ? "" : message;
            case 4:
                BaseResponse it6 = (BaseResponse) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                String message2 = it6.getMessage();
                // Same empty-string default as kind 3, applied to any BaseResponse message.
                return message2 == null ? "" : message2;
            default:
                GetPaymentMethodsResponse it7 = (GetPaymentMethodsResponse) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                // The payment methods list is returned as the response holds it, without the
                // empty-list substitution the order branches use.
                return it7.getPaymentMethodsList();
        }
    }
}
