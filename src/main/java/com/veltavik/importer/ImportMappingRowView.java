/*
 * Shows one import row that still needs a match. The row's text is split into a primary and a
 * secondary line, up to two suggestion rows are listed below it, and a manual entry field can be
 * revealed. The constructor inflates the card layout and wires its listeners, and bind refills the
 * text and the suggestions each time new data arrives. Picking a suggestion goes through
 * SuggestionSelectedListener, which records the pick on this view. Typing in manual entry sends
 * the text to the hosting ImportActivity's debounce subject. Once the field has been revealed,
 * manualEntryShown stops later binds from revealing it again.
 */
package com.veltavik.importer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import app.ui.ClickHandler;

import app.importer.FailedRow;
import app.importer.ImportStopQuery;

import com.eltavo.route_optimiser.R;

import java.util.ArrayList;
import java.util.List;

public final class ImportMappingRowView extends FrameLayout {
    public FailedRow callback;
    public int index;
    public String[] values;
    public boolean dimmed;
    public FrameLayout manualEntryContainer;
    public boolean manualEntryEnabled = false;
    /**
     * Set by showManualEntry and read by bind, so an empty suggestion list reveals the field only
     * once.
     */
    public boolean manualEntryShown = false;

    public String[] pieces;
    public TextView primaryText;
    /**
     * Position of the selected child within suggestionsContainer. It is set only when a non-null
     * suggestion is picked.
     */
    public int selectedIndex;
    public ImportStopQuery selectedSuggestion;
    public TextView secondaryText;
    public LinearLayout suggestionsContainer;
    public EditText fakeManualEntry;
    public EditText manualEntry;
    public ImageView helpIcon;

    /**
     * Declares no methods. The constructor casts the listener it receives to ImportActivity, so
     * callers must pass that type.
     */
    public interface Listener {

    }

    /** Picks one of the row's suggestions: it becomes the row's match and only its row shows as selected. */
    public static final class SuggestionSelectedListener implements SuggestionRow.SuggestionSelectListener {
        public final ImportMappingRowView rowView;
        public final ImportStopQuery suggestion;

        public SuggestionSelectedListener(ImportMappingRowView rowView, ImportStopQuery suggestion) {
            this.rowView = rowView;
            this.suggestion = suggestion;
        }

        @Override
        public void onSuggestionSelected() {
            rowView.selectedSuggestion = suggestion;
            // Rows are matched by reference, so the exact suggestion instance must be on the row.
            // Picking an empty slot (a null suggestion) clears the check mark on every row and
            // sets selectedSuggestion to null, but leaves selectedIndex unchanged.
            for (int i = 0; i < rowView.suggestionsContainer.getChildCount(); i++) {
                SuggestionRow row = (SuggestionRow) rowView.suggestionsContainer.getChildAt(i);
                boolean selected = suggestion != null && row.suggestion == suggestion;
                if (selected) {
                    rowView.selectedIndex = i;
                }
                // INVISIBLE rather than GONE keeps the check mark's space in the layout, so rows
                // do not shift when the selection moves.
                row.selectView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public ImportMappingRowView(Context context, FailedRow callback, Listener listener){
        super(context);

        LayoutInflater.from(context).inflate(R.layout.suggestions_card, this, true);
        primaryText = findViewById(R.id.input_data_line_1);
        secondaryText = findViewById(R.id.input_data_line_2);
        helpIcon = findViewById(R.id.input_data_help);
        suggestionsContainer = findViewById(R.id.suggestions_container);
        fakeManualEntry = findViewById(R.id.suggestions_fake_manual_entry);
        manualEntry = findViewById(R.id.suggestions_manual_entry);
        manualEntryContainer = findViewById(R.id.suggestions_manual_entry_container);
        this.callback = callback;

        // Tapping the placeholder field swaps it for the real entry field, with an animation.
        fakeManualEntry.setOnClickListener(v -> showManualEntry(true));

        manualEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // You can leave this method empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ImportActivity) listener).debounceSubject.onNext(new ImportActivity.ImportFile(ImportMappingRowView.this, s.toString(), new ArrayList<>()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // You can leave this method empty
            }
        });

        helpIcon.setOnClickListener(new ClickHandler(this, 3));

    }


    /**
     * When animated is true, beginDelayedTransition must run before the visibility changes so that
     * they are captured and animated. bind passes false so the field appears at once.
     */
    public final void showManualEntry(boolean animated) {
        if (animated) {
            TransitionManager.beginDelayedTransition(this);
        }
        fakeManualEntry.setVisibility(View.GONE);
        manualEntryContainer.setVisibility(View.VISIBLE);
        manualEntry.requestFocus();
        manualEntryShown = true;

    }

    public final void bind(String text, List<ImportStopQuery> suggestions) {

        if (text != null) {
            // Example: "A,B,C" gives primary "A" and secondary "B, C". Text with no comma gives an
            // empty secondary line. Null text leaves both lines as they were.
            String[] pieces = text.split(",");
            primaryText.setText(pieces[0].trim());
            if (pieces.length > 1) {
                String secondaryString = "";
                for (int i = 1; i < pieces.length; i++) {
                    secondaryString = secondaryString + pieces[i] + ", ";
                }
                // Drops the trailing ", " that was appended after the last piece.
                secondaryString = secondaryString.substring(0, secondaryString.length() - 2).trim();
                secondaryText.setText(secondaryString);
            } else {
                secondaryText.setText("");
            }
        }

        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(250);

        // The transition starts on the parent before rows are removed and added, so the
        // container's change in size animates over 250 ms.
        TransitionManager.beginDelayedTransition((ViewGroup) suggestionsContainer.getParent(), changeBounds);
        suggestionsContainer.removeAllViews();
        // Always adds exactly two rows. With one suggestion, the second row gets a null suggestion
        // and keeps its default text.
        for (int i = 0; i < 2; i++) {
            ImportStopQuery suggestion = ((suggestions == null) || (suggestions.size() <= i)) ? null : suggestions.get(i);
            SuggestionRow suggestionRow = new SuggestionRow(this.getContext(), suggestion, new SuggestionSelectedListener(ImportMappingRowView.this, suggestion));


            if (suggestion != null) {
                suggestionRow.line1View.setText(suggestion.searchText);
                suggestionRow.line2View.setText(suggestion.languageTag);
            }
            suggestionsContainer.addView(suggestionRow);

        }
        // Automatically reveal manual entry if there are no suggestions.
        if (suggestions == null || suggestions.size() == 0) {
            if (!manualEntryShown) {
                showManualEntry(false);
            }
        }
    }

}
