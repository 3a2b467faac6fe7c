package com.google.android.libraries.navigation.internal.curvular;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class that allows you to attach multiple onTouchListeners.
 *
 * <p>Usage: To attach the listener, call
 *
 * MultiTouchListener listener = MultiTouchListener.attach(anyView);
 *
 * <p>To add a touch listener to the view, call
 *
 * listener.setListener(key, myListener);
 */
public final class MultiTouchListener implements View.OnTouchListener {

  /** Keeps track of all the listeners we may need to relay touch events to. */
  private Map<ExtraKey<View.OnTouchListener>, View.OnTouchListener> listeners =
      new LinkedHashMap<ExtraKey<View.OnTouchListener>, View.OnTouchListener>();

  /** Attaches a multi motion event listener to the given view. */
  public static final MultiTouchListener attach(View view) {
    // Try to get the current motion listener if we've already attached one.
    MultiTouchListener tl = (MultiTouchListener) view.getTag(Tags.MULTI_TOUCH);
    // The tag marks a view as already wrapped, so repeated attach calls reuse one listener and
    // keep earlier registrations.
    if (tl == null) {
      // Else attach a new motion listener.
      tl = new MultiTouchListener();
      // This replaces any touch listener that was set on the view directly, without this class.
      view.setOnTouchListener(tl);
      view.setTag(Tags.MULTI_TOUCH, tl);
    }
    return tl;
  }

  /**
   * Relays any motion event to all of the listeners that have been attached to this view. If
   * any of the listeners return 'true' then 'true' is returned no matter the outcome of any other
   * listener. The listeners are iterated over a copy so that the underlying map is not modified
   * while using it.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // The copy lets a listener add or remove entries during onTouch without breaking the
    // iteration.
    ImmutableList<View.OnTouchListener> touchListeners =
        ImmutableList.copyOf(listeners.values());
    boolean consumed = false;
    for (int i = 0; i < touchListeners.size(); i++) {
       // Using |= instead of || means every listener still runs after one has consumed the event.
       consumed |= touchListeners.get(i).onTouch(v, event);
    }
    return consumed;
  }

  /**
   * Adds a touch listener under the given key. Pass null as the listener to remove it.
   */
  public final void setListener(ExtraKey<View.OnTouchListener> key, View.OnTouchListener listener) {
    if (listener == null) {
      listeners.remove(key);
    } else {
      // A key that is already present keeps its place in iteration order and only its listener
      // changes.
      listeners.put(key, listener);
    }
  }
}
