/*
 * Shows the next stop of a route in a floating card that starts collapsed. Each constructor calls
 * setup, which inflates the layout into this view, binds the child views, sets their typefaces and
 * hides the expanded group. setRoute needs setup to have run first, because the text views are
 * null until then. It fills the card from the route's next waypoint. The expanded and collapsed
 * groups are package-visible, so the owning service can swap them directly.
 */
package com.eltavo.route_optimiser.routing;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.Utils;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

public class ChatHead extends FrameLayout {

    TextView addressLineOne;
    TextView addressLineTwo;
    TextView notes;
    TextView arrivalTime;
    TextView timeWindow;

    CardView completeButton;
    TextView completeButtonText;

    /**
     * setup makes the collapsed group visible and hides the expanded one.
     * RoutingService.toggleSize flips both groups together.
     */
    Group expandedGroup;
    Group collapsedGroup;

    CardView card;

    /**
     * Replaced on every setRoute call with the route's current next waypoint.
     */
    Waypoint waypoint;

    /**
     * Every constructor passes its arguments to the matching FrameLayout constructor and then
     * calls setup, so the views are bound whether the card is built in code or inflated from XML.
     */
    public ChatHead(@NonNull Context context) {
        super(context);
        setup(context);
    }

    public ChatHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public ChatHead(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public ChatHead(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    /**
     * Can be called again on the same card, once per expand tap, so every text field is
     * overwritten, including the ones that may end up empty.
     */
    public void setRoute(Route route) {
        waypoint = route.getNextWaypoint();
        addressLineOne.setText(waypoint.getAddressLineOne());
        addressLineTwo.setText(waypoint.getAddressLineTwo());
        notes.setText(waypoint.getNotes());

        long arrivalTimeInSeconds = route.arrivalTimeInSeconds(waypoint);
        if (waypoint.isTimeWindowEnabled()) {
            // Marks early arrival only when it falls more than 60 seconds before the window opens.
            // For example, arrival 36000 with earliest 36300 gives -300, so the text shows the
            // 300-second gap as early, then the clock time. Arrival 36000 with earliest 36030
            // gives -30, so only the clock time is shown.
            if (arrivalTimeInSeconds - waypoint.getTimeWindowEarliestTime() < -60) {
                arrivalTime.setText(
                        "("
                                + Utils.getTimeString(waypoint.getTimeWindowEarliestTime() - arrivalTimeInSeconds)
                                + " " + getContext().getString(R.string.early) + ")"
                                + " " + Utils.getRealTimeString(getContext(), arrivalTimeInSeconds, true)
                );
            } else {
                arrivalTime.setText(Utils.getRealTimeString(getContext(), arrivalTimeInSeconds, true));
            }
            // The window reads as earliest then latest, each formatted the same way as the arrival
            // time.
            timeWindow.setText(Utils.getRealTimeString(getContext(), waypoint.getTimeWindowEarliestTime(), true)
                    + " - "
                    + Utils.getRealTimeString(getContext(), waypoint.getTimeWindowLatestTime(), true));
        } else {
            // Cleared explicitly because a previous waypoint shown in this card may have had a
            // window.
            timeWindow.setText("");
            arrivalTime.setText(Utils.getRealTimeString(getContext(), arrivalTimeInSeconds, true));
        }
    }

    public void setup(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.chathead, this, true);

        card = findViewById(R.id.info_card);

        addressLineOne = findViewById(R.id.chathead_address_line_one);
        addressLineTwo = findViewById(R.id.chathead_address_line_two);
        notes = findViewById(R.id.chathead_notes);
        arrivalTime = findViewById(R.id.chathead_arrival_time);
        timeWindow = findViewById(R.id.chathead_time_window);

        completeButton = findViewById(R.id.chathead_complete);
        completeButtonText = findViewById(R.id.chathead_complete_text);

        // The first address line and the button text use the medium weight; the other text views
        // use the regular weight.
        addressLineOne.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        completeButtonText.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        addressLineTwo.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Regular"));
        notes.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Regular"));
        arrivalTime.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Regular"));
        timeWindow.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Regular"));

        expandedGroup = findViewById(R.id.expanded_group);
        collapsedGroup = findViewById(R.id.collapsed_group);

        // This starting state matches the false value of RoutingService.isExpanded.
        expandedGroup.setVisibility(GONE);
        collapsedGroup.setVisibility(VISIBLE);
    }
}
