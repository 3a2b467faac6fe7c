package com.google.android.libraries.navigation.internal.providers4;

import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.model.Model;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.events.BusEvent;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link Provider} which caches one object per key of the current
 * {@link NavigationContext} and forgets the last returned object whenever
 * an event is observed.
 */
public final class CachingProvider<T extends Model> implements Provider<T>, Observer<BusEvent> {

  private final NavigationContext key;
  private final Function2<NavigationContext, T> creator;

  /**
   * Objects created so far, by key. Guarded by itself.
   */
  private final Map<String, T> cache;

  /**
   * Volatile so that a value written by load, or the null written by onChanged on the event
   * thread, is seen by threads calling get without taking the lock. Null means no current value.
   */
  private volatile T cached = null;

  public CachingProvider(
      EventBus eventBus,
      NavigationContext key,
      Function2<NavigationContext, T> creator) {
    this.key = key;
    this.creator = creator;
    this.cache = new HashMap<String, T>();

    // Registers this object while the constructor is still running, so an event can clear cached
    // before construction ends. That is harmless, because cached starts as null.
    eventBus.getObservable().addPendingObserver(this, DirectExecutor.INSTANCE);
  }

  /**
   * Returns the object cached for the current key, creating it with the key's value only the first
   * time that key is seen. Entries are never removed, so after a flush an earlier key gets its old
   * object back.
   */
  private T load() {
    NavigationContext.Key k = key.getExtension(creator);
    // The lookup, the insert and the write of cached happen under one lock. Two callers asking for
    // a new key therefore agree on a single object.
    synchronized(cache) {
      Model value = cache.get(k.getKey());
      if (value == null) {
        value = k.getValue();
        ((Map) cache).put(k.getKey(), value);
      }
      cached = (T) value;
      return (T) value;
    }
  }

  @Override
  public T get() {
    // Reads the volatile field once into a local, so a flush arriving between the null check and
    // the return cannot make this method return null.
    T cached = this.cached;
    if (cached == null) {
      cached = load();
    }
    return cached;
  }

  /**
   * Runs on the posting thread through DirectExecutor. It clears only the fast-path field and
   * leaves the map as it is.
   */
  @Override
  public void onChanged(Observable<BusEvent> eventObservable) {
    // Flush the value we have just cached.  The next time |get| is called, the
    // caller will get a newly-computed value.
    cached = null;
  }
}
