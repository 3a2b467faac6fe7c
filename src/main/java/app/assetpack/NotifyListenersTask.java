/*
 * Runnable that, while holding the b_2 monitor, calls onStateChanged on every listener in its d
 * collection.
 */
package app.assetpack;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.HashSet;
import java.util.Iterator;

import listener.AssetPackListener;

public final class NotifyListenersTask implements Runnable {
    public final com.google.android.play.core.assetpacks.b_2 manager;
    public final AssetPackState packState;

    public NotifyListenersTask(com.google.android.play.core.assetpacks.b_2 manager, AssetPackState packState) {
        this.manager = manager;
        this.packState = packState;
    }

    @Override
    public final void run() {
        com.google.android.play.core.assetpacks.b_2 lock = manager;
        synchronized(lock) {
            // Iterating over a HashSet copy means a listener that changes d from inside its
            // callback does not disturb this loop.
            for (Iterator<?> iterator = new HashSet<>(manager.d).iterator(); iterator.hasNext();) {
                AssetPackListener listener = (AssetPackListener) iterator.next();
                listener.onStateChanged();
            }

        }
    }
}
