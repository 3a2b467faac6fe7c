/*
 * Routes map events to listeners grouped by kind. Each kind has its own ListenerRegistry. An add
 * method registers a listener together with an Executor, and the matching post method wraps the
 * event in a new notifier object whose accept casts a listener to that kind's interface and
 * invokes its callback. Tap listeners are kept apart in a ListenerCollection and take no executor.
 * Every collection is created once in the constructor and held in a final field.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.ws.ListenerRegistry;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.mapevents.MapTapListener;
import com.google.android.libraries.navigation.internal.mapevents.SortedEntry;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.Executor;

/** Dispatches various map events. */
public class MapEventDispatcher {
	private static final Logger2 logger = Logger2.forPath("com/google/android/libraries/navigation/internal/rs/k");
	/**
	 * There is one registry per listener kind. Each type parameter matches the cast in the
	 * corresponding notifier, so a registry must hold only listeners of that interface.
	 */
	private final ListenerRegistry<ZoomListener> zoomListeners;
	private final ListenerRegistry<ResetListener> resetListeners;
	private final ListenerRegistry<IdleListener> idleListeners;
	private final ListenerRegistry<MapTypeListener> mapTypeListeners;
	private final ListenerRegistry<ViewportListener> viewportListeners;
	private final ListenerRegistry<CameraListener> cameraListeners;

	/**
	 * Tap listeners live in a ListenerCollection instead of a registry, so they carry no executor.
	 */
	private final ListenerCollection<MapTapListener> mapTapListeners;
	/**
	 * Entries are ordered by SortedEntry.COMPARATOR, and entries that compare as equal count as
	 * duplicates. The wrapper locks each single call, but iterating still needs a manual lock on
	 * the set.
	 */
	private final SortedSet<SortedEntry> sortedEntries;
	private final ListenerRegistry<EventListener> eventListeners;

	/**
	 * Every field is filled here, so no add, post or remove call can see a null collection.
	 */
	public MapEventDispatcher() {
		this.zoomListeners = new ListenerRegistry<>();
		this.resetListeners = new ListenerRegistry<>();
		this.idleListeners = new ListenerRegistry<>();
		// Constructed but never stored.
		new ListenerRegistry<>();
		this.mapTypeListeners = new ListenerRegistry<>();
		this.viewportListeners = new ListenerRegistry<>();
		this.cameraListeners = new ListenerRegistry<>();
		this.mapTapListeners = new ListenerCollection<MapTapListener>();
		this.sortedEntries = Collections.synchronizedSortedSet(
				new TreeSet<SortedEntry>(SortedEntry.COMPARATOR));
		this.eventListeners = new ListenerRegistry<>();
	}

	/**
	 * The add methods differ only in which registry they use; each one pairs the listener with the
	 * executor given.
	 */
	public final void addViewportListener(
			final ViewportListener listener, final Executor executor) {
		this.viewportListeners.register(listener, executor);
	}

	public final void addEventListener(
			final EventListener listener, final Executor executor) {
		this.eventListeners.register(listener, executor);
	}

	public final void addCameraListener(
			final CameraListener listener, final Executor executor) {
		this.cameraListeners.register(listener, executor);
	}

	/**
	 * Appends to the tap listener list rather than replacing it. Two calls with the same listener
	 * leave two entries, and a null argument throws NullPointerException from the deque.
	 */
	public void setMapTapListener(final MapTapListener mapTapListener) {
		ListenerCollection<MapTapListener> mapTapListeners = this.mapTapListeners;
		mapTapListeners.size();
		mapTapListeners.add(mapTapListener);
	}

	public final void addMapTypeListener(
			final MapTypeListener listener, final Executor executor) {
		this.mapTypeListeners.register(listener, executor);
	}

	public final void addZoomListener(
			final ZoomListener listener, final Executor executor) {
		this.zoomListeners.register(listener, executor);
	}

	/**
	 * Each post builds a fresh notifier that holds the event and hands it to the matching
	 * registry. The notifier passes that same event reference on every accept call.
	 */
	public final void postViewportChange(final ViewportEvent viewport) {
		this.viewportListeners.dispatch(new ViewportNotifier(viewport));
	}

	/**
	 * IdleNotifier and ResetNotifier call listener methods that take no event, so their event
	 * argument reaches no listener.
	 */
	public final void postIdle(final IdleEvent idle) {
		this.idleListeners.dispatch(new IdleNotifier(idle));
	}

	public final void postEvent(final Event event) {
		this.eventListeners.dispatch(new EventNotifier(event));
	}

	public final void postCameraUpdate(final CameraUpdate cameraUpdate) {
		this.cameraListeners.dispatch(new CameraNotifier(cameraUpdate));
	}

	public final void postMapType(final MapTypeEvent mapType) {
		this.mapTypeListeners.dispatch(new MapTypeNotifier(mapType));
	}

	public final void postZoom(final ZoomLevelEvent zoom) {
		this.zoomListeners.dispatch(new ZoomNotifier(zoom));
	}

	public final void postReset(final ResetEvent reset) {
		this.resetListeners.dispatch(new ResetNotifier(reset));
	}

	/**
	 * Each remove asks the matching registry to unregister the listener; no executor is needed to
	 * identify it.
	 */
	public final void removeViewportListener(final ViewportListener listener) {
		this.viewportListeners.unregister(listener);
	}

	public final void removeEventListener(final EventListener listener) {
		this.eventListeners.unregister(listener);
	}

	public final void removeCameraListener(final CameraListener listener) {
		this.cameraListeners.unregister(listener);
	}

	public final void removeMapTypeListener(final MapTypeListener listener) {
		this.mapTypeListeners.unregister(listener);
	}

	public final void removeZoomListener(final ZoomListener listener) {
		this.zoomListeners.unregister(listener);
	}

	/**
	 * Delegates to ListenerCollection.remove, which drops only one occurrence. A listener added
	 * twice needs two calls, and a null argument throws NullPointerException.
	 */
	public void removeMapTapListener(final MapTapListener mapTapListener) {
		this.mapTapListeners.remove(mapTapListener);
	}

	/**
	 * These are the callback interfaces, one per registry; each notifier casts the listener object
	 * to one of them before calling it.
	 */
	public interface ZoomListener {
		void onZoomChanged(ZoomLevelEvent zoom);
	}

	public interface ResetListener {
		void onReset();
	}

	public interface IdleListener {
		void onIdle();
	}

	public interface MapTypeListener {
		void onMapTypeChanged(MapTypeEvent mapType);
	}

	public interface ViewportListener {
		void onViewportChanged(ViewportEvent viewport);
	}

	public interface CameraListener {
		void onCameraUpdate(CameraUpdate cameraUpdate);
	}

	/**
	 * Receives every Event subclass posted through postEvent, so implementations can tell the
	 * kinds apart with instanceof or getAs.
	 */
	public interface EventListener {
		void onEvent(Event event);
	}
}
