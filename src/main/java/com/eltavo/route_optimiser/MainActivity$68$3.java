/*
 * Handles the help button of the "connection between locations not found" dialog in
 * MainActivity$68 by calling the activity's help method.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MainActivity$68$3 implements MaterialDialog.SingleButtonCallback {
    final /* synthetic */ MainActivity$68 this$1;

    MainActivity$68$3(MainActivity$68 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        this.this$1.activity.help();
    }
}
