/*
 * A tappable row with a checkbox, a title and an example line, used where any number of columns
 * may be chosen. Tapping anywhere on the row flips optionSelected, and setOptionSelected keeps the
 * checkbox in step with that flag.
 */
package com.eltavo.route_optimiser.import_export;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

public class ImportMultiChoiceOption extends ConstraintLayout {

    CheckBox checkbox;
    TextView titleTextview;
    TextView exampleTextView;

    int position;

    String title;
    String examples;
    boolean optionSelected;


    /**
     * Inflates nothing, so the checkbox and text views stay null; setOptionSelected needs the view
     * built by the position constructor.
     */
    public ImportMultiChoiceOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImportMultiChoiceOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Title and examples are still null when the check below runs, so their text arrives through
     * later setTitle and setExamples calls.
     */
    public ImportMultiChoiceOption(Context context, int position) {
        super(context);


        View view = LayoutInflater.from(context).inflate(R.layout.import_multi_choice_option,this,true);

        checkbox = view.findViewById(R.id.import_option_checkbox);
        titleTextview = view.findViewById(R.id.import_option_title);
        exampleTextView = view.findViewById(R.id.import_option_example);

        titleTextview.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));
        exampleTextView.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));

        if(getTitle() != null && getExamples() != null){
            titleTextview.setText(title);
            exampleTextView.setText(examples);
        }

        // The row's own listener does the toggling, so a caller that sets another click listener
        // replaces this toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOptionSelected(!isOptionSelected());
            }
        });
    }


    public String getExamples() {
        return examples;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOptionSelected() {
        return optionSelected;
    }

    /**
     * The null check lets the text be stored even when no layout was inflated; the field is kept
     * either way.
     */
    public void setExamples(String examples) {
        this.examples = examples;
        if( exampleTextView != null)
            exampleTextView.setText(examples);
    }

    /**
     * The checkbox is null when an attribute-set constructor was used.
     */
    public void setOptionSelected(boolean optionSelected) {
        this.optionSelected = optionSelected;
        checkbox.setChecked(optionSelected);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
        if(titleTextview != null)
            titleTextview.setText(title);
    }
}
