/*
 * Takes motion events, alone or with a HoverCallback, and returns a boolean.
 */
package app.render;

import android.view.MotionEvent;

public interface HoverDetector {
    boolean handleTouch(MotionEvent motionEvent);

    boolean handleTouchWith(MotionEvent motionEvent, HoverCallback hoverCallback);
}
