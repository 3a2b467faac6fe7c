package app.importer;

import android.view.View;

import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.kit.ui.extensions.ViewExtensionsKt;
import com.veltavik.ui.edit.EditStopBottomSheetFragment;
import com.veltavik.ui.edit.EditStopFragment;

import navigation.Destinations;

/**
 * One listener class handles several unrelated click targets. kind chooses how action is cast, so
 * the kind passed in must match the type of the object given.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object action;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Toggles the stored flag first and then mirrors it onto the box, so the two always
            // stay in sync.
            case 0 -> {
                CheckboxOptionView option = (CheckboxOptionView) action;
                option.checked = !option.checked;
                option.checkBox.setChecked(option.checked);
            }
            case 1 -> {
                EditStopBottomSheetFragment fragment = (EditStopBottomSheetFragment) action;
                fragment.tracker.track(DriverEvents.EditStopSheetClicked.INSTANCE);
                ViewExtensionsKt.navigate(fragment, Destinations.target, true);
            }
            case 2 -> EditStopFragment.handleClick(
                    (EditStopFragment) action);
            // The chat SDK's own click handlers stood here (its screens are not built); any other
            // kind does nothing.
            default -> {
            }
        }
    }

    public SwitchClickListener(Object obj, int type) {
        this.kind = type;
        this.action = obj;
    }
}
