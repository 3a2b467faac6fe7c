/*
 * Observes navigation state on the UI thread, stores each non-null value on the tile host and
 * passes it to the host's current content, if there is one.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import com.google.android.libraries.navigation.internal.navstate.NavState;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;
import com.google.android.libraries.navigation.internal.routecallout.Content;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

final class ResultListener implements Observer<NavState> {
    private final TileHost host;

    @Override
    public final void onChanged(Observable<NavState> observable) {
        ExecutorHook.UI_THREAD.verifyOnThread(true);
        NavState navState = observable.getValue();
        // A null value leaves both the host and the content with their previous state.
        if (navState == null) {
            return;
        }
        TileHost tileHost = this.host;
        tileHost.navState = navState;
        // The content reference is read and used under the host's content lock, so code holding
        // that lock cannot replace it during the call.
        synchronized (tileHost.contentLock) {
            Content content = this.host.content;
            if (content != null) {
                content.setNavState(navState);
            }
        }
    }

    public ResultListener(TileHost tileHost) {
        this.host = tileHost;
    }
}
