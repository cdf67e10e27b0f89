/*
 * Click listener that makes a view open the basket of the RenewPackagesFragment it holds.
 */
package app.renew.basket;

import android.view.View;

import com.ixvadex.cablevision.features.renew.RenewPackagesFragment;

/**
 * kind only selects a branch; both branches open the basket, so every value behaves the same.
 */
public final class RenewClickListener implements View.OnClickListener {
    public final int kind;
    public final RenewPackagesFragment owner;

    /**
     * The fragment comes first and kind second, the reverse of the field order.
     */
    public RenewClickListener(RenewPackagesFragment renewPackagesFragment, int kind) {
        this.kind = kind;
        this.owner = renewPackagesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RenewPackagesFragment renewPackagesFragment = this.owner;
                // A listener built with a null fragment throws here, before openBasket is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renewPackagesFragment, "this$0");
                renewPackagesFragment.openBasket();
                return;
            }
            default: {
                RenewPackagesFragment renewPackagesFragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renewPackagesFragment, "this$0");
                renewPackagesFragment.openBasket();
                return;
            }
        }
    }
}
