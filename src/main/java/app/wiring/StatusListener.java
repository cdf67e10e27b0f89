/*
 * Callback that receives a SyncItem with an int code, optionally with a boolean flag.
 */
package app.wiring;

import app.items.SyncItem;

public interface StatusListener {
    void onItemFailed(SyncItem TVStationItem, int code);

    void onStatusChanged(SyncItem TVStationItem, int code, boolean flag);
}
