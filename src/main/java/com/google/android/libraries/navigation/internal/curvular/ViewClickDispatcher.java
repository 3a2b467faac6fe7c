/*
 * Multiplexes one view's click and long-click events to listeners stored per ExtraKey, so several
 * bindings can each own a listener on the same view. attachTo installs one dispatcher per view,
 * kept in the CLICK_DISPATCHER tag, and setListener wraps bound values into BoundClickListener or
 * ModelClickListener before storing them. Dispatch runs over a copy of the listeners.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public final class ViewClickDispatcher implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Identity maps, created on the first put; keys compare by reference, so two equal but
     * distinct keys hold separate listeners.
     */
    private Map<ExtraKey<View.OnClickListener>, View.OnClickListener> clickListeners;
    private Map<ExtraKey<View.OnClickListener>, View.OnLongClickListener> longClickListeners;

    /**
     * Reuses the dispatcher already held in the tag, so repeated calls never stack listeners.
     */
    public static final ViewClickDispatcher attachTo(View view) {
        ViewClickDispatcher viewClickDispatcher = (ViewClickDispatcher) view.getTag(Tags.CLICK_DISPATCHER);
        if (viewClickDispatcher != null) {
            return viewClickDispatcher;
        }
        // Registering a long-click listener makes the view long-clickable, so the earlier flag is
        // read first and a view that was not long-clickable is set back.
        boolean isLongClickable = view.isLongClickable();
        ViewClickDispatcher viewClickDispatcher2 = new ViewClickDispatcher();
        view.setOnClickListener(viewClickDispatcher2);
        view.setOnLongClickListener(viewClickDispatcher2);
        view.setTag(Tags.CLICK_DISPATCHER, viewClickDispatcher2);
        if (!isLongClickable) {
            view.setLongClickable(false);
        }
        return viewClickDispatcher2;
    }

    @Override
    public final void onClick(View view) {
        Map<ExtraKey<View.OnClickListener>, View.OnClickListener> map = this.clickListeners;
        if (map != null) {
            // The copy lets a listener add or remove listeners during dispatch without disturbing
            // this loop.
            Iterator<View.OnClickListener> it = ImmutableList.copyOf(map.values()).iterator();
            while (it.hasNext()) {
                it.next().onClick(view);
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        Map<ExtraKey<View.OnClickListener>, View.OnLongClickListener> map = this.longClickListeners;
        if (map == null) {
            return false;
        }
        // Returns true, consuming the long click, whenever at least one listener is registered,
        // whatever each listener returns; a null or empty map gives false.
        ImmutableList<View.OnLongClickListener> listeners = ImmutableList.copyOf(map.values());
        Iterator<View.OnLongClickListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onLongClick(view);
        }
        return !listeners.isEmpty();
    }

    /**
     * Null removes the key's listener; OnClickListener is checked first, so an object that is also
     * a ViewAction is wrapped as a plain listener. Any other type returns false and leaves the map
     * unchanged.
     */
    public final Boolean setListener(ExtraKey<View.OnClickListener> extraKey, Object obj, View view) {
        if (obj == null) {
            putClickListener(extraKey, null);
            return true;
        } else if (obj instanceof View.OnClickListener) {
            putClickListener(extraKey, new BoundClickListener(view, obj));
            return true;
        } else if (!(obj instanceof ViewModel2.ViewAction)) {
            return false;
        } else {
            putClickListener(extraKey, new ModelClickListener(view, obj));
            return true;
        }
    }

    /**
     * A null listener removes the key and never creates the map.
     */
    public final void putClickListener(ExtraKey<View.OnClickListener> extraKey, View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            Map<ExtraKey<View.OnClickListener>, View.OnClickListener> map = this.clickListeners;
            if (map != null) {
                map.remove(extraKey);
                return;
            }
            return;
        }
        if (this.clickListeners == null) {
            this.clickListeners = new IdentityHashMap<>();
        }
        this.clickListeners.put(extraKey, onClickListener);
    }

    public final void putLongClickListener(ExtraKey<View.OnClickListener> extraKey, View.OnLongClickListener onLongClickListener) {
        if (onLongClickListener == null) {
            Map<ExtraKey<View.OnClickListener>, View.OnLongClickListener> map = this.longClickListeners;
            if (map != null) {
                map.remove(extraKey);
                return;
            }
            return;
        }
        if (this.longClickListeners == null) {
            this.longClickListeners = new IdentityHashMap<>();
        }
        this.longClickListeners.put(extraKey, onLongClickListener);
    }
}
