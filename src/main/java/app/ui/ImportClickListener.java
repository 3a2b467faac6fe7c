/*
 * Dispatches clicks on the import screens and on a dialog's tertiary button, choosing the action
 * by kind. Unhandled kinds are silently ignored.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import app.config.AppConstants;
import com.veltavik.importer.ImportActivity;
import com.veltavik.importer.ImportViewPagerHeaderMapFragment;
import com.veltavik.importer.PagerNavigationListener;
import com.veltavik.kit.ui.dialog.CircuitDialog;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ImportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ImportClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Kind 0 and any kind above 3 reach default and do nothing.
            switch (this.kind) {
                // Kind 0, the springboard's all-stops button, is the springboard manager's own.
                case 1: {
                    ImportActivity importActivity = (ImportActivity) this.target;
                    // A null activity throws NullPointerException here, before any intent is
                    // started.
                    Objects.requireNonNull(importActivity);
                    importActivity.startActivity(new Intent("android.intent.action.VIEW", AppConstants.INSTANCE.getSpreadsheetHelpUrl()));
                    // Closes the import screen once the help URL has been handed off in a VIEW
                    // intent.
                    importActivity.finish();
                    return;
                }
                // Moves the pager forward without changing any option selection.
                case 2:
                    ((PagerNavigationListener) ((ImportViewPagerHeaderMapFragment) this.target).listener).advanceToNextPage();
                    return;
                case 3: {
                    CircuitDialog circuitDialog = (CircuitDialog) this.target;
                    Intrinsics.checkNotNullParameter(circuitDialog, "this$0");
                    // The tertiary listener is optional and runs before the dismiss check. Even
                    // when getReady is false the listener still runs, but the dialog stays open.
                    Function1 tertiaryListener = circuitDialog.getTertiaryListener();
                    if (tertiaryListener != null) {
                        tertiaryListener.invoke(circuitDialog);
                    }
                    if (circuitDialog.getReady()) {
                        circuitDialog.dismiss();
                    }
                    return;
                }
                // The chat SDK's own click handlers stood here (its screens are not built), and the
                // edit stop screen's kind 4 (it sets its own listener); any other kind does nothing.
                default:
                    return;
            }
        } catch (Throwable e) {
            // Rethrows the caught throwable itself, unwrapped, so callers see the original
            // exception type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as PendingIntent.CanceledException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The declared return value is never produced.
        throw (T) thrown;
    }
}
