package dialogs;

import android.content.DialogInterface;

import qk.a_2;

import rk.g_2;

public final class DismissCallback implements DialogInterface.OnDismissListener {

  public final a_2 block;

  public DismissCallback(a_2 function0) {
    this.block = function0;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    a_2 function0 = this.block;
    g_2.f(function0, "$block");
    function0.invoke();
  }
}
