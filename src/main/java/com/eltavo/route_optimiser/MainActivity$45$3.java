/*
 * Dialog button callback that runs clearRoute on the owning activity, whatever dialog or action
 * triggered it.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MainActivity$45$3 implements MaterialDialog.SingleButtonCallback {
    final MainActivity$45 this$1;

    MainActivity$45$3(MainActivity$45 outer) {
        this.this$1 = outer;
    }

    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        this.this$1.this$0.clearRoute();
    }
}
