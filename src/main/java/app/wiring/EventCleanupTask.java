/*
 * One object with two untyped fields serves three callback interfaces, and what first and second
 * hold depends on which method is called, so each caller must construct it with the matching pair.
 * As a dialog callback it records the events as successful in the worker's database. As a
 * processing step it checks whether any event shares the item's context. As a listener it passes
 * one event to two listeners in turn.
 */
package app.wiring;

import android.database.sqlite.SQLiteDatabase;

import app.support.EventProcessor;
import eventsource.AnalyticsEvent;
import eventsource.EventSource;
import guard.Dialog2;
import sync.SyncItem;
import transport.Encoding;

public final class EventCleanupTask implements Dialog2.DialogCallback, EventProcessor.Step,
        EventSource.EventListener {
    public final Object first;
    public final Object second;

    public EventCleanupTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object execute() {
        SyncWorker worker  = (SyncWorker) this.first;
        Iterable events = (Iterable) this.second;
        worker.database.recordSuccess(events);
        return null;
    }

    @Override
    public final Object apply(Object o) {
        EventProcessor processor = (EventProcessor) this.first;
        SyncItem persistedEvent = (SyncItem) this.second;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Encoding encoding = EventProcessor.DEFAULT_ENCODING;
        Long contextId = EventProcessor.findContextId(database, persistedEvent);
        // An item with no context id can share no events, so the step answers false without
        // running the events query.
        if (contextId == null) {return Boolean.FALSE;}

        return EventProcessor.readCursor(processor.getDatabase().rawQuery(
                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] {contextId.toString()}
        ), new android.support.v4.media.c_2(1));
    }

    @Override
    public final void handle(AnalyticsEvent event) {
        EventSource.EventListener firstListener = (EventSource.EventListener) first;
        EventSource.EventListener secondListener = (EventSource.EventListener) second;
        firstListener.handle(event);
        secondListener.handle(event);
    }
}
