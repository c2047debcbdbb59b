/*
 * Immutable record of one event's name, origin, app id, timestamp and parameters; the constructor
 * rejects an empty name or app id and a null params object, while origin is not checked.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class EventRecord {

	public final String name;
	public final String origin;
	public final String appId;
	public final long timestamp;
	public final Object params;

	public EventRecord(String name, String origin, String appId, long timestamp, Object params) {
		Preconditions.checkNotEmpty(name);
		Preconditions.checkNotEmpty(appId);
		Preconditions.checkNotNull(params);
		this.name = name;
		this.origin = origin;
		this.appId = appId;
		this.timestamp = timestamp;
		this.params = params;
	}
}
