/*
 * Routes one click to one of several screens, choosing the action by kind. target must have the
 * type that kind expects.
 */
package app.ui;

import android.view.View;

import app.editstop.EditStopEvent;
import app.editstop.EditStopState;
import app.model.Stop;

import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.components.bubble.navigation.ExternalNavigationSpringboardManager;
import com.veltavik.ui.edit.EditStopFragment;
import com.veltavik.ui.edit.EditStopViewModel;
import com.veltavik.ui.search.AddressPickerArgs;
import com.veltavik.ui.setup.MelmeVanFragment;

import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.homescreen.ConversationHistoryViewHolder;

import route.RouteDialog;

import runtime.Intrinsics;

public final class EditStopClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EditStopClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // kind picks both the action and the cast applied to target; a mismatched target throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                ExternalNavigationSpringboardManager manager = (ExternalNavigationSpringboardManager) this.target;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // Expands the springboard panel.
                manager.springboard.setExpanded(true);
                return;
            }
            case 1: {
                RouteDialog routeDialog = (RouteDialog) this.target;
                Intrinsics.checkNotNullParameter(routeDialog, "this$0");
                // Runs the dialog's stored action with no arguments.
                routeDialog.action.invoke();
                return;
            }
            case 2: {
                EditStopFragment editStopFragment = (EditStopFragment) this.target;
                Intrinsics.checkNotNullParameter(editStopFragment, "this$0");
                EditStopViewModel model = editStopFragment.getViewModel();
                Stop stop = ((EditStopState) model.getCurrentState()).stop;
                // With no stop in the current state, nothing is tracked or emitted and the click
                // is ignored.
                if (stop != null) {
                    model.eventTracker.track(DriverEvents.ChangeAddressClicked.INSTANCE);
                    // Tracks the click first, then emits an event that carries the resolved place
                    // and the stop's location for the address picker.
                    model.emit(new EditStopEvent.OpenChangeAddress(new AddressPickerArgs(model.placeManager.resolvePlace(stop), stop.location)));
                }
                return;
            }
            case 3: {
                MelmeVanFragment melmeVanFragment = (MelmeVanFragment) this.target;
                Intrinsics.checkNotNullParameter(melmeVanFragment, "this$0");
                // Asks the setup screen's view model to reset the route name.
                melmeVanFragment.getViewModel().resetRouteName();
                return;
            }
            case 4:
                IntercomArticleSearchActivity.l((IntercomActivityArticleSearchBinding) this.target, v);
                return;
            // Every kind other than 0 to 4 lands here, so target must then be a
            // ConversationHistoryViewHolder.
            default:
                ConversationHistoryViewHolder.b((ConversationHistoryViewHolder) this.target, v);
                return;
        }
    }
}
