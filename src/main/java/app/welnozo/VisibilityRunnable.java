/*
 * Holds a view and a visibility value, and applies that visibility to the view each time run() is
 * called.
 */
package app.welnozo;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final View view;
    public final int visibility;

    @Override
    public final void run() {
        this.view.setVisibility(this.visibility);
    }

    public VisibilityRunnable(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }
}
