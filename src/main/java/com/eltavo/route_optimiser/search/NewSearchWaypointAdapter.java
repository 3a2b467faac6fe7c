/*
 * Turns a route into the rows of a RecyclerView: a header, the start and end locations, each stop
 * with its optional drop-off, an add-stop row and a closing header. Every position-dependent
 * method works out the row layout again from the current route, so `getItemCount`,
 * `getItemViewType`, `getItemId` and `getWaypointFromPosition` must agree on that layout. Binding
 * fills each row from the route and picks one on-screen hint at a time through a chain of
 * `shouldShow…Hint` checks. Taps open popup menus and forward each choice to the
 * `SearchWaypointListener`. The route is replaced through `updateRoute`, which redraws every row.
 */
package com.eltavo.route_optimiser.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavo.route_optimiser.Constants;
import com.eltavo.route_optimiser.ABSearchWaypointAdapter;
import com.eltavo.route_optimiser.EditHint;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.Utils;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import org.joda.time.DateTime;

/**
 * Row order: 0 is the start/end header, 1 the start location, 2 the end location, 3 the stops
 * header. Rows from 4 on are stops, each followed directly by its drop-off row when it has one.
 * Then come the add-stop row at count-2 and a blank header at count-1.
 */
public class NewSearchWaypointAdapter extends ABSearchWaypointAdapter {

    /**
     * View-type ids. `getItemViewType` produces them, and `onCreateViewHolder` and
     * `onBindViewHolder` branch on them to pick the layout and the binding code.
     */
    private static final int TYPE_COUNT = 0;
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_WAYPOINT = 2;
    private static final int TYPE_START_END = 3;
    private static final int TYPE_NEW = 4;
    private static final int TYPE_HINT = 5;

    /**
     * Source of every row. It is replaced only through `updateRoute`, and positions are computed
     * from it on each call, so it must not change without a notify.
     */
    Route route;
    /**
     * Receives every user action from the rows' click handlers and menus. The adapter itself never
     * changes the route.
     */
    private SearchWaypointListener searchWaypointListener;

    private boolean shouldShowEndLocationHintWhenApplicable = true;

    /**
     * The context argument is not stored. The route and listener are kept for binding and click
     * handling.
     */
    public NewSearchWaypointAdapter(Context context, Route route, SearchWaypointListener searchWaypointListener) {
        this.route = route;
        this.searchWaypointListener = searchWaypointListener;
    }

    /**
     * True while the route has fewer than 4 waypoints, including 0. This overlaps the first-stop
     * hint, which `onBindViewHolder` checks first.
     */
    private boolean shouldShowAddAnotherStopHint() {
        return (route.getWaypoints().size() < 4);
    }

    /**
     * First and highest-priority hint: shown on the add-stop row while no waypoints exist.
     */
    private boolean shouldShowAddStopHint() {
        return route.getWaypoints().size()==0;
    }

    /**
     * Shown only when there is at least one stop, the route has no advanced properties, and none
     * of the four other hints applies. It is the last hint in the chain, so at most one stop hint
     * competes with the others.
     */
    private boolean shouldShowAdvancedStopHint() {
        return !(! (route.getWaypoints().size() > 0) || route.hasAdvancedProperties() || (shouldShowAddStopHint() || shouldShowAddAnotherStopHint() || shouldShowEndLocationHint() || shouldShowDepartAtHint()));
    }

    /**
     * Requires a start location whose earliest time is -1, which marks an unset depart time, and
     * no stop-count or end-location hint. For example, 5 stops with an end location set and no
     * depart time makes this true.
     */
    private boolean shouldShowDepartAtHint() {
        return (route.getStartLocation() != null && route.getStartLocation().getTimeWindowEarliestTime() == -1 && !(shouldShowAddStopHint() || shouldShowAddAnotherStopHint() || shouldShowEndLocationHint()));
    }

    /**
     * Needs no end location and at least 2 stops. Excluding the add-another hint also forces at
     * least 4 stops, so 3 stops gives false and 4 gives true.
     */
    private boolean shouldShowEndLocationHint() {
        return (route.getEndLocation() == null && route.getWaypoints().size() >= 2 && !(shouldShowAddStopHint() || shouldShowAddAnotherStopHint()));
    }

    /**
     * Six fixed rows plus one row per waypoint and one extra per drop-off. For example, 3 stops
     * with one drop-off gives 3 + 6 + 1 = 10.
     */
    @Override
    public int getItemCount() {
        //+1 for the start location cat, +1 for start location, +1 for the stops cat, +1 for add new
        //+1 for the waypoint cat
        //+1 for the end location
        if (route.getWaypoints().size()==0) return 6;
        // Each stop with a drop-off location gets its own row right after it, so those rows are
        // counted separately.
        int dropOffsAdded = 0;
        for (int i = 0; i < route.getWaypoints().size(); i++) {
            if (route.getWaypoints().get(i).getDropOffLocation() != null) {
                dropOffsAdded++;
            }
        }
        return route.getWaypoints().size()+6+dropOffsAdded;
    }

    /**
     * Stable ids keep row animations tied to content. The four fixed header rows use their
     * position, the two trailing rows use the constants 55 and 56, and stop and drop-off rows use
     * the hash of their unique ID.
     */
    @Override
    public long getItemId(int position) {
        // With no stops, the count is 6, so positions 4 and 5 fall through to the trailing-row
        // checks below and receive 56 and 55.
        if (position >=0 && position < 4) {
            return position;
        }
        if (position == getItemCount() - 1) {
            return 55;
        }
        if (position == getItemCount() -2) {
            return 56;
        }
        // A drop-off row resolves to the drop-off waypoint, so its id comes from the drop-off's
        // own unique ID.
        return getWaypointFromPosition(position).getUniqueID().hashCode();
    }

    /**
     * Positions 0 to 3 are fixed. Anything else is checked against the end of the list before
     * being treated as a stop or drop-off row.
     */
    @Override
    public int getItemViewType(final int position) {
        switch (position) {
            case 0:
                return TYPE_CATEGORY;
            case 3:
                return TYPE_CATEGORY;
            case 1:
                return TYPE_START_END;
            case 2:
                return TYPE_START_END;
            default:
                // With no stops the count is 6, so position 4 is the add-stop row here and never
                // reaches the waypoint case.
                if (position == getItemCount()-2) {
                    return TYPE_NEW;
                }
                if (position == getItemCount()-1) {
                    return TYPE_CATEGORY;
                }

                return TYPE_WAYPOINT;
        }
    }

    /**
     * Inverse of `getWaypointFromPosition`. For stops A (with drop-off A') and B, A maps to 4, A'
     * to 5 and B to 1 + 1 + 4 = 6. A waypoint in neither the list nor any drop-off gives -1.
     */
    @Override
    public int getPositionFromWaypoint(Waypoint waypoint) {
        int dropOffsAdded = 0;
        for (int i = 0; i < route.getWaypoints().size(); i++) {
            // The offset of 4 skips the header and start/end rows, and `dropOffsAdded` shifts past
            // the drop-off rows of earlier stops.
            if (route.getWaypoints().get(i).equals(waypoint)) return i+dropOffsAdded+4;
                if (route.getWaypoints().get(i).getDropOffLocation() != null) {
                    // A stop's drop-off sits one row below the stop itself, hence +5 rather than
                    // +4.
                    if (route.getWaypoints().get(i).getDropOffLocation().equals(waypoint)) return i + dropOffsAdded + 5;
                    dropOffsAdded++;
                }
        }
        return -1;
    }

    /**
     * Walks rows 4 up to position, counting drop-off rows. When a drop-off row lands exactly on
     * position, the drop-off is returned instead of a stop. Position 4 skips the loop and returns
     * the first stop.
     */
    public Waypoint getWaypointFromPosition(int position) {
        int dropOffsAdded = 0;
        boolean found = false;
        // `i` is a row index and `i-4-dropOffsAdded` converts it to an index into the route's
        // waypoint list.
        for (int i = 4; i < position; i++) {
            if (route.getWaypoints().get(i-4-dropOffsAdded).getDropOffLocation() != null) {
                dropOffsAdded++;
                // The extra increment steps over the drop-off row that follows this stop.
                i++;
            }
            // Reaching position right after skipping to a drop-off means the requested row is that
            // drop-off. With A (drop-off A') and B, position 5 sets found; position 6 does not and
            // resolves to B.
            if (i == position) {
                found = true;
            }
        }
        // Subtracting the drop-offs counted so far, including this one, gives the parent stop's
        // index. At position 5 that is 5 - 4 - 1 = 0, which is A.
        if (found) {
            return route.getWaypoints().get(position - 4 - dropOffsAdded).getDropOffLocation();
        }

        Log.e("LOG", "Position:" + position +", Dropoffs before: " + dropOffsAdded + ", Count: " + getItemCount());
        // A plain stop row. At position 6 in the example above, 6 - 4 - 1 = 1 selects B.
        return route.getWaypoints().get(position - 4 - dropOffsAdded);
    }

    /**
     * Recycled holders keep earlier state, so each branch sets visibility, text, tint and alpha
     * explicitly for both outcomes rather than relying on layout defaults.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final int adapterPosition = position;
        // The view type is recomputed from the position on each check, and the holder is cast to
        // the class that `onCreateViewHolder` made for that type.
        if (getItemViewType(adapterPosition) == TYPE_CATEGORY) {
            CategoryViewHolder cvh = (CategoryViewHolder) holder;
            // The blank trailing header is recognised by being last. Any other header position is
            // the stops header at position 3.
            if (adapterPosition == 0) {
                cvh.title.setText("Start and End location");
            } else if (adapterPosition == getItemCount()-1) {
                cvh.title.setText("");
            } else {
                // The count comes from `getOrderedWaypoints` and is added only when nonzero, so
                // the title reads "Stops" or, for example, "Stops (3)".
                cvh.title.setText("Stops" + (route.getOrderedWaypoints().size()>0?" ("+route.getOrderedWaypoints().size()+")":""));
            }
        } else if (getItemViewType(adapterPosition) == TYPE_WAYPOINT) {
            final WaypointViewHolder wvh = (WaypointViewHolder) holder;

            // The advanced-details hint can appear only on the first stop row. Every other stop
            // row hides it explicitly because holders are reused.
            if (adapterPosition == 4) {
                if ((shouldShowAdvancedStopHint())) {
                    wvh.hint.setVisibility(View.VISIBLE);
                } else {
                    wvh.hint.setVisibility(View.GONE);
                }

            } else {
                wvh.hint.setVisibility(View.GONE);
            }

            Waypoint waypoint = getWaypointFromPosition(adapterPosition);
            // Drop-off entries are not in the route's waypoint list, so `indexOf` returning -1
            // marks this row as a drop-off.
            boolean unroutedStop = route.getWaypoints().indexOf(waypoint) == -1;
            wvh.firstLine.setText(waypoint.getAddressLineOne());

            // Keeps the first two comma-separated parts of address line two.
            String secondLine = Utils.firstXSections(waypoint.getAddressLineTwo(), ",", 2);
            // Time-window bounds are seconds after midnight. They are added to today's start and
            // turned into epoch seconds for formatting, so an earliest time of 32400 becomes 09:00
            // today and is shown as "• start - end".
            wvh.secondLine.setText(secondLine +
                    ((waypoint.isTimeWindowEnabled()?" • " +
                            Utils.getRealTimeString(wvh.itemView.getContext(), DateTime.now().
                                    withTimeAtStartOfDay().
                                    plusSeconds((int) waypoint.getTimeWindowEarliestTime()).
                                    getMillis() / 1000l, true)
                            +
                            " - " +
                            Utils.getRealTimeString(wvh.itemView.getContext(),
                                    DateTime.now().withTimeAtStartOfDay().plusSeconds
                                            ((int) waypoint.getTimeWindowLatestTime()).
                                            getMillis() / 1000l, true): "")));

            // The notes line shows only when there are notes. Having a drop-off alone enters the
            // else branch but still ends with the line hidden, because the builder stays empty.
            if ((waypoint.getNotes() == null || waypoint.getNotes().isEmpty()) && waypoint.getDropOffLocation() == null) {


                wvh.thirdLine.setVisibility(View.GONE);
            } else {

                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (waypoint.getNotes() != null) builder.append(waypoint.getNotes());

                if (builder.length() == 0) {
                    wvh.thirdLine.setVisibility(View.GONE);
                } else {
                    wvh.thirdLine.setVisibility(View.VISIBLE);
                    wvh.thirdLine.setText(builder.toString());

                }
            }

            // A stop without a drop-off gets a pin tinted by priority: ASAP and high have their
            // own colours and every other value uses the normal colour.
            if (waypoint.getDropOffLocation() == null) {
                wvh.locationImageView.setImageResource(R.drawable.pin_generic);
                wvh.locationImageView.setVisibility(View.VISIBLE);
                int colour = 0;
                switch (waypoint.getPriority()) {
                    case Constants.PRIORITY_ASAP:
                        colour =  wvh.itemView.getContext().getResources().getColor(R.color.asap_priority);
                        break;
                    case Constants.PRIORITY_HIGH:
                        colour =        wvh.itemView.getContext().getResources().getColor(R.color.high_priority);
                        break;
                    default:
                        colour =     wvh.itemView.getContext().getResources().getColor(R.color.normal_priority);
                }
                int tint = colour;
                // Rows not in the route's waypoint list get a yellow tint instead of the priority
                // colour.
                if (unroutedStop) tint = wvh.itemView.getContext().getResources().getColor(R.color.md_yellow_500);
                DrawableCompat.setTint(wvh.locationImageView.getDrawable(), tint);

                wvh.seperator.setVisibility(View.VISIBLE);
            } else {
                // A stop with a drop-off shows a package icon and hides its separator, because its
                // drop-off row comes directly below it.
                wvh.locationImageView.setImageResource(R.drawable.ic_package_up_white_24dp);
                DrawableCompat.setTint(wvh.locationImageView.getDrawable(),
                        wvh.locationImageView.getContext().getResources().getColor(R.color.md_deep_purple_500));
                wvh.seperator.setVisibility(View.GONE);
            }
            // This runs after the icon branches and decides the final visibility. INVISIBLE hides
            // the icon on drop-off rows but keeps its space, so text stays aligned with stop rows.
            if (unroutedStop) {
                wvh.locationImageView.setVisibility(View.INVISIBLE);
            } else {
                wvh.locationImageView.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(adapterPosition) == TYPE_COUNT) {
            CountViewHolder cvh = (CountViewHolder) holder;
            cvh.waypointCount.setText("" +
                            route.getWaypoints().size() + " " +
                            (route.getWaypointSize()==1? cvh.waypointCount.getContext().getString(R.string.stop): cvh.waypointCount.getContext().getString(R.string.stops))
            );
        } else if (getItemViewType(adapterPosition) == TYPE_NEW) {
            NewWaypointViewHolder nwvh = (NewWaypointViewHolder) holder;
            // Tints the add icon on every bind, because the drawable is shared through the
            // holder's ImageView.
            DrawableCompat.setTint(nwvh.image.getDrawable(), nwvh.itemView.getContext().getResources().getColor(R.color.circuit_blue));

            // Hints follow the same priority order as the checks above: first stop when empty,
            // then keep adding below 4 stops, otherwise none.
            if (shouldShowAddStopHint()) {
                nwvh.hint.setVisibility(View.VISIBLE);
                nwvh.hint.setHintDetails("Add your first stop", "Tap here, then start typing the address of one of your stops.");
            } else if (shouldShowAddAnotherStopHint()) {
                nwvh.hint.setVisibility(View.VISIBLE);
                nwvh.hint.setHintDetails("Keep adding stops", "Add at least 4 stops to get a good idea of how Circuit works.\nYou can add up to 250 in total.");
            } else {
                nwvh.hint.setVisibility(View.GONE);
            }

            // Replaces the "Add another stop" text set when the holder was created.
            nwvh.line1.setText("Add stop");
        } else if (getItemViewType(adapterPosition) == TYPE_START_END) {
            StartEndViewHolder sevh = (StartEndViewHolder) holder;
            // Position 1 is the start row. Its top connector bar is hidden and its bottom one
            // shown, so the line joins it to the end row below. The end row at position 2 does the
            // opposite.
            if (adapterPosition == 1) {
                sevh.icon.setImageResource(R.drawable.ic_home_black_24dp);

                DrawableCompat.setTint(sevh.icon.getDrawable(), ContextCompat.getColor(sevh.itemView.getContext(), R.color.circuit_blue));

                sevh.topBar.setAlpha((float) 0.0);
                sevh.bottomBar.setAlpha((float) 1.0);

                // Arrow gravity is set on each bind because the same hint view type is reused for
                // the end row with a different arrow side.
                if (shouldShowDepartAtHint()) {
                    sevh.hint.setArrowGravity(Gravity.TOP|Gravity.RIGHT);
                    sevh.hint.setHintDetails("Set a depart time", "Circuit takes into account expected traffic, so will avoid busy areas at peak times if it knows when you plan to leave.");
                    sevh.hint.setVisibility(View.VISIBLE);
                } else {
                    sevh.hint.setVisibility(View.GONE);
                }

                sevh.seperator.setVisibility(View.VISIBLE);
                // A set start shows the first comma part of address line one at full emphasis. An
                // unset one shows a faded placeholder instead.
                if (route.getStartLocation() != null) {
                    sevh.line1.setAlpha((float) 0.87);
                    sevh.line1.setTypeface(TypefaceProvider.getTypeFace(sevh.itemView.getContext(), "Roboto-Medium"));
                    sevh.line1.setText(route.getStartLocation().getAddressLineOne().split(",")[0]);
                    String timeText = "";
                    if (route.getStartLocation().getAddressLineTwo() != null) {
                        timeText = timeText + Utils.firstXSections(route.getStartLocation().getAddressLineTwo(), ",", 2);
                    }
                    if (timeText.length() > 0) {
                        if (route.getStartLocation().getTimeWindowEarliestTime() != -1) {
                            timeText = timeText + " • " + Utils.getRealTimeString(sevh.itemView.getContext(), DateTime.now().withTimeAtStartOfDay()
                                    .plusSeconds((int) route.getStartLocation().getTimeWindowEarliestTime()).getMillis() / 1000l, true);
                        }
                    } else {
                        // An earliest time of -1 means no depart time has been set.
                        if (route.getStartLocation().getTimeWindowEarliestTime() != -1){
                            timeText = timeText + Utils.getRealTimeString(sevh.itemView.getContext(), DateTime.now().withTimeAtStartOfDay().plusSeconds
                                    ((int) route.getStartLocation().getTimeWindowEarliestTime()).getMillis() / 1000l, true);
                        }
                    }
                    sevh.line2.setText(timeText);
                    if (timeText.length() > 0) {
                        sevh.line2.setVisibility(View.VISIBLE);
                    } else {
                        sevh.line2.setVisibility(View.GONE);
                    }
                } else {
                    // The placeholder uses the regular typeface and 0.32 alpha to restore any
                    // medium styling left from a bound location.
                    sevh.line1.setText(R.string.add_start_location);
                    sevh.line2.setVisibility(View.GONE);
                    sevh.line1.setTypeface(TypefaceProvider.getTypeFace(sevh.itemView.getContext(), "Roboto-Regular"));
                    sevh.line1.setAlpha((float) 0.32);
                }

                // An alpha of 0 hides the overflow icon without removing it, so the row layout
                // does not shift when a start location is set.
                sevh.overflow.setAlpha(route.getStartLocation() == null?0:(float)0.32);
            } else if (adapterPosition == 2) {
                // The end row mirrors the start row but uses the latest time of the time window,
                // the finish-by time, rather than the earliest.
                sevh.icon.setImageResource(R.drawable.baseline_flag_white_24);
                DrawableCompat.setTint(sevh.icon.getDrawable(), ContextCompat.getColor(sevh.itemView.getContext(), R.color.circuit_blue));


                sevh.topBar.setAlpha((float) 1.0);
                sevh.bottomBar.setAlpha((float) 0.0);

                sevh.seperator.setVisibility(View.INVISIBLE);
                // The end hint points its arrow top-left, unlike the depart hint, and has its own
                // copy.
                if (shouldShowEndLocationHint()) {
                    sevh.hint.setVisibility(View.VISIBLE);
                    sevh.hint.setArrowGravity(Gravity.LEFT|Gravity.TOP);
                    sevh.hint.setHintDetails("Set an end location", "Circuit can create a much better route if it knows where you want to end up when you're finished.");
                } else {
                   sevh.hint.setVisibility(View.GONE);
                }
                if (route.getEndLocation() != null) {
                    sevh.line1.setAlpha((float) 0.87);
                    sevh.line1.setTypeface(TypefaceProvider.getTypeFace(sevh.itemView.getContext(), "Roboto-Medium"));
                    sevh.line1.setText(route.getEndLocation().getAddressLineOne().split(",")[0]);
                    String timeText = "";
                    if (route.getEndLocation().getAddressLineTwo() != null) {
                        timeText = timeText + Utils.firstXSections(route.getEndLocation().getAddressLineTwo(), ",", 2);
                    }
                    if (timeText.length() > 0) {
                        // -1 marks an unset finish-by time, and the bullet is used only after an
                        // address part.
                        if (route.getEndLocation().getTimeWindowLatestTime() != -1) {
                            timeText = timeText + " • " + Utils.getRealTimeString(sevh.itemView.getContext(), DateTime.now().withTimeAtStartOfDay()
                                    .plusSeconds((int) route.getEndLocation().getTimeWindowLatestTime()).getMillis() / 1000l, true);
                        }
                    } else {
                        if (route.getEndLocation().getTimeWindowLatestTime() != -1) {
                            timeText = timeText + Utils.getRealTimeString(sevh.itemView.getContext(), DateTime.now().withTimeAtStartOfDay().plusSeconds
                                    ((int) route.getEndLocation().getTimeWindowLatestTime()).getMillis() / 1000l, true);
                        }
                    }

                    sevh.line2.setText(timeText);
                    if (timeText.length() > 0) {
                        sevh.line2.setVisibility(View.VISIBLE);
                    } else {
                        sevh.line2.setVisibility(View.GONE);
                    }
                } else {
                    // Same placeholder styling as the unset start row.
                    sevh.line1.setText(R.string.add_end_location);
                    sevh.line1.setAlpha((float) 0.32);
                    sevh.line1.setTypeface(TypefaceProvider.getTypeFace(sevh.itemView.getContext(), "Roboto-Regular"));
                    sevh.line2.setVisibility(View.GONE);
                }

                // Hidden through alpha while no end location exists, matching the start row.
                sevh.overflow.setAlpha(route.getEndLocation() == null?0:(float)0.32);
            }
        }
    }

    /**
     * Maps each view type to its row layout. Each holder looks up its child views once when it is
     * created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CATEGORY) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.search_waypoint_category, parent, false));
        } else if (viewType == TYPE_WAYPOINT) {
            return new WaypointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_search_waypoint_row, parent, false));
        } else if (viewType == TYPE_START_END) {
            return new StartEndViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_search_waypoint_start_end, parent, false));
        } else if (viewType == TYPE_NEW) {
            return new NewWaypointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .new_search_new_waypoint, parent, false));
        }
        return null;
    }

    /**
     * Every position depends on the route's waypoints and drop-offs, so a new route needs a full
     * data-set refresh rather than item-level notifies.
     */
    public void updateRoute(Route route) {
        this.route = route;
        notifyDataSetChanged();
    }

    /**
     * Header row holder: the title typeface is set once here, and the title text is set on each
     * bind.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView help;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_waypoint_category_title);
            help = (ImageView) itemView.findViewById(R.id.search_waypoint_category_help);

            title.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));
        }
    }

    /**
     * Holds the start or end row. One click handler serves both rows and tells them apart by
     * layout position.
     */
    private class StartEndViewHolder extends RecyclerView.ViewHolder {

        ImageView topBar;
        ImageView bottomBar;
        ImageView icon;
        View menuAnchor;
        TextView line1;
        TextView line2;
        ImageView overflow;

        View seperator;
        OnClickListener listener;

        EditHint hint;

        public StartEndViewHolder(final View itemView) {
            super(itemView);
            topBar = (ImageView) itemView.findViewById(R.id.waypoint_start_end_top_bar);
            bottomBar = (ImageView) itemView.findViewById(R.id.waypoint_start_bottom_bar);
            icon = (ImageView) itemView.findViewById(R.id.waypoint_start_end_image);
            menuAnchor = itemView.findViewById(R.id.waypoint_menu_anchor);
            line1 = (TextView) itemView.findViewById(R.id.waypoint_start_end_address_line_1);
            line2 = (TextView) itemView.findViewById(R.id.waypoint_start_end_address_line_2);
            seperator = itemView.findViewById(R.id.waypoint_start_end_seperator);
            line1.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));
            overflow = (ImageView) itemView.findViewById(R.id.waypoint_start_end_remove_image);

            hint = (EditHint) itemView.findViewById(R.id.waypoint_hint);
            // The listener is attached once in the constructor, so it reads the position at tap
            // time rather than at bind time.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("LOG", "Layout Position is: " + getLayoutPosition() + " and count is " + getItemCount());

                    // Only positions 1 and 2 respond. Clicks landing at any other position do
                    // nothing.
                    if (getLayoutPosition() == 1 || getLayoutPosition() == 2) {

                        // Without a location set yet, a tap picks one instead of opening the menu
                        if (getLayoutPosition() == 1 && route.getStartLocation() == null) {
                            searchWaypointListener.onStartLocationClicked();
                            return;
                        } else if (getLayoutPosition() == 2 && route.getEndLocation() == null) {
                            searchWaypointListener.onEndLocationClicked();
                            return;
                        }

                        // The menu is anchored to `menuAnchor` with top-right gravity, and a new
                        // popup is built on every tap.
                        PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuAnchor, Gravity.TOP|Gravity.RIGHT, android.R.attr.popupMenuStyle, R.style.AppTheme);
                        popupMenu.inflate(R.menu.start_end_menu);
                        Log.e("LOG", "Adapter Position is: " + getLayoutPosition());
                        Log.e("LOG", "Layout Position is: " + getLayoutPosition());
                        // The clear-time item is shown only when a time is set. The start row
                        // checks its earliest time and the end row its latest time.
                        if (getLayoutPosition() == 1) {
                            if (route.getStartLocation() != null && route.getStartLocation().getTimeWindowEarliestTime() != -1) {
                                popupMenu.getMenu().findItem(R.id.waypoint_clear_window).setVisible(true);
                            }
                        } else if (getLayoutPosition() == 2) {
                            if (route.getEndLocation() != null && route.getEndLocation().getTimeWindowLatestTime() != -1) {
                                popupMenu.getMenu().findItem(R.id.waypoint_clear_window).setVisible(true);
                            }
                        }

                        // One menu resource serves both rows, so the set-time entry is retitled to
                        // depart-at or finish-by depending on the row.
                        if (getLayoutPosition() == 1) {
                            popupMenu.getMenu().findItem(R.id.waypoint_set_window).setTitle(overflow.getContext().getString(R.string.set_depart_at_time));
                        } else if (getLayoutPosition() == 2) {
                            popupMenu.getMenu().findItem(R.id.waypoint_set_window).setTitle(overflow.getContext().getString(R.string.set_finish_by_time));

                        }

                        // Each menu choice is forwarded to the listener's start or end callback,
                        // chosen by the row position.
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.waypoint_set_window:
                                        if (getLayoutPosition() == 1) {
                                            searchWaypointListener.onStartTimeClicked();
                                        } else if (getAdapterPosition() == 2){
                                            searchWaypointListener.onEndTimeClicked();
                                        }
                                        break;
                                    case R.id.waypoint_clear_window:
                                        if (getLayoutPosition() == 1) {
                                            searchWaypointListener.onStartLocationTimeWindowCleared();
                                        } else if (getLayoutPosition() == 2){
                                            searchWaypointListener.onEndLocationTimeWindowCleared();
                                        }
                                        break;
                                    case R.id.waypoint_remove:
                                        if (getLayoutPosition() == 1) {
                                            searchWaypointListener.onStartLocationRemoved();
                                        } else if (getLayoutPosition() == 2){
                                            searchWaypointListener.onEndLocationRemoved();
                                        }
                                break;
                                }
                                // Returning false reports the item as not consumed. The listener
                                // calls above do the actual work.
                                return false;
                            }
                        });
                        popupMenu.show();
                    }
                }
            });

        }
    }

    /**
     * Holds the add-stop row. Any tap on it asks the listener to start adding a stop.
     */
    private class NewWaypointViewHolder extends RecyclerView.ViewHolder {

        TextView line1;
        EditHint hint;

        ImageView image;

        public NewWaypointViewHolder(View itemView) {
            super(itemView);
            line1 = (TextView) itemView.findViewById(R.id.waypoint_start_end_address_line_1);
            line1.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Regular"));
            hint = (EditHint) itemView.findViewById(R.id.waypoint_hint);
            image = (ImageView) itemView.findViewById(R.id.search_new_waypoint_image);
            // The default label set here is replaced with "Add stop" during binding.
            line1.setText("Add another stop");

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchWaypointListener.onNewStopClicked();
                }
            });
        }
    }

    /**
     * Holds a stop or drop-off row, with a tap menu whose entries depend on the row's waypoint.
     */
    private class WaypointViewHolder extends RecyclerView.ViewHolder {

        ImageView locationImageView;
        ImageView menuImageView;
        View menuAnchor;
        TextView firstLine;
        TextView secondLine;
        TextView thirdLine;
        View seperator;

        EditHint hint;
        public WaypointViewHolder(final View itemView) {
            super(itemView);
            locationImageView = (ImageView)itemView.findViewById(R.id.search_waypoint_location);
            menuImageView = (ImageView)itemView.findViewById(R.id.search_waypoint_menu);
            menuAnchor = itemView.findViewById(R.id.waypoint_menu_anchor);
            firstLine = (TextView) itemView.findViewById(R.id.waypoint_address_line_one);
            secondLine = (TextView) itemView.findViewById(R.id.waypoint_address_line_two);
            thirdLine = (TextView) itemView.findViewById(R.id.waypoint_address_line_three);
            seperator = itemView.findViewById(R.id.search_waypoint_seperator);
            firstLine.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));
            hint = (EditHint) itemView.findViewById(R.id.waypoint_hint);

            // The hint text and arrow never change, so they are set once. Binding only toggles
            // visibility, and only the first stop row can show it.
            hint.setHintDetails("Set advanced details", "Add arrival time-windows, set priorities, create notes and specify how long the delivery will take.");
            hint.setArrowGravity(Gravity.TOP|Gravity.RIGHT);
            hint.setVisibility(View.GONE);

            // The waypoint is resolved from the layout position at tap time, so the handler
            // follows the row's current content after updates.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuAnchor, Gravity.TOP|Gravity.RIGHT, android.R.attr.popupMenuStyle, R.style.AppTheme);
                    popupMenu.inflate(R.menu.waypoint_menu);
                        Log.e("LOG", "Adapter Position is: " + getLayoutPosition());

                    Log.e("LOG", "Layout Position is: " + getLayoutPosition());
                    Waypoint waypoint = getWaypointFromPosition(getLayoutPosition());
                    // Clear time window is offered only when the waypoint has one enabled.
                    if (waypoint.isTimeWindowEnabled()) {
                        popupMenu.getMenu().findItem(R.id.waypoint_clear_window).setVisible(true);
                    }
                    // Set and clear drop-off are exclusive, so exactly one is offered depending on
                    // whether a drop-off exists.
                    if (waypoint.getDropOffLocation() == null) {
                        popupMenu.getMenu().findItem(R.id.waypoint_set_dropoff).setVisible(true);
                        popupMenu.getMenu().findItem(R.id.waypoint_clear_dropoff).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.waypoint_clear_dropoff).setVisible(true);
                        popupMenu.getMenu().findItem(R.id.waypoint_set_dropoff).setVisible(false);
                    }

                    // Drop-off entries are not in the route's waypoint list
                    if (route.getWaypoints().indexOf(waypoint) == -1) {
                        popupMenu.getMenu().findItem(R.id.waypoint_set_dropoff).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.waypoint_clear_dropoff).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.waypoint_remove).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.waypoint_set_priority).setVisible(false);
                     }

                    // Each case resolves the waypoint again from the layout position when the item
                    // is chosen, then passes it to the matching listener callback.
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.waypoint_set_window:
                                    searchWaypointListener.onTimeWindowClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;
                                case R.id.waypoint_clear_window:
                                    searchWaypointListener.onClearTimeWindowClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;
                                case R.id.waypoint_remove:
                                    searchWaypointListener.onRemoveClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;
                                case R.id.waypoint_set_time_at_stop:
                                    searchWaypointListener.onSetTimeAtStopClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;
                                case R.id.waypoint_set_dropoff:
                                    searchWaypointListener.onSetDropOffLocationClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;
                                case R.id.waypoint_clear_dropoff:
                                    searchWaypointListener.onClearDropOffLocationClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;
                                case R.id.waypoint_set_priority:
                                    // Priority uses a second popup instead of calling the listener
                                    // directly.
                                    showPriorityMenu();
                                    break;
                                case R.id.waypoint_set_notes:
                                    searchWaypointListener.onNotesClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            });
        }

        /**
         * Opens at the same anchor as the main menu and maps ASAP, high and medium to their
         * priority constants for the listener.
         */
        private void showPriorityMenu() {
            PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuAnchor, Gravity.TOP|Gravity.RIGHT, android.R.attr.popupMenuStyle, R.style.AppTheme);
            popupMenu.inflate(R.menu.waypoint_priority_menu);

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.waypoint_set_priority_asap:
                            searchWaypointListener.onPriorityClicked(getWaypointFromPosition(getLayoutPosition()), Constants.PRIORITY_ASAP);
                            break;
                        case R.id.waypoint_set_priority_high:
                            searchWaypointListener.onPriorityClicked(getWaypointFromPosition(getLayoutPosition()), Constants.PRIORITY_HIGH);
                            break;
                        case R.id.waypoint_set_priority_medium:
                            searchWaypointListener.onPriorityClicked(getWaypointFromPosition(getLayoutPosition()), Constants.PRIORITY_MEDIUM);
                            break;
                    }
                    return false;
                }
            });
            popupMenu.show();
        }
    }

    /**
     * Holds a count label and an attribution label that, when tapped, opens a fixed web address
     * through an `ACTION_VIEW` intent.
     */
    private class CountViewHolder extends RecyclerView.ViewHolder {

        TextView waypointCount;
        TextView attribution;

        public CountViewHolder(View itemView) {
            super(itemView);
            waypointCount = (TextView) itemView.findViewById(R.id.waypoint_count);
            waypointCount.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));
            attribution = (TextView) itemView.findViewById(R.id.attribution);
            // The link opens through the view's own context, so whichever app handles web
            // addresses shows the page.
            attribution.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.graphhopper.com"));
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
