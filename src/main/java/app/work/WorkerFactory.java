/*
 * Creates a ListenableWorker reflectively from a class name. The name is resolved to a
 * ListenableWorker subclass and its (Context, WorkerParameters) constructor is invoked. A failure
 * at either step is logged under TAG and yields null rather than an exception. A worker that comes
 * back with its s field already true is rejected with an IllegalStateException.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.work.i_2;

import java.lang.reflect.Constructor;

public abstract class WorkerFactory {
    public static final String TAG = i_2.e("WorkerFactory");

    /**
     * Instantiates the named {@link ListenableWorker} by reflection.
     *
     * @param appContext   The {@link android.content.Context} passed to the worker
     * @param workerClassName The class name of the Worker to instantiate
     * @param workerParameters Parameters passed to the worker
     * @return The new {@link ListenableWorker}, or {@code null} if it could not be instantiated.
     */
    public final ListenableWorker createWorker(Context appContext,
                                               String workerClassName,
                                               WorkerParameters workerParameters) {

        ListenableWorker worker = null;
        Class<? extends ListenableWorker> clazz = null;
        // Catching Throwable covers a missing class, a class that is not a ListenableWorker
        // subclass (asSubclass throws ClassCastException), and linkage errors while loading.
        try {
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable throwable) {
            i_2.c().b(TAG,
                                                        String.format("Invalid class: %s",
                                                                      workerClassName),
                                                        throwable);
        }

        // clazz stays null only when resolution failed, so instantiation is skipped and null is
        // returned.
        if (clazz != null) {
            try {
                // getDeclaredConstructor also finds non-public constructors, but invoking one that
                // is inaccessible throws, and that is logged below like any other failure.
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(
                                Context.class, WorkerParameters.class);

                worker = constructor
                        .newInstance(appContext, workerParameters);
            } catch (Throwable e) {
                i_2.c().b(TAG,
                                                            String.format("Could not instantiate %s",
                                                                    workerClassName),
                                                        e);
            }
        }


        // The check runs only on a successfully built worker; a null result passes straight
        // through.
        if (worker != null && worker.s) {
            String message = String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which "
                            + "has already been invoked. createWorker() must always return a new "
                            + "instance of a ListenableWorker.",
                    getClass().getName(),
                    workerClassName);
            throw new IllegalStateException(message);
        }
        // Null means resolution or construction failed, so callers must handle a null result.
        return worker;
    }
}
