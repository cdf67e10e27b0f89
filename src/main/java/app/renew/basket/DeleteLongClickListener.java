/*
 * Binds one basket order to a delete callback, so a long press on the view hands that exact order
 * to the callback.
 */
package app.renew.basket;

import android.view.View;

import app.api.response.BasketOrderDto;

public final class DeleteLongClickListener
implements View.OnLongClickListener {
    public final BasketOrderDto item;
    public final kotlin.jvm.functions.Function1<BasketOrderDto, kotlin.Unit> onDelete;

    public DeleteLongClickListener(BasketOrderDto basketOrderDto, kotlin.jvm.functions.Function1<BasketOrderDto, kotlin.Unit> onDelete) {
        this.onDelete = onDelete;
        this.item = basketOrderDto;
    }

    @Override
    public final boolean onLongClick(View view) {
        kotlin.jvm.functions.Function1<BasketOrderDto, kotlin.Unit> onDelete = this.onDelete;
        BasketOrderDto item = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDelete, "$onDelete");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        onDelete.invoke(item);
        // Returning true marks the long click as consumed, so Android does not also deliver a
        // normal click for the same press.
        return true;
    }
}
