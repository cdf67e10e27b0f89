package app.renew.basket;

import android.view.View;

import app.api.response.BasketOrderDto;

/**
 * A long press hands the bound item to onDelete.
 */
public final class DeleteLongClickListener
implements View.OnLongClickListener {
    public final BasketOrderDto item;
    public final hf.l_2 onDelete;

    public DeleteLongClickListener(BasketOrderDto basketOrderDto, hf.l_2 onDelete) {
        this.onDelete = onDelete;
        this.item = basketOrderDto;
    }

    @Override
    public final boolean onLongClick(View view) {
        hf.l_2 onDelete = this.onDelete;
        BasketOrderDto item = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDelete, "$onDelete");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        onDelete.f(item);
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
