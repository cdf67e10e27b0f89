/*
 * Returns the same success message text on every call.
 */
package app.basket.data;

import java.util.concurrent.Callable;

public final class SuccessMessageProvider implements Callable<Object> {

    @Override
    public final Object call() {
        return "Success";
    }

}
