/*
 * Holds the executor, event database, status listener and Dialog2 queue in final fields so they
 * can travel as one object. UiCallbackDispatcher reads the database and the status listener from
 * it.
 */
package app.wiring;

import app.support.EventDatabase;

import app.sync.Dialog2;

import java.util.concurrent.Executor;

public final class WorkerDependencies {
    public final Executor executor;
    public final EventDatabase database;
    public final StatusListener statusListener;
    public final Dialog2 queue;

    public WorkerDependencies(Executor executor, EventDatabase database, StatusListener statusListener, Dialog2 queue) {
        this.executor = executor;
        this.database = database;
        this.statusListener = statusListener;
        this.queue = queue;
    }
}
