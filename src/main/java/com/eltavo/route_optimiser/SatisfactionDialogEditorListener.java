/*
 * Editor-action listener that holds a SatisfactionDialog; it always returns false, so it never
 * consumes the action.
 */
package com.eltavo.route_optimiser;

import android.view.KeyEvent;
import android.widget.TextView;

class SatisfactionDialogEditorListener implements TextView.OnEditorActionListener {

    final SatisfactionDialog dialog;

    SatisfactionDialogEditorListener(SatisfactionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
