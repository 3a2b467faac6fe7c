package app.importer;

import android.view.View;

import com.veltavik.analytics.tracking.DriverEvents;
import com.veltavik.kit.ui.extensions.ViewExtensionsKt;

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
            // The chat SDK's own click handlers stood here (its screens are not built), and the edit
            // stop screens' kinds 1 and 2 (those screens set their own listeners); any other kind
            // does nothing.
            default -> {
            }
        }
    }

    public SwitchClickListener(Object action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
