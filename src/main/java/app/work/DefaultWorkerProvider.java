/*
 * A final subclass of n_2 that adds no members of its own.
 */
package app.work;

import app.work.n_2;

public final class DefaultWorkerProvider extends n_2 {
}
