/*
 * Keeps the bottom sheet's collapsed peek height equal to the measured height of the edit stop
 * content view. The height is read again on every layout change of the view this listener is
 * attached to.
 */
package app.editstop;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.eltavo.route_optimiser.R;
import com.veltavik.ui.edit.EditStopBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetLayoutListener implements View.OnLayoutChangeListener {

    public final EditStopBottomSheetFragment sheetFragment;

    public BottomSheetLayoutListener(EditStopBottomSheetFragment sheetFragment) {
        this.sheetFragment = sheetFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        EditStopBottomSheetFragment fragment = sheetFragment;
        Dialog dialog = fragment.getDialog();
        // A dialog that is not a BottomSheetDialog, or no dialog at all, leaves the peek height
        // unchanged.
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = sheetDialog.getBehavior();
            if (behavior != null) {
                // The second argument animates the change. requireView throws if the fragment has
                // no view at this point.
                behavior.setPeekHeight(fragment.requireView().findViewById(R.id.edit_stop_sheet_content_view).getHeight(), true);
            }
        }
    }
}
