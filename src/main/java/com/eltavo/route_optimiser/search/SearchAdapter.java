/*
 * Builds the rows of a search list from a handful of mutable state fields, choosing one of five
 * layouts in priority order: an error row, a searching placeholder, search results, start/end
 * location suggestions, or a typing prompt. getItemCount, getItemViewType, onBindViewHolder and
 * the row click handlers each recompute the same row offsets from the same fields, so a change to
 * the row order in one must be mirrored in the others. Setters mutate that state, and only some of
 * them call notifyDataSetChanged. The view holders call back into the listener, and the
 * new-waypoint row flips manualSearch itself.
 */
package com.eltavo.route_optimiser.search;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavo.route_optimiser.EditHint;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.model.Waypoint;

import java.util.ArrayList;

/**
 * A custom adapter for the search views
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Last chosen start and end locations; getRecent offers one of them as the recent-location row
     * when it differs from currentLocation.
     */
    private Waypoint lastStartLocation;
    private Waypoint lastEndLocation;
    /**
     * Location offered as the first suggestion row; when it is null, every later suggestion row
     * shifts up by one.
     */
    private Waypoint currentLocation;
    /**
     * Only written by setHasInputSearchTerm, which redraws the list when the flag is cleared.
     */
    private boolean hasInputSearchTerm = false;

    /**
     * View-type keys returned by getItemViewType and mapped to layouts in onCreateViewHolder; each
     * value must stay distinct.
     */
    private final int TYPE_CATEGORY = 0;
    private final int TYPE_CARDED_SUGGESTION = 1;
    private final int TYPE_HINT = 3;
    private final int TYPE_NO_RESULTS = 4;
    private final int TYPE_SEARCHING = 5;
    private final int TYPE_BOTTOM_PADDING = 6;
    private final int TYPE_ERROR = 7;

    /**
     * When true, the list collapses to a single error row that overrides every other state until
     * clearError or setSearching resets it.
     */
    private boolean error = false;

    /**
     * In the start and end steps, true replaces the suggestion rows with the two-row typing
     * prompt; tapping the new-waypoint row sets it.
     */
    private boolean manualSearch = false;
    private SearchAdapterListener listener;
    /**
     * Null means no search result yet, so step suggestions are shown; a non-null list, even an
     * empty one, switches to result mode.
     */
    private ArrayList<Waypoint> waypoints;
    /**
     * Checked right after error, so while true it hides both results and suggestions.
     */
    private boolean isSearching;
    /**
     * Compared with the SearchRecyclerView step constants; only the start and end location steps
     * show suggestions.
     */
    private int step;

    public SearchAdapter(SearchAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws only when the flag actually changes, so repeated calls trigger no extra refresh.
     */
    public void clearError() {
        if (error) {
            error = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // These checks run in the same priority order as getItemViewType and onBindViewHolder;
        // changing one branch means changing all three.
        if (error) {
            return 1;
        } else if (isSearching()) {
            return 3; // Category + Searching + Ending
        } else if (waypoints != null) {
            // Result rows plus header and bottom padding, with an empty list still taking one row
            // for the no-results message. For example, 0 results give 3 rows and 4 results give 6.
            int size = 0;
            if (!waypoints.isEmpty())
                size = waypoints.size();
            else
                size = 1; // Empty
            size = size + 2; // Add category and bottom padding
            return size;
        } else if (getStep() == SearchRecyclerView.STEP_SET_START_LOCATION || getStep() == SearchRecyclerView.STEP_SET_END_LOCATION) {
            if (!isManualSearch()) {
                // Header, current location, recent, different-address row and bottom padding. Each
                // missing optional row removes one, so with neither optional row the count is 3.
                int startSize = 5;
                if (currentLocation == null)
                    startSize--;
                if (getRecent() == null)
                    startSize--;
                return startSize;
            } else {
                // Header plus the typing prompt row.
                return 2;
            }
        } else {
            return 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (error) {
            return TYPE_ERROR;
        } else if (isSearching()) {
            // Three rows: header, progress row and padding, so the middle row is the only
            // TYPE_SEARCHING position.
            if (position == 0)
                return TYPE_CATEGORY;
            else if (position == getItemCount() - 1)
                return TYPE_BOTTOM_PADDING;
            else
                return TYPE_SEARCHING;
        } else if (waypoints != null) {
            // Row 0 is the header and the last row is padding; every row between is a result, or
            // the single no-results row for an empty list.
            if (position == 0)
                return TYPE_CATEGORY;
            else if (position == getItemCount() - 1)
                return TYPE_BOTTOM_PADDING;
            else if (waypoints.isEmpty())
                return TYPE_NO_RESULTS;
            else
                return TYPE_CARDED_SUGGESTION;
        } else if (step == SearchRecyclerView.STEP_SET_START_LOCATION || step == SearchRecyclerView.STEP_SET_END_LOCATION) {
            if (!manualSearch) {
                if (position == 0)
                    return TYPE_CATEGORY;
                // boundary starts at -1 without a current location so every later row moves up
                // one. With both optional rows the layout is 0 header, 1 current, 2 recent, 3
                // different-address, 4 padding; with neither it is 0 header, 1 different-address,
                // 2 padding.
                int boundary = 0;
                if (currentLocation == null)
                    boundary--;
                if (currentLocation != null && position == 1)
                    return TYPE_CARDED_SUGGESTION;
                boundary++;
                boundary++;
                // The recent row sits at 2, or at 1 without a current location.
                if (position == boundary && (getRecent() != null)) // Recent
                    return TYPE_CARDED_SUGGESTION;
                if (getRecent() != null)
                    boundary++;
                // The different-address row follows the recent row when there is one, otherwise it
                // takes the recent row's place.
                if (position == boundary) // Open
                    return TYPE_HINT;
                if (position == getItemCount() - 1)
                    return TYPE_BOTTOM_PADDING;
            }
        }
        // Manual search and steps other than start/end end up here: row 0 is the header and row 1
        // uses the no-results layout, which onBindViewHolder fills with the typing prompt.
        return position == 0 ? TYPE_CATEGORY : TYPE_NO_RESULTS;
    }

    public Waypoint getLastEndLocation() {
        return lastEndLocation;
    }

    public Waypoint getLastStartLocation() {
        return lastStartLocation;
    }

    /**
     * Returns the remembered location for the current step unless the current location basically
     * equals it, so the recent row does not repeat the current-location row. Other steps get null,
     * as does an unset remembered location. A null result removes the recent row from the count,
     * the view types and the binding.
     */
    public Waypoint getRecent() {
        if (getStep() == SearchRecyclerView.STEP_SET_START_LOCATION) {
            if (currentLocation == null) {
                return getLastStartLocation();
            } else if (!currentLocation.isBasicallyEqualTo(getLastStartLocation())) {
                return getLastStartLocation();
            }
        } else if (getStep() == SearchRecyclerView.STEP_SET_END_LOCATION) {
            if (currentLocation == null) {
                return getLastEndLocation();
            } else if (!currentLocation.isBasicallyEqualTo(getLastEndLocation())) {
                return getLastEndLocation();
            }
        }
        return null;
    }

    public int getStep() {
        return step;
    }

    public boolean hasInputSearchTerm() {
        return hasInputSearchTerm;
    }

    public boolean isManualSearch() {
        return manualSearch;
    }

    public boolean isSearching() {
        return isSearching;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Logs every bind at error level with the position and holder class.
        Log.e("LOG", "Holder Position: " + position + " - " + holder.getClass().toString());

        // The error row takes all its content from its layout and constructor, so nothing is bound
        // here.
        if (error) {
            return;
        } else if (isSearching()) {
            if (position == 0) {
                CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                viewHolder.title.setText("Search results");
            }

            if (position == 1) {
                SearchingViewHolder viewHolder = (SearchingViewHolder) holder;
                viewHolder.progressBar.show();
            }
        } else {
            if (waypoints != null) {
                if (position == 0) {
                    CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                    viewHolder.title.setText("Search results");
                } else if (position != getItemCount() - 1) {
                    if (waypoints.isEmpty()) {
                        EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
                        viewHolder.title.setText("No results for search term");
                    } else {
                        if (position != getItemCount() - 1) {
                            WaypointViewHolder viewHolder = (WaypointViewHolder) holder;
                            viewHolder.locationImageView.setImageResource(R.drawable.pin_generic);
                            DrawableCompat.setTint(viewHolder.locationImageView.getDrawable(), viewHolder.itemView.getResources().getColor(R.color.circuit_blue));
                            // Subtract one for the header row: position 1 shows waypoints[0] and
                            // position 4 shows waypoints[3].
                            viewHolder.firstLine.setText(waypoints.get(position - 1).getAddressLineOne());
                            viewHolder.secondLine.setText(waypoints.get(position - 1).getAddressLineTwo());

                            if (position != getItemCount() - 2) {
                                viewHolder.seperator.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.seperator.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            } else if (getStep() == SearchRecyclerView.STEP_SET_START_LOCATION || getStep() == SearchRecyclerView.STEP_SET_END_LOCATION) {
                // Same offset scheme as getItemViewType: -1 without a current location, then +2,
                // so the recent row lands at 2 or 1 and the different-address row follows it.
                int offset = 0;
                if (currentLocation == null)
                    offset--;

                if (!isManualSearch()) {
                    if (position == 0) {
                        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                        // The header text depends on whether the start or end location is being
                        // chosen.
                        viewHolder.title.setText(getStep() == SearchRecyclerView.STEP_SET_START_LOCATION ? "Select start location" : "Select end location");

                    } else if (currentLocation != null && position == 1) {
                        WaypointViewHolder viewHolder = (WaypointViewHolder) holder;
                        if (currentLocation != null) {
                            // The current location uses the my-location icon, while recent and
                            // result rows use the clock and pin icons, all with the same tint.
                            viewHolder.locationImageView.setImageResource(R.drawable.ic_my_location_black_24dp);
                            DrawableCompat.setTint(viewHolder.locationImageView.getDrawable(), viewHolder.itemView.getResources().getColor(R.color.circuit_blue));
                            viewHolder.firstLine.setText(currentLocation.getAddressLineOne());
                            viewHolder.secondLine.setText(currentLocation.getAddressLineTwo());
                        }
                    } else {
                        offset++; // Current Location
                        offset++; // Category
                        if (position == offset && (getRecent() != null)) {
                            WaypointViewHolder viewHolder = (WaypointViewHolder) holder;
                            viewHolder.locationImageView.setImageResource(R.drawable.ic_access_time_black_24dp);
                            DrawableCompat.setTint(viewHolder.locationImageView.getDrawable(), viewHolder.itemView.getResources().getColor(R.color.circuit_blue));
                            viewHolder.firstLine.setText(getRecent().getAddressLineOne());
                            viewHolder.secondLine.setText(getRecent().getAddressLineTwo());
                        } else {
                            // Example: no current location and a recent entry give offset 1 for
                            // recent and 2 for the different-address row. The bottom padding row
                            // matches neither branch and is left unbound.
                            offset += getRecent() == null ? 0 : 1; // Recent
                            if (position == offset) {
                                Log.e("LOG", "Position of new is: " + position);
                                NewWaypointViewHolder viewHolder = (NewWaypointViewHolder) holder;
                                // Replaces the constructor's "Add another stop" text for this row.
                                viewHolder.line1.setText("Set a different address");
                            }
                        }
                    }
                } else {
                    if (position == 0) {
                        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                        viewHolder.title.setText("Search results");
                    }
                    if (position == 1) {
                        EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
                        viewHolder.title.setText("Start typing an address to get suggestions");
                    }
                }
            } else {
                if (position == 0) {
                    CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                    viewHolder.title.setText("Search results");
                }
                if (position == 1) {
                    EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
                    viewHolder.title.setText("Start typing an address to get suggestions");
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        if (position == TYPE_CATEGORY)
            return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_waypoint_category, viewGroup, false));

        if (position == TYPE_CARDED_SUGGESTION)
            return new WaypointViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_search_waypoint_row, viewGroup, false));

        if (position == TYPE_HINT)
            return new NewWaypointViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_search_new_waypoint, viewGroup, false));

        if (position == TYPE_NO_RESULTS)
            return new EmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.no_results, viewGroup, false));

        if (position == TYPE_SEARCHING)
            return new SearchingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.searching, viewGroup, false));

        // Bottom padding reuses the category layout with an empty title.
        if (position == TYPE_BOTTOM_PADDING)
            return new BottomPaddingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_waypoint_category, viewGroup, false));

        if (position == TYPE_ERROR)
            return new ErrorViewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_error, viewGroup, false));

        return null;
    }

    /**
     * Clears the searching flag but issues no notify, so rows change only at the next data-set
     * notification.
     */
    public void setCurrentLocation(Waypoint waypoint) {
        currentLocation = waypoint;
        isSearching = false;
    }

    /**
     * Redraws only when the term is cleared; setting it leaves the rows as they are.
     */
    public void setHasInputSearchTerm(boolean hasInputSearchTerm) {
        this.hasInputSearchTerm = hasInputSearchTerm;
        if (!hasInputSearchTerm)
            notifyDataSetChanged();
    }

    public void setLastEndLocation(Waypoint waypoint) {
        this.lastEndLocation = waypoint;
    }

    public void setLastStartLocation(Waypoint waypoint) {
        this.lastStartLocation = waypoint;
    }

    public void setManualSearch(boolean manualSearch) {
        this.manualSearch = manualSearch;
    }

    /**
     * A null list returns to step suggestions, and any non-null list switches to result rows. Like
     * setCurrentLocation, it does not notify.
     */
    public void setPotentialWaypoints(ArrayList<Waypoint> waypoints) {
        this.waypoints = waypoints;
        isSearching = false;
    }

    /**
     * Clears any error so the searching rows, which rank below the error row, can show.
     */
    public void setSearching(boolean searching) {
        error = false;
        isSearching = searching;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Switches to the single error row immediately; it stays until clearError or setSearching.
     */
    public void showError() {
        error = true;
        notifyDataSetChanged();
    }

    /**
     * Callbacks fired by the row holders: retry from the error row, onHintClicked from the message
     * row, and onWaypointClicked and onWaypointSuggestClicked from waypoint rows and their arrow
     * icon.
     */
    public interface SearchAdapterListener {
        void onCurrentLocationClicked(Waypoint waypoint);
        void onHintClicked();
        void onNewStopClicked();
        void onRemoveLocationClicked();
        void onWaypointClicked(Waypoint waypoint);
        void onWaypointSuggestClicked(Waypoint waypoint);
        void retry();
    }

    /**
     * Blank row at the end of the list, built from the category layout with its title emptied.
     */
    private class BottomPaddingViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView help;

        public BottomPaddingViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_waypoint_category_title);
            help = (ImageView) itemView.findViewById(R.id.search_waypoint_category_help);
            title.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));
            title.setText("");
            // Like most holders here, it opts out of recycling, so RecyclerView does not put it
            // back in its pool for reuse.
            setIsRecyclable(false);
        }
    }

    /**
     * Section header whose title stays blank until onBindViewHolder sets it.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView help;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_waypoint_category_title);
            help = (ImageView) itemView.findViewById(R.id.search_waypoint_category_help);
            title.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));
            title.setText("");
            setIsRecyclable(false);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.no_results_title);
            // Tapping the message row reports a hint click unless a search is running.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isSearching()) {
                        listener.onHintClicked();
                    }
                }
            });
        }
    }

    private class ErrorViewholder extends RecyclerView.ViewHolder {

        TextView description;
        TextView retryText;
        TextView title;

        public ErrorViewholder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_error_title);
            description = (TextView) itemView.findViewById(R.id.search_error_description);
            retryText = (TextView) itemView.findViewById(R.id.search_error_retry);
            title.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));
            description.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Regular"));
            retryText.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));

            // The retry text is the only clickable part of the error row and calls listener.retry.
            retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.retry();
                }
            });

            setIsRecyclable(false);
        }
    }

    private class HintViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView line1;

        public HintViewHolder(View itemView) {
            super(itemView);
            line1 = (TextView) itemView.findViewById(R.id.waypoint_start_end_address_line_1);
            line1.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));
            image = (ImageView) itemView.findViewById(R.id.search_new_waypoint_image);

            line1.setText("Type to set a different address");

            setIsRecyclable(false);
        }
    }

    /**
     * Row offering a different address; in the suggestion layout it follows the current and recent
     * rows.
     */
    private class NewWaypointViewHolder extends RecyclerView.ViewHolder {

        EditHint hint;
        ImageView image;
        TextView line1;

        public NewWaypointViewHolder(View itemView) {
            super(itemView);
            line1 = (TextView) itemView.findViewById(R.id.waypoint_start_end_address_line_1);
            line1.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Regular"));
            // The hint view is hidden, so only the text line and image show.
            hint = (EditHint) itemView.findViewById(R.id.waypoint_hint);
            hint.setVisibility(View.GONE);
            image = (ImageView) itemView.findViewById(R.id.search_new_waypoint_image);

            line1.setText("Add another stop");

            // Tapping sets manualSearch and redraws, which replaces the start/end suggestions with
            // the header and typing prompt.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    manualSearch = true;
                    notifyDataSetChanged();
                }
            });

            setIsRecyclable(false);
        }
    }

    /**
     * Row that maps its layout position straight to waypoints, with no header offset.
     */
    private class PotentialWaypointViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView firstLine;
        TextView secondLine;
        ImageView image;
        ImageView suggest;

        public PotentialWaypointViewHolder(View itemView) {
            super(itemView);
            firstLine = (TextView) itemView.findViewById(R.id.potential_waypoint_address_line_one);
            secondLine = (TextView) itemView.findViewById(R.id.potential_waypoint_address_line_two);
            image = (ImageView) itemView.findViewById(R.id.potential_waypoint_icon);
            suggest = (ImageView) itemView.findViewById(R.id.potential_waypoint_suggest);
            firstLine.setTypeface(TypefaceProvider.getTypeFace(itemView.getContext(), "Roboto-Medium"));

            itemView.setOnClickListener(this);

            suggest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onWaypointSuggestClicked(waypoints.get(getLayoutPosition()));
                }
            });
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition returns -1 when the holder has no laid-out position, so such
            // clicks report nothing.
            if (getLayoutPosition() > -1) {
                if (waypoints == null) {
                    if (getLayoutPosition() == 0)
                        listener.onCurrentLocationClicked(currentLocation);
                    return;
                } else {
                    // After the chosen waypoint is reported, the list is replaced with an empty
                    // one, so the next redraw shows the no-results row.
                    if (waypoints.size() > getLayoutPosition()) {
                        listener.onWaypointClicked(waypoints.get(getLayoutPosition()));
                        waypoints = new ArrayList<>();
                    }
                }
            }
            setIsRecyclable(false);
        }
    }

    private class SearchingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shown by onBindViewHolder at row 1 of the searching layout.
         */
        ContentLoadingProgressBar progressBar;

        public SearchingViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
            progressBar = (ContentLoadingProgressBar) itemView.findViewById(R.id.search_progressbar);
        }
    }

    /**
     * Row for the current location, the recent location or a search result; its click handlers
     * work out which one from the layout position.
     */
    private class WaypointViewHolder extends RecyclerView.ViewHolder {

        TextView firstLine;
        ImageView locationImageView;
        ImageView menuImageView;
        View menuAnchor;
        View seperator;
        TextView secondLine;
        TextView thirdLine;


        public WaypointViewHolder(View view) {
            super(view);
            locationImageView = (ImageView) view.findViewById(R.id.search_waypoint_location);
            menuImageView = (ImageView) view.findViewById(R.id.search_waypoint_menu);
            // The back arrow, rotated 45 degrees at 32% opacity, serves as the row's menu icon.
            menuImageView.setImageResource(R.drawable.ic_arrow_back_black_24dp);
            menuImageView.setRotation(45);
            menuImageView.setAlpha(0.32f);
            menuAnchor = view.findViewById(R.id.waypoint_menu_anchor);
            firstLine = (TextView) view.findViewById(R.id.waypoint_address_line_one);
            secondLine = (TextView) view.findViewById(R.id.waypoint_address_line_two);
            thirdLine = (TextView) view.findViewById(R.id.waypoint_address_line_three);
            seperator = view.findViewById(R.id.search_waypoint_seperator);
            firstLine.setTypeface(TypefaceProvider.getTypeFace(view.getContext(), "Roboto-Medium"));

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In step suggestions, position 1 is the current location when present, and
                    // the recent row sits at offset 2, or 1 without a current location (-1 + 2 =
                    // 1). Every other row maps to waypoints at position minus one for the header.
                    if (waypoints == null && (getStep() == SearchRecyclerView.STEP_SET_START_LOCATION || getStep() == SearchRecyclerView.STEP_SET_END_LOCATION)) {
                        int offset = 0;

                        if (currentLocation == null) {
                            offset--;
                        }

                        if (!isSearching()) {
                            if (currentLocation != null && getLayoutPosition() == 1) {
                                listener.onWaypointClicked(currentLocation);
                                return;
                            } else {
                                offset++;
                                offset++;
                                if (getLayoutPosition() == offset) {
                                    listener.onWaypointClicked(getRecent());
                                    return;
                                }
                            }
                        }
                    }

                    listener.onWaypointClicked(waypoints.get(getLayoutPosition() - 1));
                }
            };

            menuImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the row click above, but reports through onWaypointSuggestClicked.
                    if (waypoints == null && (getStep() == SearchRecyclerView.STEP_SET_START_LOCATION || getStep() == SearchRecyclerView.STEP_SET_END_LOCATION)) {
                        int offset = 0;

                        if (currentLocation == null) {
                            offset--;
                        }

                        if (!isSearching()) {
                            if (currentLocation != null && getLayoutPosition() == 1) {
                                listener.onWaypointSuggestClicked(currentLocation);
                                return;
                            } else {
                                offset++;
                                offset++;
                                if (getLayoutPosition() == offset) {
                                    listener.onWaypointSuggestClicked(getRecent());
                                    return;
                                }
                            }
                        }
                    }

                    listener.onWaypointSuggestClicked(waypoints.get(getLayoutPosition() - 1));
                }
            });

            view.setOnClickListener(onClickListener);

            setIsRecyclable(false);
        }
    }
}
