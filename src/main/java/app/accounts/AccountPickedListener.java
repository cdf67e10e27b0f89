package app.accounts;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.ixvadex.cablevision.features.iptv.BuyLinkedIPTVAccountFragment;
import com.ixvadex.cablevision.features.promotion.OsnStreamFragment;
import com.ixvadex.cablevision.features.renew.RenewPackagesFragment;

import java.util.List;

import app.api.response.SubscriptionInfo;

/**
 * The account dialogs of {@code app.di.ClickDispatcher} 4, 6 and 7: the account at the tapped row
 * becomes the screen's receiver. Variant 1 is the linked IPTV purchase, 2 the OSN form, any other
 * the package renewal.
 */
public final class AccountPickedListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final List accounts;
    public final int variant;

    public AccountPickedListener(Fragment fragment, List accounts, int variant) {
        this.fragment = fragment;
        this.accounts = accounts;
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SubscriptionInfo account = (SubscriptionInfo) accounts.get(which);
        switch (variant) {
            case 1:
                ((BuyLinkedIPTVAccountFragment) fragment).showSelectedReceiver(account);
                return;
            case 2:
                ((OsnStreamFragment) fragment).showSelectedReceiver(account);
                return;
            default:
                ((RenewPackagesFragment) fragment).updateSelectedReceiver(account);
        }
    }
}
