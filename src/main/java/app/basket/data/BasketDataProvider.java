/*
 * Supplies a fixed basket payload when called: a BuyIPTVReceiver built from two receiver entries
 * and two option entries, each pairing a numeric id with a display label.
 */
package app.basket.data;

import app.data2.BuyIPTVReceiver;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.concurrent.Callable;

public final class BasketDataProvider implements Callable {
    @Override
    public final Object call() {
        List receivers = CollectionsKt.listOf(new BuyIPTVReceiver.Receivers[]{
                new BuyIPTVReceiver.Receivers(1, "Receiver 1"),
                new BuyIPTVReceiver.Receivers(2, "Receiver 2")
        });

        List options = CollectionsKt.listOf(new BuyIPTVReceiver.Options[]{
                new BuyIPTVReceiver.Options(1, "Option 1"),
                new BuyIPTVReceiver.Options(2, "Option 2")
        });

        // Each call builds new lists and a new object rather than reusing one.
        return new BuyIPTVReceiver(receivers, options);
    }
}
