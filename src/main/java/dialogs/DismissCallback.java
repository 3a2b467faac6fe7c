/*
 * Dismiss listener that runs the given Kotlin block each time the dialog is dismissed. It fails
 * with a null check first if the block is missing.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DismissCallback implements DialogInterface.OnDismissListener {

  public final Function0 block;

  public DismissCallback(Function0 block) {
    this.block = block;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter(this.block, "$block");
    this.block.invoke();
  }
}
