/*
 * A checkable import option row. It inflates its layout into itself, keeps references to the check
 * box and two text views, and tracks its state in checked.
 */
package app.importer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltavo.route_optimiser.R;

public final class CheckboxOptionView extends ConstraintLayout {

    public boolean checked;

    public String title;
    public String example;

    public CheckBox checkBox;
    public TextView titleView;
    public TextView exampleView;

    public CheckboxOptionView(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.import_multi_choice_option, this, true);

        checkBox = view.findViewById(R.id.import_option_checkbox);
        titleView = view.findViewById(R.id.import_option_title);
        exampleView = view.findViewById(R.id.import_option_example);

        if(this.title != null && this.example != null) {
            this.titleView.setText(this.title);
            this.exampleView.setText(this.example);
        }

        // A click anywhere on the row goes to SwitchClickListener kind 0, which flips checked and
        // copies the new value to the check box, keeping the two in step.
        this.setOnClickListener(new SwitchClickListener(this, 0));

    }
}
