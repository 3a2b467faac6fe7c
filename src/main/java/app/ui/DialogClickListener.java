package app.ui;

import android.app.PendingIntent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.importer.RadioOptionView;
import com.veltavik.importer.ImportViewPagerHeaderMapFragment;
import com.veltavik.importer.PagerNavigationListener;
import com.veltavik.kit.ui.dialog.CircuitDialog;
import com.veltavik.ui.login.LoginFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects both the action and the type target must have. A mismatched pair throws
 * ClassCastException on click.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        try {
            switch (this.kind) {
                // Kinds 0 and 4 click into the external navigation springboard and the stop editor, not in
                // the build yet, and kinds 6 and up into the Intercom SDK's help-center and home screens
                // (the SDK is not served); they come back as their classes do:
                // case 0: {
                // ExternalNavigationSpringboardManager manager = (ExternalNavigationSpringboardManager) this.target;
                // Intrinsics.checkNotNullParameter(manager, "this$0");
                // manager.springboard.setExpanded(false);
                // StopSummary stopSummary = manager.getSelectedStop();
                // if (stopSummary != null) {
                // PendingIntent allStopsIntent = stopSummary.allStopsIntent;
                // if (allStopsIntent != null) {
                // // send() can throw PendingIntent.CanceledException, which the catch
                // // rethrows unwrapped.
                // allStopsIntent.send();
                // }
                // }
                // return;
                // }
                case 1: {
                    AppCompatDialog dialog = (BottomSheetDialog) this.target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
                case 2: {
                    ImportViewPagerHeaderMapFragment fragment = (ImportViewPagerHeaderMapFragment) this.target;
                    // Every radio option is unchecked before advancing, so the page does not keep
                    // a stale choice.
                    for (int i = 0; i < fragment.optionContainer.getChildCount(); i++) {
                        ((RadioOptionView) fragment.optionContainer.getChildAt(i)).setChecked(false);
                    }
                    ((PagerNavigationListener) fragment.listener).advanceToNextPage();
                    return;
                }
                case 3: {
                    CircuitDialog circuitDialog = (CircuitDialog) this.target;
                    Intrinsics.checkNotNullParameter(circuitDialog, "this$0");
                    Function1 secondaryListener = circuitDialog.getSecondaryListener();
                    if (secondaryListener != null) {
                        secondaryListener.invoke(circuitDialog);
                    }
                    // The secondary listener always runs first. The dialog is dismissed only if
                    // ready is set.
                    if (circuitDialog.getReady()) {
                        circuitDialog.dismiss();
                    }
                    return;
                }
                // case 4:
                //     EditStopFragment.onPrimaryClick((EditStopFragment) this.target);
                //     return;
                case 5: {
                    LoginFragment loginFragment = (LoginFragment) this.target;
                    Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                    loginFragment.submit();
                    return;
                }
                // case 6:
                // ArticleFragment.f((ArticleFragment) this.target, v);
                // return;
                // case 7:
                // HelpCenterUiComponentsKt.a((Function0) this.target, v);
                // return;
                // // Any kind other than 0 to 7 lands here, so target must then be a
                // // HomeFragmentBase.
                // default:
                // HomeFragmentBase.e((HomeFragmentBase) this.target, v);
                // return;
                default:
                    throw new IllegalArgumentException("No click action of kind " + this.kind);
            }
        } catch (Throwable e) {
            // Rethrown as-is, with no wrapper exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as PendingIntent.CanceledException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
