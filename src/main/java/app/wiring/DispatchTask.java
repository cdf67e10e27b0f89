/*
 * Runs one of two database actions for a SyncWorker when invoked as a dialog callback, chosen by
 * kind. Kind 0 casts payload to a SyncItem and returns the database's pending-events answer for
 * it. Every other kind casts payload to a map from event id to database id, records each entry as
 * dropped with reason INVALID_PAYLOD, and returns null.
 */
package app.wiring;

import guard.Dialog2;
import java.util.Map;
import status.ItemStatus;
import sync.SyncItem;

public final class DispatchTask implements Dialog2.DialogCallback {
    public final int kind;

    public final Object payload;
    public final SyncWorker worker;

    public DispatchTask(SyncWorker worker, Object payload, int kind) {
        this.kind = kind;
        this.worker = worker;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0: {
                SyncItem persistedEvent = (SyncItem) payload;
                return worker.database.hasPendingEvents(persistedEvent);
            }

            default: {
                Map<String, Integer> unclaimedEventIdToEventDbIdMap = (Map<String, Integer>) this.payload;
                SyncWorker worker = this.worker;
                SyncWorker ida = worker;
                for (Map.Entry<String, Integer> entry : unclaimedEventIdToEventDbIdMap.entrySet()) {
                    ida.statusListener.recordDropped(entry.getValue(), ItemStatus.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
        }
    }
}
