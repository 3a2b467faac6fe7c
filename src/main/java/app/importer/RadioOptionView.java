/*
 * A single-choice import option row that inflates its layout into itself and keeps references to
 * the radio button and two text views. It sets no click listener of its own.
 */
package app.importer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltavo.route_optimiser.R;

public final class RadioOptionView extends ConstraintLayout {

    public boolean checked;

    public String title;
    public String example;

    public RadioButton radioButton;
    public TextView titleView;
    public TextView exampleView;

    public RadioOptionView(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.import_single_choice_option, this, true);

        radioButton = view.findViewById(R.id.import_option_radio);
        titleView = view.findViewById(R.id.import_option_title);
        exampleView = view.findViewById(R.id.import_option_example);

        if(this.title != null && this.example != null) {
            this.titleView.setText(this.title);
            this.exampleView.setText(this.example);
        }

    }

    /**
     * Writes the same value to the field and the button, so the two stay in step when changed
     * through here. OptionClickListener calls this on every option in a container to leave only
     * the clicked one checked.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        this.radioButton.setChecked(checked);
    }
}
