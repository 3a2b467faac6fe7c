/*
 * Wraps a Function1 callback as a MapDelegate.StopClickListener; its constructor only stores the
 * callback for later use.
 */
package app.navmap;

import app.map.MapDelegate;

import functions.Function1;

public final class NavigationCallbackB implements MapDelegate.StopClickListener {
    public final Function1 callback;

    public NavigationCallbackB(Function1 callback) {
        super();
        this.callback = callback;
    }
}
