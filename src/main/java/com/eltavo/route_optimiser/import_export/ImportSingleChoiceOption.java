/*
 * A row with a radio button, a title and an example line, used where exactly one column may be
 * picked. Unlike the checkbox row it sets no click listener of its own, so whoever holds the rows
 * must select one and clear the others.
 */
package com.eltavo.route_optimiser.import_export;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

public class ImportSingleChoiceOption extends ConstraintLayout{

    RadioButton radioButton;
    TextView titleTextview;
    TextView exampleTextView;

    int position;

    String title;
    String examples;
    boolean optionSelected;

    /**
     * Inflates nothing; the radio button and text views stay null.
     */
    public ImportSingleChoiceOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImportSingleChoiceOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this view and takes the radio and text views from it; title and
     * example text come from later setter calls.
     */
    public ImportSingleChoiceOption(Context context, int position) {
        super(context);


        View view = LayoutInflater.from(context).inflate(R.layout.import_single_choice_option,this,true);

        radioButton = view.findViewById(R.id.import_option_radio);
        titleTextview = view.findViewById(R.id.import_option_title);
        exampleTextView = view.findViewById(R.id.import_option_example);

        titleTextview.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));
        exampleTextView.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));

        if(getTitle() != null && getExamples() != null){
            titleTextview.setText(title);
            exampleTextView.setText(examples);
        }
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

    public void setExamples(String examples) {
        this.examples = examples;
        if( exampleTextView != null)
            exampleTextView.setText(examples);
    }

    /**
     * Sets the flag and the radio together; needs the radio from the position constructor.
     */
    public void setOptionSelected(boolean optionSelected) {
        this.optionSelected = optionSelected;
        radioButton.setChecked(optionSelected);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The text is also kept in the field so a call made before inflation is not lost.
     */
    public void setTitle(String title) {
        this.title = title;
        if(titleTextview != null)
            titleTextview.setText(title);
    }
}
