/*
 * Dialog callback that first records the items as failed and then sets the item's next call time
 * to the clock's current time plus delay. With the clock at 10000 and a delay of 5000, the stored
 * time is 15000.
 */
package app.wiring;

import guard.Dialog2;
import sync.SyncItem;

public final class ScheduleLaterTask implements Dialog2.DialogCallback {

    public final SyncWorker worker;
    public final Iterable items;
    public final SyncItem item;
    public final long delay;

    @Override
    public final Object execute() {
        SyncWorker _this = this.worker;
        Iterable events = this.items;
        SyncItem persistedEvent = this.item;
        long delay  = this.delay;

        _this.database.recordFailure(events);
        _this.database.recordNextCallTime(_this.clock.getTime() + delay, persistedEvent);
        return null;
    }

    public ScheduleLaterTask(SyncWorker worker, Iterable items, SyncItem item, long delay) {
        this.worker = worker;
        this.items = items;
        this.item = item;
        this.delay = delay;
    }
}
