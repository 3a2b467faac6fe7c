package app.importer;

import android.view.View;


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
            // Kinds 1 and 2 opened the edit-stop sheet's target and called EditStopFragment.handleClick;
            // the edit-stop screens set their own listeners and have neither. The chat SDK's own
            // click handlers stood here too (its screens are not built); any other kind does nothing.
            default -> {
            }
        }
    }

    public SwitchClickListener(Object obj, int type) {
        this.kind = type;
        this.action = obj;
    }
}
