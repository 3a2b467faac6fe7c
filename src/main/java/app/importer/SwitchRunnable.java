package app.importer;

import com.veltavik.importer.ImportViewPagerHeaderMapFragment;
import com.veltavik.importer.PagerNavigationListener;

import io.intercom.android.sdk.IntercomStatusCallback;

/**
 * Multiplexed runnable whose kind selects both the cast of action and the work done. Any kind
 * other than 0 is treated as an IntercomStatusCallback (Firestore's and Messaging's internal
 * kinds 1 to 4 stood here; those libraries are stand-ins).
 */
public final class SwitchRunnable implements Runnable {
    public final Object action;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> ((PagerNavigationListener) ((ImportViewPagerHeaderMapFragment) action).listener).advanceToNextPage();
            default -> ((IntercomStatusCallback) action).onSuccess();
        }
    }

    public SwitchRunnable(Object action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
