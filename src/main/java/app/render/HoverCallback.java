/*
 * Callback that is given a motion event and answers with a boolean.
 */
package app.render;

import android.view.MotionEvent;

public interface HoverCallback {
    boolean onTouch(MotionEvent motionEvent);
}
