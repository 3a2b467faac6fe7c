/*
 * Shows one suggestion as a two-line row and reports taps to a listener. Line one is the
 * suggestion's searchText and line two its languageTag, which WaypointResolveTask fills with the
 * address text after the first comma.
 */
package com.veltavik.importer;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltavo.route_optimiser.R;

import app.importer.ImportStopQuery;

public final class SuggestionRow extends ConstraintLayout {

    public TextView line1View;
    public TextView line2View;
    public ImageView selectView;

    /**
     * May be null; the row then shows empty lines.
     */
    public ImportStopQuery suggestion;

    public interface SuggestionSelectListener {
        void onSuggestionSelected();
    }

    public SuggestionRow(Context context, ImportStopQuery suggestion, SuggestionSelectListener listener) {
        super(context);
        // Attaching to this view makes the layout's children findable on the row itself.
        LayoutInflater.from(context).inflate(R.layout.suggestion_row, this, true);

        line1View = findViewById(R.id.suggestion_row_line_1);
        line2View = findViewById(R.id.suggestion_row_line_2);
        selectView = findViewById(R.id.suggestion_row_select);

        // The listener is called on tap without a null check, so a null listener throws at the
        // first tap.
        setOnClickListener(v -> listener.onSuggestionSelected());

        this.suggestion = suggestion;

        // A null suggestion leaves both lines as the layout defines them.
        if (suggestion != null) {
            line1View.setText(suggestion.searchText);
            line2View.setText(suggestion.languageTag);
        }
    }

}
