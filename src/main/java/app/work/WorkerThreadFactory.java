/*
 * Names each new thread with a prefix chosen by the daemon flag, followed by a running count. For
 * example, with daemon true, the first two threads are named WM.task-1 and WM.task-2.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    private static final String BACKGROUND_THREAD_NAME_PREFIX = "WM.task-";
    private static final String DEFAULT_THREAD_NAME_PREFIX = "androidx.work-";

    public final boolean daemon;
    public final AtomicInteger threadCount;

    public WorkerThreadFactory(boolean daemon) {
        this.daemon = daemon;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r) {
        String prefix;
        if (daemon) {
            prefix = BACKGROUND_THREAD_NAME_PREFIX;
        } else {
            prefix = DEFAULT_THREAD_NAME_PREFIX;
        }
        // incrementAndGet gives each thread a distinct number even when threads are created
        // concurrently; numbering starts at 1.
        return new Thread(r, prefix + threadCount.incrementAndGet());
    }
}
