/*
 * Performs one upload attempt for a sync item. It first runs a DatabaseTask on the worker's
 * database through the dialog's critical section, then checks connectivity and either uploads or
 * reschedules. A SynchronizationException anywhere in the try block also queues the item with the
 * attempt number plus one. The completion callback runs in every outcome, including other
 * exceptions.
 */
package app.wiring;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.support.EventDatabase;
import guard.Dialog2;
import java.util.Objects;
import sync.SyncItem;
import sync.SyncItemImpl;
import tasks.DatabaseTask;

public final class NetworkAwareRunnable implements Runnable {

    public final SyncWorker worker;
    public final SyncItem item;
    public final int attempt;
    public final Runnable completion;

    public NetworkAwareRunnable(SyncWorker worker, SyncItemImpl persistedEvent, int attemptNumber, Runnable callback) {
        this.worker = worker;
        this.item = persistedEvent;
        this.attempt = attemptNumber;
        this.completion = callback;
    }

    @Override
    public final void run() {
        SyncWorker _this = this.worker;
        SyncItem _item = this.item;
        int _attempt  = this.attempt;
        Runnable _completion  = this.completion;
        try {
            SyncWorker worker = _this;

            Dialog2 dialog = worker.dialog;
            EventDatabase database = worker.database;
            // A null database throws NullPointerException here, which is not caught, though the
            // finally block still runs the completion.
            Objects.requireNonNull(database);
            dialog.runCritical(new DatabaseTask(database));

            // Without a network connection the attempt is rescheduled instead of uploaded
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    _this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, and that case counts as
            // disconnected.
            boolean state = networkInfo != null && networkInfo.isConnected();
            if (!state) {
                _this.dialog.runCritical(new RetryScheduleTask(_this, _item, _attempt));
            } else {
                _this.upload(_item, _attempt);
            }
        } catch (SynchronizationException e) {
            SyncWorker worker = _this;
            worker.queue.schedule(_item, _attempt + 1);
        } finally {
            _completion.run();
        }
    }
}
