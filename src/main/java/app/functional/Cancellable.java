/*
 * Single-method contract for work that can be stopped by calling cancel.
 */
package app.functional;

public interface Cancellable {

    void cancel();

}
