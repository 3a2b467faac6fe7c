/*
 * Feeds a RecyclerView that shows a Route as a column of rows: a start row at position 0, one row
 * per stop, an extra row straight after any stop that has a drop-off location, and an end row
 * last. getItemCount, getItemId, getWaypointFromPosition and getPositionFromWaypoint all rely on
 * the same mapping, where each earlier drop-off row shifts later stops down by one, so changing
 * the row order means changing all four together. onCreateViewHolder builds a holder per view type
 * and onBindViewHolder fills it from the route. The holders' click handlers turn their row back
 * into a Waypoint and pass actions to the listener given to the constructor. updateRoute swaps the
 * route and rebinds every row.
 */
package com.eltavo.route_optimiser.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavo.route_optimiser.Constants;
import com.eltavo.route_optimiser.ABSearchWaypointAdapter;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.RoundedBackgroundSpan;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.Utils;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

/**
 * Keeps no copy of the rows, so every count, id, bind and click walks route.getWaypoints() again
 * and depends on that list matching what the RecyclerView was last told.
 */
public class SearchWaypointAdapter extends ABSearchWaypointAdapter {

    /**
     * View type ids passed from getItemViewType to onCreateViewHolder, which returns null for any
     * other value.
     */
    private final static int TYPE_COUNT = 0;
    private final static int TYPE_WAYPOINT = 2;
    private final static int TYPE_START_END = 3;
    /**
     * Replaced only through updateRoute, which also triggers the rebind that keeps positions
     * consistent with the list.
     */
    Route route;
    private ABSearchWaypointAdapter.SearchWaypointListener searchWaypointListener;

    /**
     * The context argument is not stored; holders read their context from their own views.
     */
    public SearchWaypointAdapter(Context context, Route route, ABSearchWaypointAdapter.SearchWaypointListener searchWaypointListener) {
        this.route = route;
        this.searchWaypointListener = searchWaypointListener;
    }

    // Maps an adapter position to a stop, or to the drop-off row that follows its pickup
    private Waypoint getWaypointFromPosition(int position) {
        int dropOffcount = 0;
        boolean thisPositionIsDropOff = false;

        // Walks the rows before this one, with dropOffcount counting the drop-off rows seen so
        // far, so i - 1 - dropOffcount is the list index of the stop on row i. When that stop has
        // a drop-off, the extra i++ skips its drop-off row, and if the skipped row is the target
        // the flag is set. Example with stops [A with drop-off D, B]: position 2 meets A at i=1,
        // sets the flag and returns D; position 3 skips row 2 and returns index 3-1-1 = 1, which
        // is B.
        for (int i = 1; i < position; i++) {
            if (route.getWaypoints().get(i - 1 - dropOffcount).getDropOffLocation() != null) {
                dropOffcount++;
                if (i == position - 1) thisPositionIsDropOff = true;
                i++;
            }
        }

        // Expects a stop or drop-off row: position 0 would ask for index -1.
        if (!thisPositionIsDropOff)
            return route.getWaypoints().get(position - 1 - dropOffcount);
        else
            return route.getWaypoints().get(position - 1 - dropOffcount).getDropOffLocation();


    }

    @Override
    public int getItemCount() {

        // An empty route shows only the placeholder row at position 0, so start and end rows are
        // not counted then.
        if (route.getWaypoints().size() == 0) return 1;
        int dropOffCount = 0;

        for (Waypoint w : route.getWaypoints()) {

            if (w.getDropOffLocation() != null) dropOffCount++;
        }

        // Start and end rows add 2 and every drop-off adds the row after its pickup stop, so stops
        // [A with drop-off, B] give 2 + 2 + 1 = 5 rows.
        return 2 + route.getWaypoints().size() + dropOffCount;
    }

    /**
     * Ids are hashes of each location's unique ID, found with the same position walk as
     * getWaypointFromPosition. A missing start location gives 0, while a missing end location or
     * an empty route falls back to the position itself.
     */
    @Override
    public long getItemId(int position) {
        if (route.getWaypoints().size() == 0) {
            Log.e("LOG", "Position: " + position + ": Start Location");
            return position; //First row is a "Start Point" row
        } else if (position == 0) {
            Log.e("LOG", "Position: " + position + ": Start Location");
            return route.getStartLocation() == null ? 0 : route.getStartLocation().getUniqueID().hashCode();
        } else if (position == getItemCount() - 1) {
            //This row is an "end point" row
            Log.e("LOG", "Position: " + position + ": End Location");
            return route.getEndLocation() != null ? route.getEndLocation().getUniqueID().hashCode() : position;
        } else {
            // Copy of the walk in getWaypointFromPosition; if one changes, the other must too, or
            // ids stop matching the rows that get bound.
            int dropOffCount = 0;
            boolean thisPositionIsDropOff = false;

            for (int i = 1; i < position; i++) {
                if (route.getWaypoints().get(i - 1 - dropOffCount).getDropOffLocation() != null) {
                    dropOffCount++;
                    if (i == position - 1) thisPositionIsDropOff = true;
                    i++;
                }
            }


            if (!thisPositionIsDropOff) {
                //This row is a "normal" waypoint row
                Log.e("LOG", "Position: " + position + ": Stop: " + route.getWaypoints().get(position - 1 - dropOffCount).getUniqueID().hashCode());
                return route.getWaypoints().get(position - 1 - dropOffCount).getUniqueID().hashCode();
            } else {
                //This row is a dropoff point
                Log.e("LOG", "Position: " + position + ": Dropoff");
                // A drop-off row hashes the drop-off location's own unique ID, not its pickup
                // stop's, so the two rows get ids from different sources.
                return route.getWaypoints().get(position - 1 - dropOffCount).getDropOffLocation().getUniqueID().hashCode();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With no stops the single row uses the start/end layout. Otherwise only the first and
        // last rows do, and every row between, pickups and drop-offs alike, uses the waypoint
        // layout.
        if (route.getWaypoints().size() == 0) return TYPE_START_END;
        if (position == 0 || position == getItemCount() - 1)
            return TYPE_START_END;
        else return TYPE_WAYPOINT;


    }

    @Override
    public int getPositionFromWaypoint(Waypoint waypoint) {
        // Inverse of getWaypointFromPosition, matching with equals: the stop at list index i sits
        // at row i + 1 plus the drop-off rows before it, and its drop-off one row further down.
        // With [A with drop-off D, B], A gives 1, D gives 2 and B gives 1 + 1 + 1 = 3.
        int dropOffCount = 0;
        for (int i = 0; i < route.getWaypoints().size(); i++) {
            if (route.getWaypoints().get(i).equals(waypoint))
                return i + dropOffCount + 1;
            else
                if (route.getWaypoints().get(i).getDropOffLocation() != null) {
                    if (route.getWaypoints().get(i).getDropOffLocation().equals(waypoint))
                        return i + dropOffCount + 2;
                    else
                        dropOffCount++;
                }
        }
        // Returned when no stop or drop-off location equals the argument.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_WAYPOINT) {
            WaypointViewHolder waypointViewHolder = (WaypointViewHolder) holder;
            Waypoint thisWaypoint = getWaypointFromPosition(position);

            // A drop-off location is not itself an entry of the waypoint list, so indexOf
            // returning -1 marks this as a drop-off row.
            boolean isDropOff = (route.getWaypoints().indexOf(thisWaypoint) == -1);
            waypointViewHolder.firstLine.setText(thisWaypoint.getAddressLineOne());
            String addLineTwo = thisWaypoint.getAddressLineTwo();
            // Only the text before the first comma of address line two is shown.
            if (addLineTwo != null && !addLineTwo.isEmpty())
                addLineTwo = addLineTwo.split(",")[0];
            // When the time window is enabled, it is appended after a bullet as earliest-latest,
            // each end formatted by Utils.getRealTimeString.
            waypointViewHolder.secondLine.setText(addLineTwo + (thisWaypoint.isTimeWindowEnabled() ? " \u2022 " + Utils.getRealTimeString(waypointViewHolder.itemView.getContext(), thisWaypoint.getTimeWindowEarliestTime(), true) + "-" + Utils.getRealTimeString(waypointViewHolder.itemView.getContext(), thisWaypoint.getTimeWindowLatestTime(), true) : ""));

            // The third line appears for notes or for a pickup stop (one with a drop-off).
            // Otherwise it is set to GONE, so a recycled row does not keep old text.
            if ((thisWaypoint.getNotes() != null && !thisWaypoint.getNotes().isEmpty()) || thisWaypoint.getDropOffLocation() != null) {
                waypointViewHolder.thirdLine.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                // Notes may be null here when only the drop-off made the line visible; then the
                // builder ends up holding just the label.
                if (thisWaypoint.getNotes() != null) spannable.append(thisWaypoint.getNotes());
                if (thisWaypoint.getDropOffLocation() != null) {
                    String textToSpan = "Pickup";
                    // "Pickup " is inserted before any notes, and only the word itself gets the
                    // rounded span: for "Pickup Ring bell" the span covers characters 0 to 6,
                    // leaving the space outside.
                    spannable.insert(0, textToSpan + " ");
                    spannable.setSpan(new RoundedBackgroundSpan(waypointViewHolder.thirdLine.getContext()), 0, textToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    waypointViewHolder.thirdLine.setText(spannable);
                } else {
                    // Without the label there is no span to keep, so plain text is enough.
                    waypointViewHolder.thirdLine.setText(spannable.toString());
                }
            } else {
                waypointViewHolder.thirdLine.setVisibility(View.GONE);
            }

            // Rows without a drop-off use the generic pin tinted by priority. ASAP and high have
            // their own colours, and any other priority falls to the normal colour.
            if (thisWaypoint.getDropOffLocation() == null) {
                waypointViewHolder.locationImageView.setImageResource(R.drawable.pin_generic);
                int color;
                switch (thisWaypoint.getPriority()) {
                    case Constants.PRIORITY_ASAP:
                        color = waypointViewHolder.itemView.getContext().getResources().getColor(R.color.asap_priority);
                        break;

                    case Constants.PRIORITY_HIGH:
                        color = waypointViewHolder.itemView.getContext().getResources().getColor(R.color.high_priority);
                        break;

                    default:
                        color = waypointViewHolder.itemView.getContext().getResources().getColor(R.color.normal_priority);
                        break;
                }

                if (thisWaypoint.getDropOffLocation() != null) {
                    color = waypointViewHolder.itemView.getContext().getResources().getColor(R.color.md_deep_purple_500);
                } else if (isDropOff) {
                    // Drop-off rows replace the priority colour with grey.
                    color = waypointViewHolder.itemView.getContext().getResources().getColor(R.color.md_grey_50);
                }

                // The pickup branch below sets a colour filter on the ImageView. If it were left
                // on a recycled view, it would override this tint.
                waypointViewHolder.locationImageView.clearColorFilter();
                DrawableCompat.setTint(waypointViewHolder.locationImageView.getDrawable(), color);
            } else {
                // Pickup stops show the package icon, coloured deep purple through a multiply
                // colour filter rather than a drawable tint.
                waypointViewHolder.locationImageView.setImageResource(R.drawable.ic_package_up_white_24dp);



                waypointViewHolder.locationImageView.setColorFilter(new PorterDuffColorFilter(waypointViewHolder.locationImageView.getContext().getResources().getColor(R.color.md_deep_purple_500), PorterDuff.Mode.MULTIPLY));
            }
            // INVISIBLE hides the icon on drop-off rows but keeps its layout space, so their text
            // lines up with the stop rows.
            if (route.getWaypoints().indexOf(thisWaypoint) == -1) {
                waypointViewHolder.locationImageView.setVisibility(View.INVISIBLE);
            } else {
                waypointViewHolder.locationImageView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == TYPE_COUNT) {
            CountViewHolder countViewHolder = (CountViewHolder) holder;
            // Shows the number of stops followed by the singular or plural string.
            countViewHolder.waypointCount.setText(route.getWaypoints().size() + " " + (route.getWaypointSize() == 1 ? countViewHolder.waypointCount.getContext().getString(R.string.stop) : countViewHolder.waypointCount.getContext().getString(R.string.stops)));
        } else if (getItemViewType(position) == TYPE_START_END) {

            // Empty-route placeholder: dimmed prompt text, both connector bars and the overflow
            // icon fully transparent, and no second line.
            if (position == 0 && route.getWaypoints().size() == 0) {
                StartEndViewHolder startEndViewHolder = (StartEndViewHolder) holder;
                startEndViewHolder.line1.setAlpha(0.32f);
                startEndViewHolder.line1.setText(startEndViewHolder.line1.getContext().getString(R.string.type_to_add_your_first_stop));
                startEndViewHolder.icon.setImageResource(R.drawable.ic_location_on_black_24dp);
                startEndViewHolder.topBar.setAlpha(0.0f);
                startEndViewHolder.bottomBar.setAlpha(0.0f);
                startEndViewHolder.line2.setVisibility(View.GONE);
                startEndViewHolder.overflow.setAlpha(0.0f);
            } else {
                StartEndViewHolder startEndViewHolder = (StartEndViewHolder) holder;
                if (position == 0) {

                    // Start row: only the bar below is visible, since nothing comes before it.
                    startEndViewHolder.line1.setAlpha(1.0f);
                    startEndViewHolder.icon.setImageResource(R.drawable.pin_start);
                    startEndViewHolder.topBar.setAlpha(0.0f);
                    startEndViewHolder.bottomBar.setAlpha(1.0f);



                    if (route.getStartLocation() != null) {
                        // Both address lines are cut to their first comma-separated part. For the
                        // start row, only the earliest time of the window is added, and -1 means
                        // no time is set.
                        startEndViewHolder.line1.setText(route.getStartLocation().getAddressLineOne().split(",")[0]);
                        String line2String = "";
                        if (route.getStartLocation().getAddressLineTwo() != null)
                            line2String += route.getStartLocation().getAddressLineTwo().split(",")[0];
                        // The bullet separator is only added when there is address text before it.
                        // For example, an empty line two with a set time shows just the time.
                        if (line2String.length() > 0) {
                            if (route.getStartLocation().getTimeWindowEarliestTime() != -1) {
                                line2String += " \u2022 " + Utils.getRealTimeString(startEndViewHolder.itemView.getContext(), route.getStartLocation().getTimeWindowEarliestTime(), true);
                            }
                        } else {
                            if (route.getStartLocation().getTimeWindowEarliestTime() != -1) {
                                line2String += Utils.getRealTimeString(startEndViewHolder.itemView.getContext(), route.getStartLocation().getTimeWindowEarliestTime(), true);
                            }
                        }
                        startEndViewHolder.line2.setText(line2String);
                        // Line two is hidden when nothing was built for it, so an empty line takes
                        // no space.
                        if (line2String.length() > 0) {
                            startEndViewHolder.line2.setVisibility(View.VISIBLE);
                        } else {
                            startEndViewHolder.line2.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a start location, the row becomes an add-start prompt with no
                        // second line.
                        startEndViewHolder.line1.setText(R.string.add_start_location);
                        startEndViewHolder.line2.setVisibility(View.GONE);
                    }
                    // The overflow icon stays transparent until a start location exists, then is
                    // dimmed to 0.32.
                    startEndViewHolder.overflow.setAlpha(route.getStartLocation() == null ? 0.0f : 0.32f);
                } else if (position == 1 && route.getWaypoints().size() == 0) {
                    // Prompt row for adding stops, with bars above and below and no overflow icon.
                    startEndViewHolder.line1.setAlpha(0.32f);
                    startEndViewHolder.line1.setText(R.string.type_to_add_stops);
                    startEndViewHolder.icon.setImageResource(R.drawable.pin_generic);

                    startEndViewHolder.topBar.setAlpha(1.0f);
                    startEndViewHolder.bottomBar.setAlpha(1.0f);
                    startEndViewHolder.line2.setVisibility(View.GONE);
                    startEndViewHolder.overflow.setAlpha(0.0f);
                } else if ((route.getWaypoints().size() == 0 && position == 2) || (route.getWaypoints().size() > 0 && position == getItemCount() - 1)) {
                    // End row: only the bar above is visible. Its time is the latest time of the
                    // window, following the same bullet and -1 rules as the start row.
                    startEndViewHolder.line1.setAlpha(1.0f);
                    startEndViewHolder.icon.setImageResource(R.drawable.pin_end);

                    startEndViewHolder.topBar.setAlpha(1.0f);
                    startEndViewHolder.bottomBar.setAlpha(0.0f);
                    if (route.getEndLocation() != null) {
                        startEndViewHolder.line1.setText(route.getEndLocation().getAddressLineOne().split(",")[0]);
                        String line2String = "";
                        if (route.getEndLocation().getAddressLineTwo() != null)
                            line2String += route.getEndLocation().getAddressLineTwo().split(",")[0];
                        if (line2String.length() > 0) {
                            if (route.getEndLocation().getTimeWindowLatestTime() != -1) {
                                line2String += " \u2022 " + Utils.getRealTimeString(startEndViewHolder.itemView.getContext(), route.getEndLocation().getTimeWindowLatestTime(), true);
                            }
                        } else {
                            if (route.getEndLocation().getTimeWindowLatestTime() != -1) {
                                line2String += Utils.getRealTimeString(startEndViewHolder.itemView.getContext(), route.getEndLocation().getTimeWindowLatestTime(), true);
                            }
                        }
                        startEndViewHolder.line2.setText(line2String);
                        if (line2String.length() > 0) {
                            startEndViewHolder.line2.setVisibility(View.VISIBLE);
                        } else {
                            startEndViewHolder.line2.setVisibility(View.GONE);
                        }
                    } else {
                        // Without an end location, the row becomes an add-end prompt with no
                        // second line.
                        startEndViewHolder.line1.setText(R.string.add_end_location);
                        startEndViewHolder.line2.setVisibility(View.GONE);
                    }
                    startEndViewHolder.overflow.setAlpha(route.getEndLocation() == null ? 0.0f : 0.32f);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for the type without attaching it to the parent; RecyclerView
        // attaches rows itself.
        if (viewType == TYPE_COUNT) {
            return new CountViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.waypoint_count_row, parent, false));
        } else if (viewType == TYPE_WAYPOINT) {
            return new WaypointViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_waypoint_row, parent, false));
        } else if (viewType == TYPE_START_END) {
            return new StartEndViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_waypoint_start_end, parent, false));
        }
        return null;
    }

    public void updateRoute(Route route) {
        this.route = route;
        // A full data-set change is sent because adding or clearing one drop-off shifts every
        // later row's position.
        notifyDataSetChanged();
    }

    /**
     * Stop callbacks receive the row's Waypoint. Start and end callbacks take no argument, because
     * the route holds a single start and a single end location.
     */
    public interface SearchWaypointListener {
        void onRemoveClicked(Waypoint waypoint);

        void onTimeWindowClicked(Waypoint waypoint);

        void onPriorityClicked(Waypoint waypoint, int priority);

        void onNotesClicked(Waypoint waypoint);

        void onStartPointClicked(Waypoint waypoint);

        void onEndPointClicked(Waypoint waypoint);

        void onSetDropOffLocationClicked(Waypoint waypoint);

        void onClearDropOffLocationClicked(Waypoint waypoint);

        void onEndLocationClicked();

        void onStartTimeClicked();

        void onEndTimeClicked();

        void onStartLocationClicked();

        void onStartLocationRemoved();

        void onEndLocationRemoved();

        void onClearTimeWindowClicked(Waypoint waypoint);

        void onStartLocationTimeWindowCleared();

        void onEndLocationTimeWindowCleared();
    }

    /**
     * Holder for the stop-count row. Tapping its attribution text opens a web page through an
     * ACTION_VIEW intent.
     */
    private class CountViewHolder extends RecyclerView.ViewHolder {
        TextView waypointCount;
        TextView attribution;

        public CountViewHolder(View itemView) {
            super(itemView);
            waypointCount = (TextView) itemView.findViewById(R.id.waypoint_count);
            waypointCount.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));

            attribution = (TextView) itemView.findViewById(R.id.attribution);
            attribution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.graphhopper.com"));
                    view.getContext().startActivity(browserIntent);
                }
            });
        }

    }

    /**
     * Shared by stop and drop-off rows. Every click looks up its Waypoint from getLayoutPosition()
     * at the moment of the click, so it follows the row's current place in the list rather than
     * the place it was bound at.
     */
    private class WaypointViewHolder extends RecyclerView.ViewHolder {
        ImageView locationImageView;
        ImageView timeWindowImageView;
        ImageView menuImageView;
        TextView firstLine;
        TextView secondLine;
        TextView thirdLine;
        View menuAnchor;


        public WaypointViewHolder(View itemView) {
            super(itemView);

            locationImageView = (ImageView) itemView.findViewById(R.id.search_waypoint_location);
            timeWindowImageView = (ImageView) itemView.findViewById(R.id.search_waypoint_time_window);
            menuImageView = (ImageView) itemView.findViewById(R.id.search_waypoint_menu);
            menuAnchor = itemView.findViewById(R.id.waypoint_menu_anchor);
            firstLine = (TextView) itemView.findViewById(R.id.waypoint_address_line_one);
            secondLine = (TextView) itemView.findViewById(R.id.waypoint_address_line_two);
            thirdLine = (TextView) itemView.findViewById(R.id.waypoint_address_line_three);
            firstLine.setTypeface(com.eltavo.route_optimiser.TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));

            // Tapping the time-window icon goes straight to the time-window callback without
            // opening the menu.
            timeWindowImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchWaypointListener.onTimeWindowClicked(getWaypointFromPosition(getLayoutPosition()));
                }
            });


            // A tap anywhere on the row opens the stop menu, anchored to menuAnchor at its top
            // right.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuAnchor, Gravity.TOP | Gravity.RIGHT, android.R.attr.popupMenuStyle, R.style.AppTheme);

                    popupMenu.inflate(R.menu.waypoint_menu);
                    Log.e("LOG", "Adapter Position is: "  + getLayoutPosition());
                    Log.e("LOG", "Layout Position is: "  + getLayoutPosition());
                    final Waypoint waypoint = getWaypointFromPosition(getLayoutPosition());

                    // Clear-window is only switched on when a time window is set; otherwise its
                    // visibility stays as the menu resource defines it.
                    if (waypoint.isTimeWindowEnabled()) {
                        popupMenu.getMenu().findItem(R.id.waypoint_clear_window).setVisible(true);
                    }

                    // Exactly one of the set and clear drop-off items is shown, depending on
                    // whether the stop already has a drop-off.
                    if (waypoint.getDropOffLocation() == null) {
                        popupMenu.getMenu().findItem(R.id.waypoint_set_dropoff).setVisible(true);
                        popupMenu.getMenu().findItem(R.id.waypoint_clear_dropoff).setVisible(false);
                    } else {
                        popupMenu.getMenu().findItem(R.id.waypoint_set_dropoff).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.waypoint_clear_dropoff).setVisible(true);
                    }

                    // Drop-off rows are not in the waypoint list, so they lose both drop-off items
                    // and remove. This check runs after the toggle above, so it overrides it.
                    if (route.getWaypoints().indexOf(waypoint) == -1) {
                        popupMenu.getMenu().findItem(R.id.waypoint_set_dropoff).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.waypoint_clear_dropoff).setVisible(false);
                        popupMenu.getMenu().findItem(R.id.waypoint_remove).setVisible(false);

                    }

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.waypoint_remove:
                                    searchWaypointListener.onRemoveClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;

                                case R.id.waypoint_set_window:
                                    searchWaypointListener.onTimeWindowClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;

                                case R.id.waypoint_clear_window:
                                    searchWaypointListener.onClearTimeWindowClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;

                                case R.id.waypoint_set_time_at_stop:
                                    searchWaypointListener.onSetTimeAtStopClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;

                                case R.id.waypoint_set_notes:
                                    searchWaypointListener.onNotesClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;

                                case R.id.waypoint_set_priority:
                                    // Priority opens a second menu instead of calling the
                                    // listener, so the chosen level can be passed along.
                                    showPriorityMenu();
                                    break;

                                case R.id.waypoint_set_dropoff:
                                    searchWaypointListener.onSetDropOffLocationClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;

                                case R.id.waypoint_clear_dropoff:
                                    searchWaypointListener.onClearDropOffLocationClicked(getWaypointFromPosition(getLayoutPosition()));
                                    break;

                                default:
                                    break;
                            }

                            // Returns false, reporting the item as not handled; the listener call
                            // for it has already run.
                            return false;
                        }
                    });

                    popupMenu.show();
                }
            });
        }

        /**
         * Second popup at the same anchor. Each of its three items sends the row's waypoint with
         * one priority constant: medium, high or ASAP.
         */
        private void showPriorityMenu() {
            PopupMenu popupMenu;
            popupMenu = new PopupMenu(itemView.getContext(), menuAnchor, Gravity.TOP | Gravity.RIGHT, android.R.attr.popupMenuStyle, R.style.AppTheme);

            popupMenu.inflate(R.menu.waypoint_priority_menu);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.waypoint_set_priority_medium:
                            searchWaypointListener.onPriorityClicked(getWaypointFromPosition(getLayoutPosition()), Constants.PRIORITY_MEDIUM);
                            break;

                        case R.id.waypoint_set_priority_high:
                            searchWaypointListener.onPriorityClicked(getWaypointFromPosition(getLayoutPosition()), Constants.PRIORITY_HIGH);
                            break;

                        case R.id.waypoint_set_priority_asap:
                            searchWaypointListener.onPriorityClicked(getWaypointFromPosition(getLayoutPosition()), Constants.PRIORITY_ASAP);
                            break;

                        default:
                            break;
                    }

                    return false;
                }
            });

            popupMenu.show();
        }
    }

    /**
     * Holder for the start, end and empty-route rows. menuAnchor and overflow are found by the
     * same view id, so the menu opens from the overflow icon itself.
     */
    private class StartEndViewHolder extends RecyclerView.ViewHolder {
        ImageView topBar;
        ImageView bottomBar;
        ImageView overflow;
        TextView line1;
        ImageView icon;
        TextView line2;
        View menuAnchor;

        public StartEndViewHolder(View itemView) {
            super(itemView);
            topBar = (ImageView) itemView.findViewById(R.id.waypoint_start_end_top_bar);
            bottomBar = (ImageView) itemView.findViewById(R.id.waypoint_start_bottom_bar);
            icon = (ImageView) itemView.findViewById(R.id.waypoint_start_end_image);
            menuAnchor = (ImageView) itemView.findViewById(R.id.waypoint_start_end_remove_image);
            line1 = (TextView) itemView.findViewById(R.id.waypoint_start_end_address_line_1);
            line2 = (TextView) itemView.findViewById(R.id.waypoint_start_end_address_line_2);
            line1.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));

            overflow = (ImageView) itemView.findViewById(R.id.waypoint_start_end_remove_image);
            overflow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.e("LOG", "Layout Position is: " + getLayoutPosition() + " and count is " + getItemCount());
                    // The menu only opens on the first or last row. With an empty route, the
                    // single row is both.
                    if (getLayoutPosition() == 0 || getLayoutPosition() == getItemCount() - 1) {
                        final PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuAnchor, Gravity.TOP | Gravity.RIGHT, android.R.attr.popupMenuStyle, R.style.AppTheme);

                        popupMenu.inflate(R.menu.start_end_menu);
                        Log.e("LOG", "Adapter Position is: " + getLayoutPosition());
                        Log.e("LOG", "Layout Position is: " + getLayoutPosition());
                        // Clear-window appears only when the relevant time is set: the earliest
                        // time on the start row, the latest time on the end row.
                        if (getLayoutPosition() == 0) {
                            if (route.getStartLocation() != null) {
                                if (route.getStartLocation().getTimeWindowEarliestTime() != -1) {
                                    popupMenu.getMenu().findItem(R.id.waypoint_clear_window).setVisible(true);
                                }
                            }
                        } else if (getLayoutPosition() == getItemCount() - 1) {
                            if (route.getEndLocation() != null) {
                                if (route.getEndLocation().getTimeWindowLatestTime() != -1) {
                                    popupMenu.getMenu().findItem(R.id.waypoint_clear_window).setVisible(true);
                                }
                            }
                        }

                        // The same set-window item is retitled as a depart-at time on the start
                        // row and a finish-by time on the end row.
                        if (getLayoutPosition() == 0) {
                            popupMenu.getMenu().findItem(R.id.waypoint_set_window).setTitle(overflow.getContext().getString(R.string.set_depart_at_time));
                        } else if (getLayoutPosition() == getItemCount() - 1) {
                            popupMenu.getMenu().findItem(R.id.waypoint_set_window).setTitle(overflow.getContext().getString(R.string.set_finish_by_time));
                        }

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                // Each action is routed by row position to the start or end
                                // callback. When position 0 is also the last row, the start
                                // callback wins, because it is checked first.
                                switch (item.getItemId()) {
                                    case R.id.waypoint_remove:
                                        if (getLayoutPosition() == 0) {
                                            searchWaypointListener.onStartLocationRemoved();
                                        } else if (getLayoutPosition() == getItemCount() - 1) {
                                            searchWaypointListener.onEndLocationRemoved();
                                        }

                                    break;

                                    case R.id.waypoint_set_window:
                                        if (getLayoutPosition() == 0) {
                                            searchWaypointListener.onStartTimeClicked();
                                        } else if (getAdapterPosition() == getItemCount() - 1) {
                                            searchWaypointListener.onEndTimeClicked();
                                        }
                                        break;

                                    case R.id.waypoint_clear_window:
                                        if (getLayoutPosition() == 0) {
                                            searchWaypointListener.onStartLocationTimeWindowCleared();
                                        } else if (getLayoutPosition() == getItemCount() - 1) {
                                            searchWaypointListener.onEndLocationTimeWindowCleared();
                                        }

                                        break;

                                    default:
                                        break;
                                }

                                return false;
                            }
                        });

                        popupMenu.show();
                    }

                }
            });

            // Tapping the start row only reports a click when the route has stops, so the
            // empty-route prompt does nothing. Tapping the last row reports an end-location click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getLayoutPosition() == 0) {

                        if (route.getWaypoints().size() != 0) {
                            searchWaypointListener.onStartLocationClicked();
                        }
                    } else if (getLayoutPosition() == getItemCount() - 1)
                        searchWaypointListener.onEndLocationClicked();
                }
            });
        }
    }
}
