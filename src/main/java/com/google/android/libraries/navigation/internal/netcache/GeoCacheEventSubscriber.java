/*
 * Routes bus events to a GeoHeaderCollector. subscribe() registers the collector together with
 * three subscribers, one each for CacheInfoEvent, ZoneInfoEvent and EntryEvent. Each subscriber
 * carries a kind tag, and dispatch() switches on it to cast the event and call the matching
 * collector handler.
 */
package com.google.android.libraries.navigation.internal.netcache;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.eo.CacheInfoEvent;
import com.google.android.libraries.navigation.internal.eo.EntryEvent;
import com.google.android.libraries.navigation.internal.eo.ZoneInfoEvent;
import com.google.android.libraries.navigation.internal.je.ConfigProvider;
import com.google.android.libraries.navigation.internal.je.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class GeoCacheEventSubscriber<T> extends SubscriberBase<T> {
	/**
	 * 0 means cache info, 1 zone info and 2 entry; subscribe() is the only place instances are
	 * built, so no other value is created.
	 */
	private final int kind;

	private GeoCacheEventSubscriber(int kind, Class<? extends SubclassMarker> markerClass, T target) {
		super(markerClass, target);
		this.kind = kind;
	}

	@Override
	public final void dispatch(SubclassMarker event) {
		switch (this.kind) {
			case 0:
				((GeoHeaderCollector) this.target).onCacheInfo((CacheInfoEvent) event);
				break;
			case 1:
				((GeoHeaderCollector) this.target).onZoneInfo((ZoneInfoEvent) event);
				break;
			case 2:
				((GeoHeaderCollector) this.target).onEntry((EntryEvent) event);
				break;
			default:
				// An unknown kind throws instead of silently ignoring the event.
				throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
		}
	}

	public static void subscribe(ConfigProvider configProvider, GeoHeaderCollector subscriber) {
		ep_2.a_2 builder = new ep_2.a_2<>();
		builder.b(CacheInfoEvent.class, new GeoCacheEventSubscriber(0, CacheInfoEvent.class, subscriber));
		builder.b(ZoneInfoEvent.class, new GeoCacheEventSubscriber(1, ZoneInfoEvent.class, subscriber));
		builder.b(EntryEvent.class, new GeoCacheEventSubscriber(2, EntryEvent.class, subscriber));
		// The collector is registered as the target together with all three subscribers at once.
		configProvider.register(subscriber, (ep_2) builder.a());
	}
}
