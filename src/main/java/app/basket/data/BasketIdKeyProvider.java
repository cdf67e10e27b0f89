/*
 * Returns the same basket id key string on every call.
 */
package app.basket.data;

import java.util.concurrent.Callable;

public final class BasketIdKeyProvider implements Callable {
    @Override
    public final Object call() {
        return "basket_id";
    }
}
