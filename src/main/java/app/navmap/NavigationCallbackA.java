/*
 * Wraps a Function1 callback as a MapDelegate.ClickListener; its constructor only stores the
 * callback.
 */
package app.navmap;

import app.map.MapDelegate;

import functions.Function1;

public final class NavigationCallbackA implements MapDelegate.ClickListener {
    public final Function1 callback;

    public NavigationCallbackA(Function1 callback) {
        this.callback = callback;
    }
}
