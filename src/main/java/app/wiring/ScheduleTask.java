/*
 * Dialog callback that stores a next call time for one item, computed as the worker clock's
 * current time plus delay; for example, 2000 plus 500 gives 2500. It returns null.
 */
package app.wiring;

import guard.Dialog2;
import sync.SyncItem;

public final class ScheduleTask  implements Dialog2.DialogCallback{
    public final SyncWorker worker;
    public final SyncItem item;
    public final long delay;

    public ScheduleTask(SyncWorker worker, SyncItem item, long delay) {
        this.worker = worker;
        this.item = item;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        SyncWorker _this = this.worker;
        SyncItem syncEvent = this.item;
        long delay = this.delay;

        _this.database.recordNextCallTime(_this.clock.getTime() + delay, syncEvent);
        return null;
    }
}
