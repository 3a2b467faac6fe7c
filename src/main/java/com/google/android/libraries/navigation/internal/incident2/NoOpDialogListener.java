/*
 * Click listener for dialog buttons whose onClick does nothing at all, for buttons needing no
 * action.
 */
package com.google.android.libraries.navigation.internal.incident2;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
