/*
 * Touch listener that sends touches on a radio item row to the row's radioButton, so pressing
 * anywhere on the row acts on the button.
 */
package dialogs;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.RadioItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TouchForwarder implements View.OnTouchListener {

  public final RadioItemBinding itemLayout;

  public TouchForwarder(RadioItemBinding itemLayout) {
    this.itemLayout = itemLayout;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(this.itemLayout, "$itemLayout");
    // The passed event is changed in place to the button's x and y position in its parent before
    // it is dispatched.
    motionEvent.setLocation(
        this.itemLayout.radioButton.getX(),
        this.itemLayout.radioButton.getY()
    );
    return this.itemLayout.radioButton.dispatchTouchEvent(motionEvent);
  }
}
