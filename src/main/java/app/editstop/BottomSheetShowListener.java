/*
 * When the fragment's dialog is shown, raises the minimum height of the fragment's root view to
 * the height of the dialog window's decor view.
 */
package app.editstop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.veltavik.ui.edit.EditStopBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final EditStopBottomSheetFragment sheetFragment;

    public BottomSheetShowListener(EditStopBottomSheetFragment sheetFragment) {
        this.sheetFragment = sheetFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EditStopBottomSheetFragment fragment = sheetFragment;
        Dialog dialog = fragment.getDialog();
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            View rootView = fragment.requireView();
            Window window = sheetDialog.getWindow();
            // Only a minimum is set, so content taller than the window can still grow past it.
            rootView.setMinimumHeight(window.getDecorView().getHeight());
        }
    }
}
