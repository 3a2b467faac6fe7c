/*
 * Key listener for a CircuitDialog that turns the Enter key into a click on the binding's
 * tertiaryListener view.
 */
package dialogs;

import android.view.KeyEvent;
import android.view.View;

import com.veltavik.kit.ui.dialog.CircuitDialog;

import kotlin.jvm.internal.Intrinsics;

public final class EnterKeyListener implements View.OnKeyListener {

  public final CircuitDialog dialog;

  public EnterKeyListener(CircuitDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final boolean onKey(View view, int i, KeyEvent keyEvent) {
    CircuitDialog dialog = this.dialog;
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    boolean z = true;
    // 66 is the Enter key code
    if (i != 66) {
      z = false;
    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
      dialog.binding.tertiaryListener.callOnClick();
    }
    return z;
  }
}
