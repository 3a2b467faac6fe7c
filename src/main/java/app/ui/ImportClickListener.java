package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import app.config.AppConstants;
import app.navigation2.StopSummary;

import com.veltavik.components.bubble.navigation.ExternalNavigationSpringboardManager;
import com.veltavik.importer.ImportActivity;
import com.veltavik.importer.ImportViewPagerHeaderMapFragment;
import com.veltavik.importer.PagerNavigationListener;
import com.veltavik.kit.ui.dialog.CircuitDialog;
import com.veltavik.ui.edit.EditStopFragment;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;
import io.intercom.android.sdk.helpcenter.component.HelpCenterUiComponentsKt;
import io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder;
import io.intercom.android.sdk.homescreen.HomeFragmentBase;

import java.util.Objects;

import functions.Function1;

import runtime.Intrinsics;

/**
 * kind picks the action and fixes the type target must have. A mismatch fails with
 * ClassCastException on click.
 */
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
            switch (this.kind) {
                case 0: {
                    ExternalNavigationSpringboardManager manager = (ExternalNavigationSpringboardManager) this.target;
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    manager.springboard.setExpanded(false);
                    StopSummary stopSummary = manager.getSelectedStop();
                    if (stopSummary != null) {
                        PendingIntent allStopsIntent = stopSummary.allStopsIntent;
                        if (allStopsIntent != null) {
                            // A cancelled PendingIntent throws CanceledException, which propagates
                            // unwrapped through the catch below.
                            allStopsIntent.send();
                        }
                    }
                    return;
                }
                case 1: {
                    ImportActivity importActivity = (ImportActivity) this.target;
                    Objects.requireNonNull(importActivity);
                    // The help view is started before finish(), so the import screen closes only
                    // after the launch has been requested.
                    importActivity.startActivity(new Intent("android.intent.action.VIEW", AppConstants.IMPORT_HELP_URI));
                    importActivity.finish();
                    return;
                }
                case 2:
                    ((PagerNavigationListener) ((ImportViewPagerHeaderMapFragment) this.target).listener).advanceToNextPage();
                    return;
                case 3: {
                    CircuitDialog circuitDialog = (CircuitDialog) this.target;
                    Intrinsics.checkNotNullParameter(circuitDialog, "this$0");
                    // The tertiary listener runs whether or not the dialog is then dismissed.
                    // Dismissal depends on ready alone.
                    Function1 tertiaryListener = circuitDialog.tertiaryListener;
                    if (tertiaryListener != null) {
                        tertiaryListener.invoke(circuitDialog);
                    }
                    if (circuitDialog.ready) {
                        circuitDialog.dismiss();
                    }
                    return;
                }
                case 4:
                    EditStopFragment.onSecondaryClick((EditStopFragment) this.target);
                    return;
                case 5:
                    IntercomCarouselActivity.l((IntercomCarouselActivity) this.target, v);
                    return;
                case 6:
                    ArticleFragment.e((ArticleFragment) this.target, v);
                    return;
                case 7:
                    HelpCenterUiComponentsKt.c((Activity) this.target, v);
                    return;
                case 8:
                    FullHelpCenterViewHolder.a((FullHelpCenterViewHolder) this.target, v);
                    return;
                // Covers every kind other than 0 to 8, which requires a HomeFragmentBase target.
                default:
                    HomeFragmentBase.d((HomeFragmentBase) this.target, v);
                    return;
            }
        } catch (Throwable e) {
            // Checked exceptions pass through unchanged, not wrapped in a RuntimeException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as PendingIntent.CanceledException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
