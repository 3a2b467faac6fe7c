/*
 * Dialog button callback that calls MainActivity.access$4900 with the owning activity and true,
 * and ignores the dialog and action passed in.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MainActivity$45$2 implements MaterialDialog.SingleButtonCallback {
    final MainActivity$45 this$1;

    MainActivity$45$2(MainActivity$45 outer) {
        this.this$1 = outer;
    }

    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        MainActivity.access$4900(this.this$1.this$0, true);
    }
}
