/*
 * Shows one suggested address as a clickable row with two text lines and a selection marker, built
 * from a Waypoint that may be null for an empty placeholder row. A click hands the row itself to
 * the OnClickListener given at construction. The owner then calls setChosen to show or hide the
 * marker.
 */
package com.eltavo.route_optimiser.import_export;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.model.Waypoint;

public class Suggestion extends ConstraintLayout {
    Waypoint waypoint;
    Suggestion.OnClickListener listener;
    TextView inputLine1;
    TextView inputLine2;
    ImageView helpBtn;

    public Suggestion(Context context, Waypoint waypoint, final Suggestion.OnClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.suggestion_row, this, true);
        inputLine1 = findViewById(R.id.suggestion_row_line_1);
        inputLine2 = findViewById(R.id.suggestion_row_line_2);
        helpBtn = findViewById(R.id.suggestion_row_select);
        inputLine1.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        inputLine2.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        this.listener = listener;

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(Suggestion.this);
            }
        });
        this.waypoint = waypoint;
        if(waypoint != null) {
            setAddressLineOne(waypoint.getAddressLineOne());
            setAddressLineTwo(waypoint.getAddressLineTwo());
        }
    }

    public Waypoint getWaypoint() {
        return waypoint;
    }

    public void setAddressLineOne(String addressLineOne) {
        inputLine1.setText(addressLineOne);
    }

    public void setAddressLineTwo(String addressLineTwo) {
        inputLine2.setText(addressLineTwo);
    }

    /**
     * Rows without a waypoint ignore this, so an empty placeholder never shows the marker even
     * after being clicked.
     */
    public void setChosen(boolean chosen) {
        if(waypoint != null) {
            if (chosen) {
                helpBtn.setVisibility(View.VISIBLE);
            } else {
                helpBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only replaces the reference that getWaypoint and setChosen read; the displayed text lines
     * are left as they are.
     */
    public void setWaypoint(Waypoint waypoint) {
        this.waypoint = waypoint;
    }


    interface OnClickListener {
        void onClick(Suggestion suggestion);
    }
}
