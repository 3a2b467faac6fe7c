/*
 * Reacts when a radio button in a CircuitDialog's choice list becomes checked. It stores that
 * item's index as checkedIndex and unchecks every other item, so only one stays selected. If the
 * dialog has a numberMapper, it also shows the mapped text as the selected text. Events with
 * isChecked false are ignored.
 */
package dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.veltavik.kit.ui.dialog.CircuitDialog;
import com.eltavo.route_optimiser.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final CircuitDialog dialog;

  public final int index;

  public CheckedChangeListener(CircuitDialog dialog, int index) {
    this.dialog = dialog;
    this.index = index;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    CircuitDialog dialog = this.dialog;
    int value = this.index;
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    if (isChecked) {
      dialog.checkedIndex = value;
      ViewGroup viewGroup = dialog.binding.choices;
      Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.choices");
      int childCount = viewGroup.getChildCount();
      // uncheck every other radio button in the group
      for (int i = 0; i < childCount; i++) {
        View childAt = viewGroup.getChildAt(i);
        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
        // Each child row must contain a view with id radioButton, and the cast requires it to be a
        // RadioButton.
        CompoundButton findViewById = (RadioButton) childAt.findViewById(R.id.radioButton);
        // This is a reference comparison, so only the button that fired keeps its check.
        if (!Intrinsics.areEqual(findViewById, compoundButton)) {
          findViewById.setChecked(false);
        }
      }
      Function1 function1 = dialog.numberMapper;
      if (function1 != null) {
        // The mapper turns the index into a string resource id, so it must return a valid id for
        // every index the list can hold.
        dialog.binding.setSelectedText(dialog.getContext()
        .getResources().getString(((Number) function1.invoke(Integer.valueOf(value))).intValue()));
      }
    }
  }
}
