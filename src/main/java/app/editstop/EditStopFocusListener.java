/*
 * Routes focus changes from views in two different screens through one listener class, with kind
 * choosing which screen is handled.
 */
package app.editstop;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.veltavik.ui.edit.EditStopBottomSheetFragment;
import com.veltavik.ui.edit.EditStopFragment;
import com.veltavik.ui.feedback.FeedbackFragment;

/**
 * Focus change listener that expands the bottom sheet when a field in EditStopFragment gains focus,
 * or passes the focus change on to FeedbackFragment.
 */
public final class EditStopFocusListener implements View.OnFocusChangeListener {

    public final Fragment fragment;
    /**
     * 0 means the held fragment is an EditStopFragment, and any other value means it is a
     * FeedbackFragment. A mismatched pair throws ClassCastException on the first focus change.
     */
    public final int kind;

    public EditStopFocusListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0 -> {
                EditStopFragment fragment = (EditStopFragment) this.fragment;
                // Losing focus does nothing for this kind. Gaining focus acts only when the
                // fragment sits inside an EditStopBottomSheetFragment whose dialog passes the
                // instanceof check below; otherwise the event is ignored.
                if (hasFocus) {
                    Fragment parentFragment = fragment.getParentFragment();
                    EditStopBottomSheetFragment editStopBottomSheetFragment = parentFragment instanceof EditStopBottomSheetFragment ? (EditStopBottomSheetFragment) parentFragment : null;
                    if (editStopBottomSheetFragment != null) {
                        Dialog dialog = editStopBottomSheetFragment.getDialog();
                        com.google.android.material.bottomsheet.a_2 sheetDialog = dialog instanceof com.google.android.material.bottomsheet.a_2 ? (com.google.android.material.bottomsheet.a_2) dialog : null;
                        if (sheetDialog != null) {
                            sheetDialog.b().n(3);
                        }
                    }
                }
            }
            // The FeedbackFragment handler receives the focus state both when focus is gained and
            // when it is lost.
            default -> FeedbackFragment.handleFocusChange((FeedbackFragment) this.fragment, hasFocus);
        }
    }
}
