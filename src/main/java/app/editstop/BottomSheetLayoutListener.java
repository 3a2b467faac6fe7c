package app.editstop;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.veltavik.ui.edit.EditStopBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * On each layout change, the sheet's peek height is set to the current height of the content view,
 * so the collapsed sheet tracks its content.
 */
public final class BottomSheetLayoutListener implements View.OnLayoutChangeListener {

    public final EditStopBottomSheetFragment sheetFragment;

    public BottomSheetLayoutListener(EditStopBottomSheetFragment sheetFragment) {
        this.sheetFragment = sheetFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        EditStopBottomSheetFragment fragment = sheetFragment;
        Dialog dialog = fragment.getDialog();
        com.google.android.material.bottomsheet.a_2 sheetDialog = dialog instanceof com.google.android.material.bottomsheet.a_2 ? (com.google.android.material.bottomsheet.a_2) dialog : null;
        if (sheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = sheetDialog.b();
            if (behavior != null) {
                // The true argument asks the behavior to animate the change in peek height.
                behavior.m(fragment.getLayout4().contentView.getHeight(), true);
            }
        }
    }
}
