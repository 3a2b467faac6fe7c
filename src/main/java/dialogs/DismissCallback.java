package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DismissCallback implements DialogInterface.OnDismissListener {

  public final Function0 block;

  public DismissCallback(Function0 function0) {
    this.block = function0;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    Function0 function0 = this.block;
    Intrinsics.checkNotNullParameter(function0, "$block");
    function0.invoke();
  }
}
