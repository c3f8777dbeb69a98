/*
 * Wraps tracker data for sending in one of two forms: a single payload with one timestamp, or many
 * payloads merged into one payload_data envelope that keeps all their timestamps. In both forms
 * the user agent is read from a payload's "ua" entry.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tracking.Payload;
import tracking.ScreenViewEvent;
import tracking.TrackerPayload;

public final class TrackedEvent
{
    public final TrackerPayload event;
    public final boolean deferred;
    public final List<Long> timestamps;
    public final String userAgent;

    public TrackedEvent(TrackerPayload event, long time, boolean deferred) {
        ArrayList<Long> list = new ArrayList<>();
        list.add(time);
        this.timestamps = list;
        this.event = event;
        this.deferred = deferred;
        this.userAgent = (String) event.getMap().get("ua");
    }
	
	public TrackedEvent(ArrayList<TrackerPayload> events, ArrayList<Long> timestamps) {
		String ua = null;
		ArrayList<Map<String, Object>> eventList = new ArrayList<>();
		for (TrackerPayload event : events) {
			eventList.add(event.getMap());
			// This is overwritten on each pass, so the last event's "ua" wins, and an empty list
			// leaves it null.
			ua = (String) event.getMap().get("ua");
		}
		
		this.event = new Payload();
		((Payload) this.event).addMap(new ScreenViewEvent(
			"iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4",
			eventList).fields);
		this.timestamps = timestamps;
		this.userAgent = ua;
		// A merged batch is never marked deferred.
		this.deferred = false;
	}
}
