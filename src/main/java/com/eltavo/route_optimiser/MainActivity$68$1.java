/*
 * Handles the send-route button of the dialog shown by MainActivity$68.onFailure; it calls
 * exportRouteToGPX(true) on the activity.
 */
package com.eltavo.route_optimiser;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MainActivity$68$1 implements MaterialDialog.SingleButtonCallback {
    final /* synthetic */ MainActivity$68 this$1;

    MainActivity$68$1(MainActivity$68 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        this.this$1.activity.exportRouteToGPX(true);
    }
}
