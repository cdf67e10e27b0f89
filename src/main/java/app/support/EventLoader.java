/*
 * Holds two untyped values whose meaning depends on which interface method is called. apply loads
 * stored events and their metadata from a SQLite database, and a handles a map update in a
 * location picker screen. apply first looks up the context id and reads a limited number of event
 * rows through EventCursorReader. It then queries event_metadata for those ids through
 * MultiCallback kind 1 and replaces each event that has metadata with an EventWithMetadata. For
 * apply the constructor needs an EventProcessor and a w4.r_2; for a it needs the activity and a
 * g6.a_2.
 */
package app.support;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.ixvadex.cablevision.features.renew.SelectScooterLocationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements EventProcessor.Callback, g6.a_2.a_3 {
    public final Object owner;

    public final Object input;

    public EventLoader(Object owner, Object value) {
        this.owner = owner;
        this.input = value;
    }

    @Override
    public final Object apply(Object o) {
        EventProcessor processor = (EventProcessor) this.owner;
        w4.r_2 transportContext = (w4.r_2) this.input;
        SQLiteDatabase database = (SQLiteDatabase) o;
        ArrayList events = new ArrayList();
        Long l = EventProcessor.getContextId(database, transportContext);
        // If no context row exists, events stays empty, and the metadata query below runs with the
        // clause event_id IN ().
        if (l != null) {
            // The last argument is processor.config.c() as a string, and it limits how many event
            // rows are read for this context.
            EventProcessor.tryWithCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{l.toString()}, null, null, null,
                    String.valueOf(processor.config.c())),
                    new EventCursorReader(processor, events, transportContext, 1));
        }
        HashMap map = new HashMap();
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        // Builds a comma-separated id list, so ids 7, 9 and 12 give event_id IN (7,9,12); no comma
        // follows the last id because the separator is skipped there.
        int i = 0;
        for (; i < events.size(); i++) {
            stringBuilder.append(((EventRecord) events.get(i)).getId());
            if (i < events.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        EventProcessor.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                stringBuilder.toString(), null, null, null, null), new MultiCallback(1, map));
        // Attaches the loaded metadata to each event that has some.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) listIterator.next();
            // Events with no metadata rows stay in the list unchanged.
            if (!map.containsKey(Long.valueOf(eventRecord.getId()))) {
                continue;
            }
            // The event is rebuilt through its builder so that each metadata name and value is
            // added before the event is rebuilt.
            w4.h_2.a_2 builder = eventRecord.getEvent().i();
            for (EventProcessor.Metadata next : (Set<EventProcessor.Metadata>) map.get(Long.valueOf(eventRecord.getId()))) {
                builder.a(next.key, next.value);
            }
            long eventId = eventRecord.getId();
            w4.r_2 eventContext = eventRecord.getTransportContext();
            w4.h_2 event = builder.b();
            EventWithMetadata eventWithMetadata = new EventWithMetadata(eventId, eventContext, event);
            // Replaces the element last returned by next, which keeps the list order and does not
            // disturb the iteration.
            listIterator.set(eventWithMetadata);
        }
        return events;
    }


    @Override
    public final void a() {
        SelectScooterLocationActivity activity = (SelectScooterLocationActivity) owner;
        g6.a_2 googleMap = (g6.a_2) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(googleMap, "$this_attachCenterListener");


        // Stores googleMap.c().p as the selected location and disables the select button if it
        // exists. It then starts reverse geocoding of that location.
        activity.selectedLocation = googleMap.c().p;
        View view = activity.selectButton;
        if (view != null) {
            view.setEnabled(false);
        }
        activity.reverseGeocode(activity.selectedLocation);
    }
}
