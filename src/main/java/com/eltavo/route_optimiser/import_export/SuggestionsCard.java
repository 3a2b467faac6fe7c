/*
 * Presents one import row that could not be resolved as a card: the original search text split
 * over two lines, up to two suggested Waypoints as Suggestion rows, and a manual-entry field.
 * setData fills the card. Picking a suggestion and typing in the manual field are reported through
 * OnUserInteractionListener, and the pick is also kept for getSelectedWaypoint. A remove button
 * toggles isRemoved and dims the card. The manual field starts hidden behind a second EditText and
 * is revealed on tap, or at once when setData has no suggestions.
 */
package com.eltavo.route_optimiser.import_export;

import android.content.Context;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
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

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.model.Waypoint;

import java.util.ArrayList;

public class SuggestionsCard extends FrameLayout {
    Header[] headers;
    String[] data;
    ImageView removeBtn;
    TextView inputLine1;
    TextView inputLine2;
    LinearLayout suggestionsContainer;
    EditText fakeManualInputEditText;
    EditText manualInputEditText;
    FrameLayout manualInputEditTextContainer;
    int dataId;
    SuggestionsCard.OnUserInteractionListener listener;
    FailedImport failedImport;
    boolean isInManualState = false;
    boolean isRemoved = false;
    Waypoint selectedWaypoint;

    public SuggestionsCard(Context context, FailedImport failedImport, final OnUserInteractionListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.suggestions_card, this, true);
        inputLine1 = findViewById(R.id.input_data_line_1);
        inputLine2 = findViewById(R.id.input_data_line_2);
        removeBtn = findViewById(R.id.input_data_help);
        suggestionsContainer = findViewById(R.id.suggestions_container);
        fakeManualInputEditText = findViewById(R.id.suggestions_fake_manual_entry);
        manualInputEditText = findViewById(R.id.suggestions_manual_entry);
        manualInputEditTextContainer = findViewById(R.id.suggestions_manual_entry_container);
        this.listener = listener;
        this.failedImport = failedImport;
        inputLine1.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        manualInputEditText.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));

        // Tapping the placeholder swaps in the real editor with an animated transition.
        fakeManualInputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateToManualState(true);
            }
        });
        manualInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change is forwarded together with the card itself, so one listener can
                // serve many cards.
                listener.onTextChanged(SuggestionsCard.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                //not used
            }
        });
        removeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setRemoved(!isRemoved());
                // 0.32 alpha marks a removed card; tapping again restores full opacity.
                setAlpha(isRemoved() ? 0.32f : 1f);
            }
        });
    }
    /**
     * Sets isInManualState so that setData does not switch again. shouldAnimate is false when this
     * is called from setData, which has already started its own transition.
     */
    private void animateToManualState(boolean shouldAnimate) {
        if(shouldAnimate) {
            TransitionManager.beginDelayedTransition(this);
        }
        fakeManualInputEditText.setVisibility(GONE);
        manualInputEditTextContainer.setVisibility(VISIBLE);
        manualInputEditText.requestFocus();
        isInManualState = true;
    }

    public String[] getData() {
        return data;
    }

    public FailedImport getFailedImport() {
        return failedImport;
    }

    public Waypoint getSelectedWaypoint() {
        return selectedWaypoint;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    /**
     * Builds the search text from the mapped columns in this order: address line one, line two,
     * city, state, zip, country. A getter result of -1 means that field has no column and is
     * skipped. Each value is followed by ", ". A null cell becomes "null, " and then loses its
     * "null," part, and the last two characters are cut off. For line one "5 Main St", a null city
     * and zip "12345", the result is "5 Main St,  12345". If every mapped cell is null, only a
     * single space remains.
     */
    public String searchTermFromRow(ImportBuilder importBuilder, String[] row) {
        String searchTerm = "";
        if (importBuilder.getAddressLineOne() != -1) {
            searchTerm += row[importBuilder.getAddressLineOne()] + ", ";
        }
        if (importBuilder.getAddressLineTwo() != -1) {
            searchTerm += row[importBuilder.getAddressLineTwo()] + ", ";
        }
        if (importBuilder.getCity() != -1) {
            searchTerm += row[importBuilder.getCity()] + ", ";
        }
        if (importBuilder.getState() != -1) {
            searchTerm += row[importBuilder.getState()] + ", ";
        }
        if (importBuilder.getZip() != -1) {
            searchTerm += row[importBuilder.getZip()] + ", ";
        }
        if (importBuilder.getCountry() != -1) {
            searchTerm += row[importBuilder.getCountry()] + ", ";
        }
        searchTerm = searchTerm.replace("null,", "");
        if(searchTerm.length() > 1) {
            searchTerm = searchTerm.substring(0, searchTerm.length() - 2);
        }
        return searchTerm;
    }

    /**
     * A null searchTerm leaves both text lines unchanged. Otherwise the first comma-separated
     * chunk becomes line one, and the remaining chunks are joined back with ", " into line two,
     * trimmed at both ends.
     */
    public void setData(String searchTerm, ArrayList<Waypoint> validWaypoints) {
        if(searchTerm != null) {
            String[] chunks = searchTerm.split(",");
            inputLine1.setText(chunks[0].trim());
            if(chunks.length > 1) {
                String line2 = "";
                for(int i = 1; i < chunks.length; i++) {
                    line2 += chunks[i] + ", ";
                }
                line2 = line2.substring(0, line2.length() - 2);
                inputLine2.setText(line2.trim());
            } else {
                inputLine2.setText("");
            }
        }
        // Started before removeAllViews so that removing and re-adding the rows animates over 250
        // ms on the card's parent layout.
        ChangeBounds transition = new ChangeBounds();
        transition.setDuration(250);
        TransitionManager.beginDelayedTransition((ViewGroup) suggestionsContainer.getParent(), transition);
        suggestionsContainer.removeAllViews();
        // Exactly two rows are always built; a missing suggestion becomes a null-waypoint row that
        // shows no text.
        for (int i = 0; i < 2; i++) {
            final Waypoint waypoint;
            if(validWaypoints != null && validWaypoints.size() > i) {
                waypoint = validWaypoints.get(i);
            } else {
                waypoint = null;
            }
            Suggestion suggestion = new Suggestion(getContext(), waypoint, new Suggestion.OnClickListener() {
                @Override
                public void onClick(Suggestion suggestion) {
                    // Clears every row's marker before marking the clicked one, so at most one row
                    // shows as chosen. Clicking an empty row reports and stores a null waypoint.
                    for(int i = 0; i < suggestionsContainer.getChildCount(); i++) {
                        ((Suggestion)suggestionsContainer.getChildAt(i)).setChosen(false);
                    }
                    SuggestionsCard.this.listener.onWaypointClicked(SuggestionsCard.this, waypoint);
                    selectedWaypoint = waypoint;
                    suggestion.setChosen(true);
                }
            });
            if (waypoint != null) {
                suggestion.setAddressLineOne(waypoint.getAddressLineOne());
                suggestion.setAddressLineTwo(waypoint.getAddressLineTwo());
            }
            suggestionsContainer.addView(suggestion);
        }
        // With no suggestions the manual editor is shown at once, without a second transition.
        if(validWaypoints == null || validWaypoints.size() == 0) {
            if(!isInManualState) {
                animateToManualState(false);
            }
        }
    }

    public void setRemoved(boolean removed) {
        this.isRemoved = removed;
    }

    public interface OnUserInteractionListener {
        void onWaypointClicked(SuggestionsCard suggestionsCard, Waypoint waypoint);
        void onTextChanged(SuggestionsCard suggestionsCard, String string);
    }
}
