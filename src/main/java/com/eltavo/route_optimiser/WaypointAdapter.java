/*
 * Turns a Route into RecyclerView rows: an optional start row, one row for each ordered waypoint,
 * and an optional end row, using two view types and two holders. Positions map back onto the route
 * by one rule. Position 0 is the start when a start location exists, and the last position is the
 * end when an end location exists. Every other position is the ordered-waypoint index plus one
 * when a start row is present. onBindViewHolder picks each row's look from the route's current
 * step, the waypoint's skipped/done/selected flags and its relative position. It calls the holder
 * setters in a fixed order so later calls override earlier ones. Taps go, through holder listeners
 * that resolve the entry at click time, to the onInteractWithActivityListener. updateRoute
 * replaces the route and rebinds everything.
 */
package com.eltavo.route_optimiser;

import android.annotation.SuppressLint;
import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import org.joda.time.DateTime;

public class WaypointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder. They
     * must stay distinct, or start/end rows would be inflated with the waypoint layout and the
     * holder casts in onBindViewHolder would fail.
     */
    private static final int TYPE_WAYPOINT = 1;
    private static final int TYPE_WAYPOINT_START_END = 2;

    /**
     * The RecyclerView this adapter was last attached to, stored by onAttachedToRecyclerView.
     */
    RecyclerView recyclerView;
    /**
     * Starts as an empty Route so counting and binding can run before setRoute. All position
     * mapping reads this field at call time, the click listeners included, so a route swapped in
     * by updateRoute changes what existing rows resolve to.
     */
    public Route route = new Route();

    /**
     * Receives every row interaction. The holders call it without a null check, so it has to be
     * set before the user can tap a row.
     */
    private onInteractWithActivityListener onInteractWithActivityListener;

    @Override
    public int getItemCount() {
        // Counts a start row, an end row and one row per ordered waypoint. Example: start and end
        // set with three ordered waypoints gives 1 + 1 + 3 = 5 rows. Position 0 is the start, 1 to
        // 3 are waypoints at list index position - 1, and 4 is the end.
        int size = 0;
        if (route.getStartLocation() != null){
            size = size + 1;
        }
        if (route.getEndLocation() != null){
            size = size + 1;
        }
        if (route.getWaypoints() != null){
            size = size + route.getOrderedWaypoints().size();
        }

        return size;
    }

    @Override
    public long getItemId(int position) {
        // Start and end ids come from the same positions getItemViewType treats as start and end.
        // Any other position is shifted back by one when a start row exists, so it lands on its
        // ordered waypoint; the id is the hash of that entry's unique ID.
        if (position == 0 && route.getStartLocation() != null){
            return route.getStartLocation().getUniqueID().hashCode();
        }
        if (position == getItemCount() - 1 && route.getEndLocation() != null){
            return route.getEndLocation().getUniqueID().hashCode();
        }
        int positionModifier = 0;
        if (route.getStartLocation() != null){
            positionModifier = -1;
        }
        return route.getOrderedWaypoints().get(position + positionModifier).getUniqueID().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row (when a start exists) and the last row (when an end exists) use the
        // start/end layout; every row between them is a waypoint row.
        if (position == 0 && route.getStartLocation() != null) return TYPE_WAYPOINT_START_END;
        if (position == getItemCount() - 1 && route.getEndLocation() != null) return TYPE_WAYPOINT_START_END;
        return TYPE_WAYPOINT;
    }

    public onInteractWithActivityListener getOnInteractWithActivityListener() {
        return onInteractWithActivityListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_WAYPOINT){

            // Same offset rule as getItemId: with a start row, adapter position 1 is ordered
            // waypoint 0.
            int listPositionOffset = 0;
            if (route.getStartLocation() != null) listPositionOffset = -1;
            WayPointViewHolder wayPointHolder = (WayPointViewHolder) holder;
            Waypoint wayPoint = route.getOrderedWaypoints().get(position + listPositionOffset);

            // Setup waypoints
            if (wayPoint.isSkipped() && route.getCurrentStep() == 2){
               // Reached only for a skipped waypoint at step 2. A skipped waypoint at any other
               // step falls through to the done or not-done setter like any other waypoint.
               wayPointHolder.setSkipped(wayPoint);

            }
            else {
                // setDone and setNotDone both begin with setBasics, which fills the addresses and
                // marker and makes both route lines visible; setSkipped does not call it and hides
                // the lines itself.
                if (wayPoint.isDone()) {
                    wayPointHolder.setDone(wayPoint);
                } else {
                    wayPointHolder.setNotDone(wayPoint);
                }
            }
            // Runs after the state setter so its fonts, line tints and button visibility override
            // theirs. setTextColor then recolours the marker number by priority and done state.
            wayPointHolder.setPosition(wayPoint, position, route.getRelativePosition(wayPoint));
            wayPointHolder.setTextColor(wayPoint);

            // Show extras if a wayPoint is selected (and not done)
            if (wayPoint.isSelected() && route.getCurrentStep() == 2){
                // This block runs last. For a selected row at step 2, its button and extras
                // choices replace those from setPosition; for every other row, the else branch
                // hides all three.
                wayPointHolder.doneButton.setVisibility(View.VISIBLE);
                if (route.getNextWaypoint() != null){

                    // The label matches the navigate click handler. When this waypoint equals the
                    // route's next waypoint the button navigates; otherwise it makes this the next
                    // stop. A null next waypoint also gives the make-next-stop label.
                    if (route.getNextWaypoint().equals(wayPoint)){
                        wayPointHolder.navigateButtonText.setText("Navigate");
                    }
                    else{
                        wayPointHolder.navigateButtonText.setText("Make next stop");
                    }
                }
                else{
                    wayPointHolder.navigateButtonText.setText("Make next stop");
                }
                if (!wayPoint.isDone()) {
                    wayPointHolder.navigateButton.setVisibility(View.VISIBLE);
                }
                else{
                    wayPointHolder.navigateButton.setVisibility(View.GONE);
                }

                // writeNotes below sets extras visibility again by its own test (non-empty notes
                // or a drop-off location), so the value it leaves is what the row shows.
                if (wayPoint.getNotes() == null || wayPoint.getNotes().isEmpty()) {
                    wayPointHolder.extras.setVisibility(View.GONE);
                }
                else{
                    if (!wayPoint.isDone()) {
                        wayPointHolder.extras.setVisibility(View.VISIBLE);
                    } else {
                        wayPointHolder.extras.setVisibility(View.GONE);
                    }
                }
                wayPointHolder.writeNotes(wayPoint);
            }
            else {
                wayPointHolder.doneButton.setVisibility(View.GONE);
                wayPointHolder.navigateButton.setVisibility(View.GONE);
                wayPointHolder.extras.setVisibility(View.GONE);
            }
        }
        else if (getItemViewType(position) == TYPE_WAYPOINT_START_END){
            // Position 0 is always drawn as the start row here. Any other start/end position is
            // drawn as the end row, but only when an end location exists.
            Waypoint wayPoint = null;
            WayPointStartEndViewHolder wayPointStartEndViewHolder = (WayPointStartEndViewHolder) holder;
            if (position == 0){
                wayPoint = route.getStartLocation();
                wayPointStartEndViewHolder.marker.setImageResource(R.drawable.ic_home_black_24dp);
                // The start row has no line above its marker, and its lower line is pushed down by
                // 16 dp.
                wayPointStartEndViewHolder.lineTop.setAlpha(0f);
                wayPointStartEndViewHolder.lineBottom.setTranslationY(Utils.dpToPx(16));
                wayPointStartEndViewHolder.arrivalTime.setText("");
                wayPointStartEndViewHolder.doneButton.setVisibility(View.GONE);
                wayPointStartEndViewHolder.navigateButton.setVisibility(View.GONE);

                wayPointStartEndViewHolder.addressLineOne.setTypeface(TypefaceProvider.getTypeFace(wayPointStartEndViewHolder.addressLineOne.getContext(), "Roboto-Regular"));
                wayPointStartEndViewHolder.addressLineTwo.setTypeface(TypefaceProvider.getTypeFace(wayPointStartEndViewHolder.addressLineTwo.getContext(), "Roboto-Regular"));
                // Outside step 2 the start row is drawn at full strength with a dark bottom line
                // and a hidden marker group. At step 2 it is dimmed; its bottom line stays dark
                // and the marker group shows only while the route's done count is still 0.
                if (route.getCurrentStep() != 2){
                    wayPointStartEndViewHolder.addressLineOne.setAlpha(0.87f);
                    wayPointStartEndViewHolder.addressLineTwo.setAlpha(0.87f);
                    DrawableCompat.setTint(wayPointStartEndViewHolder.marker.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_600));
                    DrawableCompat.setTint(wayPointStartEndViewHolder.lineBottom.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_600));
                    wayPointStartEndViewHolder.markerGroup.setVisibility(View.INVISIBLE);
                }
                else {

                    wayPointStartEndViewHolder.addressLineOne.setAlpha(0.32f);
                    wayPointStartEndViewHolder.addressLineTwo.setAlpha(0.32f);
                    DrawableCompat.setTint(wayPointStartEndViewHolder.marker.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_100));
                    if (route.getWaypointsDone() == 0) {
                        DrawableCompat.setTint(wayPointStartEndViewHolder.lineBottom.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_600));
                        wayPointStartEndViewHolder.markerGroup.setVisibility(View.VISIBLE);
                    }
                    else {
                        DrawableCompat.setTint(wayPointStartEndViewHolder.lineBottom.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_100));
                        wayPointStartEndViewHolder.markerGroup.setVisibility(View.INVISIBLE);
                    }
                }
                wayPointStartEndViewHolder.arrivalTime.setText("");
            }
            else if (route.getEndLocation() != null){
                wayPoint = route.getEndLocation();
                // The end row mirrors the start row: no line below, and the top line raised by 24
                // dp. The top line turns dark only once the done count equals the number of
                // ordered waypoints, for example 3 of 3.
                wayPointStartEndViewHolder.lineBottom.setAlpha(0f);
                wayPointStartEndViewHolder.lineTop.setTranslationY(-Utils.dpToPx(24));
                if (route.getWaypointsDone() == route.getOrderedWaypoints().size()) {
                    DrawableCompat.setTint(wayPointStartEndViewHolder.lineTop.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_600));

                }
                else {
                    DrawableCompat.setTint(wayPointStartEndViewHolder.lineTop.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_100));
                }
                wayPointStartEndViewHolder.marker.setImageResource(R.drawable.baseline_flag_white_24);
                // Buttons appear only for a selected end location at step 2. The done label reads
                // Not done once the end location is done, and Done before that.
                if (route.getEndLocation().isSelected() && route.getCurrentStep() == 2){
                    wayPointStartEndViewHolder.navigateButton.setVisibility(View.VISIBLE);
                    wayPointStartEndViewHolder.doneButton.setVisibility(View.VISIBLE);

                    if (route.getEndLocation().isDone()) {
                        wayPointStartEndViewHolder.doneButtonText.setText("Not done");
                    } else {
                        wayPointStartEndViewHolder.doneButtonText.setText("Done");
                    }
                }
                else {
                    wayPointStartEndViewHolder.navigateButton.setVisibility(View.GONE);
                    wayPointStartEndViewHolder.doneButton.setVisibility(View.GONE);
                }
                if (route.getCurrentStep() == 2){
                    // At step 2 a pending end location shows the arrival time computed by
                    // route.arrivalTimeInSeconds; once it is done, or outside step 2, the field is
                    // blank.
                    wayPointStartEndViewHolder.arrivalTime.setText(route.getEndLocation().isDone() ? "" : Utils.getRealTimeString(wayPointStartEndViewHolder.itemView.getContext(), route.arrivalTimeInSeconds(route.getEndLocation()), true));
                }
                else{
                    wayPointStartEndViewHolder.arrivalTime.setText("");
                }
                // The marker group is always hidden on the end row, whatever the step.
                wayPointStartEndViewHolder.markerGroup.setVisibility(View.INVISIBLE);


                // Outside step 2: full alpha and a dark marker. At step 2 a done end location is
                // dimmed with a lighter marker. A pending one keeps full alpha and gets a medium
                // first line only when every ordered waypoint is done.
                if (route.getCurrentStep() != 2){
                    wayPointStartEndViewHolder.addressLineOne.setTypeface(TypefaceProvider.getTypeFace(wayPointStartEndViewHolder.addressLineOne.getContext(), "Roboto-Regular"));
                    wayPointStartEndViewHolder.addressLineOne.setAlpha(0.87f);
                    wayPointStartEndViewHolder.addressLineTwo.setAlpha(0.87f);
                    DrawableCompat.setTint(wayPointStartEndViewHolder.marker.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_600));
                }
                else {
                    if (route.getEndLocation().isDone()){
                        wayPointStartEndViewHolder.addressLineOne.setTypeface(TypefaceProvider.getTypeFace(wayPointStartEndViewHolder.addressLineOne.getContext(), "Roboto-Regular"));
                        wayPointStartEndViewHolder.addressLineTwo.setTypeface(TypefaceProvider.getTypeFace(wayPointStartEndViewHolder.addressLineTwo.getContext(), "Roboto-Regular"));
                        wayPointStartEndViewHolder.addressLineOne.setAlpha(0.32f);
                        wayPointStartEndViewHolder.addressLineTwo.setAlpha(0.32f);
                        DrawableCompat.setTint(wayPointStartEndViewHolder.marker.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_300));
                    }
                    else {
                        wayPointStartEndViewHolder.addressLineOne.setTypeface(TypefaceProvider.getTypeFace(wayPointStartEndViewHolder.addressLineOne.getContext(), route.getWaypointsDone() == route.getOrderedWaypoints().size() ? "Roboto-Medium" : "Roboto-Regular"));
                        wayPointStartEndViewHolder.addressLineTwo.setTypeface(TypefaceProvider.getTypeFace(wayPointStartEndViewHolder.addressLineTwo.getContext(), "Roboto-Regular"));
                        wayPointStartEndViewHolder.addressLineOne.setAlpha(0.87f);
                        wayPointStartEndViewHolder.addressLineTwo.setAlpha(0.87f);
                        DrawableCompat.setTint(wayPointStartEndViewHolder.marker.getDrawable(), wayPointStartEndViewHolder.itemView.getResources().getColor(R.color.md_blue_600));
                    }
                }
            }
            // wayPoint stays null only when the position is not 0 and no end location exists; in
            // that case the address text is not touched.
            if (wayPoint != null){
                wayPointStartEndViewHolder.addressLineOne.setText(wayPoint.getAddressLineOne());
                wayPointStartEndViewHolder.addressLineTwo.setText(wayPoint.getAddressLineTwo());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the layout. Both inflate with attachToRoot false because
        // RecyclerView adds the row view to the list itself.
        if (viewType == TYPE_WAYPOINT){
            return new WayPointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.waypoint_row_2, parent, false));

        }
        else if (viewType == TYPE_WAYPOINT_START_END){
            return new WayPointStartEndViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.waypoint_start_end_row, parent, false));

        }
        return null;
    }

    public void setOnInteractWithActivityListener(WaypointAdapter.onInteractWithActivityListener onInteractWithActivityListener) {
        this.onInteractWithActivityListener = onInteractWithActivityListener;
    }

    /**
     * Delegates to updateRoute, so both entry points replace the route and refresh every row.
     */
    public void setRoute(Route route){

        updateRoute(route);

    }

    public void updateRoute(Route route){
        this.route = route;
        // Every row must be rebound, not just changed ones, because the row count, the start
        // offset and each row's styling all depend on the whole route.
        notifyDataSetChanged();
    }

    /**
     * Callbacks fired by the row holders. Each one receives the route entry resolved at the moment
     * of the tap, except onAddMoreClicked, which takes no argument.
     */
    public interface onInteractWithActivityListener {
        void onWaypointClicked(Waypoint waypoint);
        void onLongClick(Waypoint waypoint);
        void onAddMoreClicked();
        void onNextStopClicked(Waypoint waypoint);
        void onNavigateClicked(Waypoint waypoint);
        void onDoneClicked(Waypoint waypoint);
    }

    /**
     * Holder that binds five views by id, sets the medium font on two of them and forwards taps on
     * its image view to onAddMoreClicked.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private boolean isExpanded;
        private TextView summaryTitle;
        private TextView summary;
        private TextView savedTitle;
        private TextView saved;
        private ImageView addMore;

        public HeaderViewHolder(View view) {
            super(view);

            summaryTitle = (TextView) view.findViewById(R.id.materialize_root);
            summary = (TextView) view.findViewById(R.id.md_content);
            savedTitle = (TextView) view.findViewById(R.id.md_buttonDefaultPositive);
            saved = (TextView) view.findViewById(R.id.md_buttonDefaultNeutral);
            addMore = (ImageView) view.findViewById(R.id.material_drawer_sticky_header);

            summaryTitle.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));
            savedTitle.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));

            addMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOnInteractWithActivityListener().onAddMoreClicked();
                }
            });
        }
    }

    /**
     * Holder for a waypoint row. onBindViewHolder drives its public views both directly and
     * through its setters. The setters read the adapter's route field, so they assume it is the
     * route the row was bound from.
     */
    public class WayPointViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView addressLineOne;
        public TextView addressLineTwo;

        public ImageView marker;
        public TextView markerText;
        public ImageView markerTextPlaceHolder;
        public Group markerGroup;

        public TextView arrivalTime;
        public TextView departureTime;

        public TextView extras;

        public CardView navigateButton;
        public TextView navigateButtonText;
        public ImageView navigateIcon;

        public CardView doneButton;
        public TextView doneButtonText;
        public ImageView tickCross;

        public ImageView lineTop;
        public ImageView lineBottom;

        public View backround;

        public WayPointViewHolder(View view) {
            super(view);

            addressLineOne = (TextView) view.findViewById(R.id.waypoint_address_line_one);
            addressLineTwo = (TextView) view.findViewById(R.id.waypoint_address_line_two);

            marker = (ImageView) view.findViewById(R.id.waypoint_marker);
            markerText = (TextView) view.findViewById(R.id.waypoint_marker_text);
            markerTextPlaceHolder = (ImageView) view.findViewById(R.id.waypoint_marker_text_placeholder);
            arrivalTime = (TextView) view.findViewById(R.id.waypoint_arrival_time);
            departureTime = (TextView) view.findViewById(R.id.waypoint_departure_time);
            extras = (TextView) view.findViewById(R.id.waypoint_extras);

            navigateButton = (CardView) view.findViewById(R.id.waypoint_navigate_button);
            navigateButtonText = (TextView) view.findViewById(R.id.waypoint_navigate_button_text);

            doneButton = (CardView) view.findViewById(R.id.waypoint_done_button);
            doneButtonText = (TextView) view.findViewById(R.id.waypoint_done_button_text);

            lineTop = (ImageView) view.findViewById(R.id.waypoint_line_top);
            lineBottom = (ImageView) view.findViewById(R.id.waypoint_line_bottom);

            markerGroup = (Group) view.findViewById(R.id.waypoint_marker_group);

            // Fonts set once per holder. setDone, setNotDone and setPosition override the
            // first-line and arrival fonts on each bind, because recycled holders keep the last
            // font applied.
            addressLineOne.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));
            arrivalTime.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));
            markerText.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Bold"));
            doneButtonText.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));
            navigateButtonText.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));

            // All three listeners resolve the waypoint the same way at click time: layout
            // position, minus one when a start row exists, used as an index into the ordered
            // waypoints.
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 is RecyclerView.NO_POSITION, given while the row has no layout position.
                    // Indexing with it would read list index -1 or -2.
                    if (getLayoutPosition() == -1){
                        return;
                    }
                    Waypoint wayPoint;
                    if (route.getStartLocation() != null){
                        wayPoint = route.getOrderedWaypoints().get(getLayoutPosition() - 1);
                    }
                    else{
                        wayPoint = route.getOrderedWaypoints().get(getLayoutPosition());
                    }
                    getOnInteractWithActivityListener().onDoneClicked(wayPoint);
                }
            });

            navigateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getLayoutPosition() == -1){
                        return;
                    }
                    Waypoint wayPoint;
                    if (route.getStartLocation() != null){
                        wayPoint = route.getOrderedWaypoints().get(getLayoutPosition() - 1);
                    }
                    else{
                        wayPoint = route.getOrderedWaypoints().get(getLayoutPosition());
                    }

                    // getNextWaypoint() is null-checked here as it is in onBindViewHolder.
                    if (route.getNextWaypoint() != null && route.getNextWaypoint().equals(wayPoint)) {
                        getOnInteractWithActivityListener().onNavigateClicked(wayPoint);
                    }
                    else{
                        getOnInteractWithActivityListener().onNextStopClicked(wayPoint);
                    }
                }
            });

            // A tap anywhere else on the row reports the waypoint itself through
            // onWaypointClicked.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getLayoutPosition() == -1){
                        return;
                    }
                    Waypoint wayPoint;
                    if (route.getStartLocation() != null){
                        wayPoint = route.getOrderedWaypoints().get(getLayoutPosition() - 1);
                    }
                    else{
                        wayPoint = route.getOrderedWaypoints().get(getLayoutPosition());
                    }
                    getOnInteractWithActivityListener().onWaypointClicked(wayPoint);
                }
            });
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Done rows are dimmed to 0.32 alpha with regular fonts. The arrival field shows the done
         * string instead of a time, the window field is cleared and extras are hidden.
         * onBindViewHolder can still show extras again through writeNotes for a selected row.
         */
        public void setDone(Waypoint waypoint){
            setBasics(waypoint);
            addressLineOne.setAlpha(0.32f);
            addressLineTwo.setAlpha(0.32f);
            addressLineOne.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Regular"));
            addressLineTwo.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Regular"));
            arrivalTime.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Regular"));
            doneButtonText.setText("Not done");
            doneButtonText.requestLayout();
            arrivalTime.setAlpha(0.32f);
            arrivalTime.setText(itemView.getContext().getString(R.string.done));
            departureTime.setText("");
            extras.setVisibility(View.GONE);
        }

        @SuppressLint("SetTextI18n")
        public void setNotDone(Waypoint waypoint){
            setBasics(waypoint);
            addressLineOne.setAlpha(0.87f);
            addressLineTwo.setAlpha(0.54f);
            arrivalTime.setAlpha(0.87f);
            doneButtonText.setText("Done");
            doneButtonText.requestLayout();

            // Used as epoch seconds: DateTime below takes milliseconds, hence the * 1000, and the
            // results are divided back by 1000.
            long arrivalTimeSeconds = route.arrivalTimeInSeconds(waypoint);

            if (route.getCurrentStep() == 2){
                if (waypoint.isTimeWindowEnabled()){

                    // Midnight of the arrival's own day in the default time zone. Window times are
                    // added to it with plusSeconds, so they are seconds after midnight.
                    DateTime rightNowStartOfDay = new DateTime(arrivalTimeSeconds*1000).withTimeAtStartOfDay();

                    // Signed gaps in seconds between the arrival and each window edge. Example: a
                    // window of 09:00 to 17:00 (32400 to 61200 s) and an arrival at 08:50 give
                    // timeDiffEarliest -600 and timeDiffLatest -29400.
                    long timeDiffEarliest = arrivalTimeSeconds - rightNowStartOfDay.plusSeconds((int) waypoint.getTimeWindowEarliestTime()).getMillis()/1000;
                    long timeDiffLatest = arrivalTimeSeconds - rightNowStartOfDay.plusSeconds((int) waypoint.getTimeWindowLatestTime()).getMillis()/1000;

                    // A gap of more than 43200 s (12 hours) after the opening is taken as coming
                    // before the next day's window. Arrival 23:30 (84600) with an earliest time of
                    // 01:00 (3600) gives 81000, and 81000 - 86400 = -5400, so the row reads 5400 s
                    // early.
                    if (timeDiffEarliest > 43200){
                        timeDiffEarliest = timeDiffEarliest - 24*60*60;
                    }
                    // Each side allows one minute. Only more than 60 s before the opening counts
                    // as early, and only more than 60 s after the closing counts as late. So -600
                    // prints the early string with the absolute gap of 600 s before the clock
                    // time.
                    if (timeDiffEarliest < -60){
                        this.arrivalTime.setText("(" + Utils.getTimeString(Math.abs(timeDiffEarliest)) + " " + itemView.getContext().getString(R.string.early) + ") " + Utils.getRealTimeString(itemView.getContext(),arrivalTimeSeconds, true));

                    }
                    else if (timeDiffLatest > 60){
                        // Same value as timeDiffLatest. Arrival 17:05 (61500) against a 17:00
                        // close (61200) prints the late string with 300 s.
                        long timeDiffLateSeconds = arrivalTimeSeconds - rightNowStartOfDay.plusSeconds((int) waypoint.getTimeWindowLatestTime()).getMillis()/1000;
                        this.arrivalTime.setText("(" + Utils.getTimeString(timeDiffLateSeconds) + " " + itemView.getContext().getString(R.string.late) + ") " + Utils.getRealTimeString(itemView.getContext(),arrivalTimeSeconds, true));

                    }
                    else {
                        this.arrivalTime.setText(Utils.getRealTimeString(itemView.getContext(),arrivalTimeSeconds, true));

                    }
                    // The window range is built on today's midnight from DateTime.now(), not on
                    // the arrival's day, and shown as earliest - latest.
                    departureTime.setText(Utils.getRealTimeString(itemView.getContext(), DateTime.now().withTimeAtStartOfDay().plusSeconds((int) waypoint.getTimeWindowEarliestTime()).getMillis()/1000, true)
                            + " - " + Utils.getRealTimeString(itemView.getContext(), DateTime.now().withTimeAtStartOfDay().plusSeconds((int) waypoint.getTimeWindowLatestTime()).getMillis()/1000, true));
                }
                else{
                    departureTime.setText("");
                    this.arrivalTime.setText(Utils.getRealTimeString(itemView.getContext(), arrivalTimeSeconds, true));
                }
            }
            else {
                // Outside step 2 no arrival time is shown; the departure field carries only the
                // time window, when one is enabled.
                this.arrivalTime.setText("");
                if (waypoint.isTimeWindowEnabled()) {
                    departureTime.setText(Utils.getRealTimeString(itemView.getContext(), DateTime.now().withTimeAtStartOfDay().plusSeconds((int) waypoint.getTimeWindowEarliestTime()).getMillis()/1000, true)
                            + " - " + Utils.getRealTimeString(itemView.getContext(), DateTime.now().withTimeAtStartOfDay().plusSeconds((int) waypoint.getTimeWindowLatestTime()).getMillis()/1000, true));
                }
                else{
                    departureTime.setText("");
                }
            }
        }

        /**
         * Draws a skipped row. Only the first address line is refilled; the second line shows the
         * reason text, the marker number is cleared and both route lines are hidden.
         */
        public void setSkipped(Waypoint waypoint){
            addressLineOne.setText(waypoint.getAddressLineOne());
            // Reason 1 uses the time-window message and clears both time fields; reason 2 sets
            // only the nearest-road message. Any other code changes only the first line, the
            // marker and the lines.
            if (waypoint.getSkippedReason() == 1){

                // -1 stands for "no limit", matching the -1 check on the start and end locations'
                // window times.
                long earliestStartLimit = -1;
                long latestEndLimit = -1;
                if (route.getStartLocation() != null && route.getStartLocation().getTimeWindowEarliestTime() != -1){
                    earliestStartLimit = route.getStartLocation().getTimeWindowEarliestTime();
                }
                if (route.getEndLocation() != null && route.getEndLocation().getTimeWindowLatestTime() != -1){
                    latestEndLimit = route.getEndLocation().getTimeWindowLatestTime();
                }
                if (waypoint.isTimeWindowEnabled()){
                    // Narrows the waypoint's window to the route's outer limits. The start is the
                    // later of the route start's earliest time and the waypoint's earliest; the
                    // end is the earlier of the route end's latest time and the waypoint's latest.
                    // Example: route limits 28800 and 61200 with a waypoint window of 27000 to
                    // 64800 give 28800 to 61200.
                    long windowStart = -1;
                    long windowEnd = -1;
                    if (earliestStartLimit == -1){
                        windowStart = waypoint.getTimeWindowEarliestTime();
                    }
                    else {
                        windowStart = Math.max(earliestStartLimit, waypoint.getTimeWindowEarliestTime());
                    }
                    if (latestEndLimit == -1){
                        windowEnd = waypoint.getTimeWindowLatestTime();
                    }
                    else{
                        windowEnd =  Math.min(latestEndLimit, waypoint.getTimeWindowLatestTime());
                    }
                }
                addressLineTwo.setText(R.string.couldnt_reach_within_time_window);
                arrivalTime.setText("");
                departureTime.setText("");
            }
            else if (waypoint.getSkippedReason() == 2){
                addressLineTwo.setText(R.string.skipped_nearest_road);
            }

            markerText.setText("");
            lineTop.setVisibility(View.INVISIBLE);
            lineBottom.setVisibility(View.INVISIBLE);

        }

        public void setBasics(Waypoint waypoint){
            addressLineOne.setText(waypoint.getAddressLineOne());
            addressLineTwo.setText(waypoint.getAddressLineTwo());
            // A waypoint without a route position (getPositionInRoute returns -1) gets a blank
            // number and a placeholder tinted by priority. Otherwise its number is shown and the
            // placeholder is hidden.
            if (route.getPositionInRoute(waypoint) == -1){
                markerText.setText("");
                markerTextPlaceHolder.setVisibility(View.VISIBLE);
                int color;
                switch (waypoint.getPriority()) {
                    case Constants.PRIORITY_HIGH:
                        color = markerTextPlaceHolder.getResources().getColor(R.color.high_priority);
                        break;
                    case Constants.PRIORITY_ASAP:
                        color = markerTextPlaceHolder.getResources().getColor(R.color.asap_priority);
                        break;
                    // Any priority other than high or ASAP falls to the normal colour.
                    default:
                        color = markerTextPlaceHolder.getResources().getColor(R.color.normal_priority);
                        break;
                }
                markerTextPlaceHolder.getDrawable().setTint(color);

            }
            else {
                // Concatenating with "" turns the int into text. Passing a bare int to setText
                // would be read as a string resource id.
                markerText.setText(route.getPositionInRoute(waypoint) + "");
                markerTextPlaceHolder.setVisibility(View.INVISIBLE);
            }

            lineTop.setVisibility(View.VISIBLE);
            // Lines are made visible on every bind because setSkipped hides them, and a recycled
            // holder keeps that state.
            lineBottom.setVisibility(View.VISIBLE);
        }

        /**
         * Same priority switch as setBasics, but applied to the number text, with a separate done
         * shade for each priority.
         */
        private void setTextColor(Waypoint waypoint){

            int color;
            switch (waypoint.getPriority()) {
                case Constants.PRIORITY_HIGH:
                    color = itemView.getContext().getResources().getColor(waypoint.isDone() ? R.color.high_priority_done : R.color.high_priority);
                    break;
                case Constants.PRIORITY_ASAP:
                    color = itemView.getContext().getResources().getColor(waypoint.isDone() ? R.color.asap_priority_done : R.color.asap_priority);
                    break;
                default:
                    color = itemView.getContext().getResources().getColor(waypoint.isDone() ? R.color.normal_priority_done : R.color.normal_priority);
                    break;
            }
            markerText.setTextColor(color);
        }



        /**
         * True when the route gives the waypoint any position other than -1.
         */
        private boolean hasPositionInRoute(Waypoint waypoint){
            return (route.getPositionInRoute(waypoint) != -1);
        }

        /**
         * Styles the row by the route's current step and relativePosition, the signed offset from
         * route.getRelativePosition. position is the adapter position and is used to detect the
         * first and last rows.
         */
        public void setPosition(Waypoint waypoint, int position, int relativePosition){
            // Outside step 2 the lines only show the list's shape. The first waypoint row
            // (position 0 without a start row, 1 with one) gets a light top line; the last row
            // gets a light bottom line when there is no end row. All other lines are dark.
            if (route.getCurrentStep() != 2){
                addressLineOne.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Regular"));
                if (route.getStartLocation() == null){
                    if (position == 0) DrawableCompat.setTint(lineTop.getDrawable(),itemView.getResources().getColor(R.color.md_grey_50));
                    else DrawableCompat.setTint(lineTop.getDrawable(),itemView.getResources().getColor(R.color.md_blue_600));
                }
                else {
                    if (position == 1) DrawableCompat.setTint(lineTop.getDrawable(),itemView.getResources().getColor(R.color.md_grey_50));
                    else DrawableCompat.setTint(lineTop.getDrawable(),itemView.getResources().getColor(R.color.md_blue_600));
                }
                if (route.getEndLocation() == null){
                    if (position == getItemCount() - 1) DrawableCompat.setTint(lineBottom.getDrawable(),itemView.getResources().getColor(R.color.md_grey_50));
                    else DrawableCompat.setTint(lineBottom.getDrawable(),itemView.getResources().getColor(R.color.md_blue_600));
                }
                else {
                    DrawableCompat.setTint(lineBottom.getDrawable(),itemView.getResources().getColor(R.color.md_blue_600));
                }
                markerGroup.setVisibility(View.INVISIBLE);
            }

            // If going to this one next -------------------------------------------------

            else if (relativePosition == 0) {
                addressLineOne.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Medium"));
                arrivalTime.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Medium"));
                // These buttons are shown here, but the selection block in onBindViewHolder runs
                // afterwards and hides them again unless the row is selected at step 2.
                doneButton.setVisibility(View.VISIBLE);
                navigateButton.setVisibility(View.VISIBLE);
                // The top line is dark when a start row sits above, otherwise light; the bottom
                // line is always light here.
                if (route.getStartLocation() != null) DrawableCompat.setTint(lineTop.getDrawable(), itemView.getResources().getColor(R.color.md_blue_600));
                else DrawableCompat.setTint(lineTop.getDrawable(),itemView.getResources().getColor(R.color.md_grey_50));
                DrawableCompat.setTint(lineBottom.getDrawable(),itemView.getResources().getColor(R.color.md_blue_100));
                markerGroup.setVisibility(View.INVISIBLE);
            }

            // Already done -------------------------------------------------

            else if (relativePosition < 0){
                DrawableCompat.setTint(lineTop.getDrawable(),itemView.getResources().getColor(R.color.md_blue_100));
                DrawableCompat.setTint(lineBottom.getDrawable(),itemView.getResources().getColor(R.color.md_blue_100));
                doneButton.setVisibility(View.GONE);
                navigateButton.setVisibility(View.GONE);

                // At relativePosition -1 the marker group shows, unless this is the last waypoint
                // row; there it shows only while a pending end location remains. Example: start,
                // three waypoints and an end make 5 rows, so the last waypoint row is 5 - 1 - 1 =
                // 3.
                if (relativePosition == -1) {
                    addressLineOne.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Regular"));
                    arrivalTime.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Regular"));
                    if (position == getItemCount() - 1 - (route.getEndLocation() != null ? 1 : 0)) {
                        if (route.getEndLocation() != null) {
                            if (route.getEndLocation().isDone()) {
                                markerGroup.setVisibility(View.INVISIBLE);
                            } else {
                                markerGroup.setVisibility(View.VISIBLE);
                            }
                        }
                        else{
                            markerGroup.setVisibility(View.INVISIBLE);

                        }
                    }
                    else{
                        markerGroup.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    markerGroup.setVisibility(View.INVISIBLE);
                }
            }

            // Not yet done -------------------------------------------------

            else{
                // Rows after the next one: light lines, no buttons, a hidden marker group and
                // regular fonts.
                DrawableCompat.setTint(lineTop.getDrawable(),itemView.getResources().getColor(R.color.md_blue_100));
                DrawableCompat.setTint(lineBottom.getDrawable(),itemView.getResources().getColor(R.color.md_blue_100));
                doneButton.setVisibility(View.GONE);
                navigateButton.setVisibility(View.GONE);
                markerGroup.setVisibility(View.INVISIBLE);
                addressLineOne.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Regular"));
                arrivalTime.setTypeface(TypefaceProvider.getTypeFace(addressLineOne.getContext(), "Roboto-Regular"));
            }

            // Always
            if (route.getEndLocation() == null){
                // Applies at every step. Without an end row, the last row's bottom line is
                // overwritten with the light tint, whatever a branch above chose.
                if (position == getItemCount() - 1){
                    DrawableCompat.setTint(lineBottom.getDrawable(),itemView.getResources().getColor(R.color.md_grey_50));
                }
            }
        }

        public void writeNotes(Waypoint waypoint) {
            // Extras show when there are non-empty notes or a drop-off location, even if the notes
            // are null. Example: notes "Ring bell" plus a drop-off location give the pickup label,
            // a space and "Ring bell". The RoundedBackgroundSpan covers only the label, from 0 to
            // its length, leaving out the space.
            if (!(waypoint.getNotes() == null || waypoint.getNotes().isEmpty()) || waypoint.getDropOffLocation() != null){
                extras.setVisibility(View.VISIBLE);
                SpannableStringBuilder sb = new SpannableStringBuilder();
                if (waypoint.getNotes() != null){
                    sb.append(waypoint.getNotes());
                }
                if (waypoint.getDropOffLocation() != null) {
                    String prepend = itemView.getContext().getString(R.string.pickup);
                    sb.insert(0, prepend + " ");
                    sb.setSpan(new RoundedBackgroundSpan(extras.getContext()), 0, prepend.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The builder is passed as a Spanned so the span survives; without a drop-off
                    // location its plain string is enough.
                    extras.setText(sb);
                }
                else{
                    extras.setText(sb.toString());
                }
            }
            else{
                extras.setVisibility(View.GONE);
            }
            // Alpha is set even when extras are hidden, so a recycled row shows the right dimming
            // once extras appear again.
            if (waypoint.isDone()) extras.setAlpha(0.54f);
            else  extras.setAlpha(0.87f);
        }
    }

    /**
     * Holder for start and end rows. Its listeners choose the location from the layout position at
     * click time: 0 means the start location, any other position means the end location.
     */
    private class WayPointStartEndViewHolder extends RecyclerView.ViewHolder{

        public TextView addressLineOne;
        private TextView addressLineTwo;
        private ImageView marker;
        private TextView markerText;
        private TextView arrivalTime;
        private TextView departureTime;

        public CardView navigateButton;
        public TextView navigateButtonText;
        private ImageView navigateIcon;

        public CardView doneButton;
        public TextView doneButtonText;
        private ImageView tickCross;

        private ImageView lineTop;
        private ImageView lineBottom;

        private Group markerGroup;

        private View backround;

        public WayPointStartEndViewHolder(View view) {
            super(view);

            addressLineOne = (TextView) view.findViewById(R.id.waypoint_address_line_one);
            addressLineTwo = (TextView) view.findViewById(R.id.waypoint_address_line_two);

            marker = (ImageView) view.findViewById(R.id.waypoint_marker);
            markerText = (TextView) view.findViewById(R.id.waypoint_marker_text);

            arrivalTime = (TextView) view.findViewById(R.id.waypoint_arrival_time);
            departureTime = (TextView) view.findViewById(R.id.waypoint_departure_time);

            lineTop = (ImageView) view.findViewById(R.id.waypoint_line_top);
            lineBottom = (ImageView) view.findViewById(R.id.waypoint_line_bottom);

            addressLineOne.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));
            arrivalTime.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));

            markerGroup = (Group) view.findViewById(R.id.waypoint_marker_group);
            navigateButton = (CardView) view.findViewById(R.id.waypoint_navigate_button);
            navigateButtonText = (TextView) view.findViewById(R.id.waypoint_navigate_button_text);

            doneButton = (CardView) view.findViewById(R.id.waypoint_done_button);
            doneButtonText = (TextView) view.findViewById(R.id.waypoint_done_button_text);
            doneButtonText.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));

            navigateButtonText.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position 0 reports the start only when a start location exists, so a tap
                    // there with no start location does nothing.
                    if (getLayoutPosition() == 0){
                        if (route.getStartLocation() != null) {
                            onInteractWithActivityListener.onWaypointClicked(route.getStartLocation());
                        }
                    }
                    else {
                        onInteractWithActivityListener.onWaypointClicked(route.getEndLocation());
                    }
                }
            });
            // The done listener sits on the button's text view, not on the doneButton card as in
            // waypoint rows, so only taps on the text reach onDoneClicked.
            doneButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getLayoutPosition() == 0){
                        if (route.getStartLocation() != null) {
                            onInteractWithActivityListener.onDoneClicked(route.getStartLocation());
                        }
                    }
                    else{
                        onInteractWithActivityListener.onDoneClicked(route.getEndLocation());
                    }
                }
            });
            // The start row's navigate button is always hidden by onBindViewHolder, so this
            // listener only fires from an end row.
            navigateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getLayoutPosition() == 0){
                        if (route.getStartLocation() != null) {
                            onInteractWithActivityListener.onNavigateClicked(route.getStartLocation());
                        }
                    }
                    else{
                        onInteractWithActivityListener.onNavigateClicked(route.getEndLocation());
                    }
                }
            });
        }
    }
}
