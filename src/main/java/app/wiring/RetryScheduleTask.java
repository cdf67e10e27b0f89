/*
 * Dialog callback that puts its item back on the worker's queue with the attempt number raised by
 * one, so a failed attempt 2 is queued as attempt 3, and returns null.
 */
package app.wiring;

import guard.Dialog2;
import sync.SyncItem;

public final class RetryScheduleTask implements Dialog2.DialogCallback {

    public final SyncWorker worker;
    public final SyncItem item;
    public final int attempt;

    @Override
    public final Object execute() {
        SyncWorker _this = this.worker;
        SyncItem item = this.item;
        int _attempt  = this.attempt;
        _this.queue.schedule(item, _attempt + 1);
        return null;
    }

    public RetryScheduleTask(SyncWorker worker, SyncItem item, int attempt) {
        this.worker = worker;
        this.item = item;
        this.attempt = attempt;
    }
}
