/*
 * A collapsible header above a route's waypoint list shows the route title, a summary of remaining
 * stops, distance and time, and a line of estimated savings, plus edit and options-menu buttons.
 * setup inflates the layout and wires the clicks to a WaypointHeaderListener. setRoute stores the
 * route and fills the texts through refresh. updateVisibility decides which text lines show for
 * the expanded or collapsed state. When the header is in focus, those changes are animated by a
 * transition begun on the parent just before the views change, and checkForDifferences and
 * lastAnimation keep that from running when nothing would change.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavo.route_optimiser.model.Route;

public class WaypointHeader extends RelativeLayout {
    /**
     * Null until setRoute; refresh and updateVisibility return at once while it is null, so no
     * text or visibility is set before a route arrives.
     */
    private Route route;
    private TextView routeTitle, routeSummary, routeSaved;
    private ImageView editRoute, menu;
    private PopupMenu optionsMenu;
    private View anchor;
    private WaypointHeaderListener headerListener;
    private boolean shouldShowImproveVales, isExpanded;
    /**
     * Code of the last state applied: 1 for expanded in focus, -1 for collapsed in focus, 0 for
     * not in focus; it starts at 0 and resetLastAnimation returns it there.
     */
    private int lastAnimation = 0;

    SharedPreferences preferences;

    public WaypointHeader(Context context) {
        super(context);
        Log.e("LOG", "LOG1");
    }

    public WaypointHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e("LOG", "LOG2");
    }

    public WaypointHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e("LOG", "LOG3");
    }

    /**
     * Begins a 250 ms transition on the parent layout that animates the view changes made right
     * after this call: bounds changes, fades for views turning visible or gone, and a vertical
     * offset on the title and savings lines. The parent must be a ViewGroup, as the cast at the
     * end requires.
     */
    private void animateNextFrame(boolean isMovingUp) {
        Log.e("LOG", "ANIMATED: " + isMovingUp);
        TransitionSet transitionSet = new TransitionSet();

        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new FastOutSlowInInterpolator());
        changeBounds.setDuration(250);

        Fade fadeType = new Fade();
        fadeType.setInterpolator(new FastOutSlowInInterpolator());
        fadeType.setDuration(250);

        // The offset is -24 dp when isMovingUp and +24 dp otherwise, converted to pixels;
        // updateVisibility passes !isExpanded, so collapsing uses the negative offset.
        TranslationYTransition slideType = new TranslationYTransition(Utils.dpToPx(isMovingUp ? -24 : 24));
        slideType.setInterpolator(new FastOutSlowInInterpolator());
        slideType.setDuration(250);
        slideType.addTarget(routeTitle);
        slideType.addTarget(routeSaved);

        transitionSet.addTransition(changeBounds);
        transitionSet.addTransition(fadeType);
        transitionSet.addTransition(slideType);
        transitionSet.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });

        // Children of any RecyclerView are left out of the set, so list rows around the header are
        // not faded or re-bounded with it.
        transitionSet.excludeChildren(RecyclerView.class, true);
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // beginDelayedTransition records the current layout now and animates to what the next
        // layout pass shows, which is why updateVisibility calls this before changing any
        // visibility.
        TransitionManager.beginDelayedTransition((ViewGroup) getParent(), transitionSet);
    }

    /**
     * Reports whether any of the three text lines differs from the visibility updateVisibility
     * would assign for this state; its branches mirror those in updateVisibility and must be
     * changed together with them. For example, expanded at step 2 with three waypoints and
     * optimization not skipped expects title, summary and savings all VISIBLE, so a GONE savings
     * line returns true.
     */
    private boolean checkForDifferences(boolean isExpanded) {
        if (isExpanded) {
            if (routeTitle.getVisibility() != View.VISIBLE) {
                return true;
            }

            if (route.getCurrentStep() == 2 || route.getCurrentStep() == 4) {
                if (route.getWaypoints().size() > 0) {
                    if (route.isSkippedOptimization()) {
                        if (routeSaved.getVisibility() != View.GONE) {
                            return true;
                        }
                    } else {
                        if (routeSaved.getVisibility() != View.VISIBLE) {
                            return true;
                        }
                    }

                    if (routeSummary.getVisibility() != View.VISIBLE) {
                        return true;
                    }
                } else {
                    if (routeSummary.getVisibility() != View.GONE || routeSaved.getVisibility() != View.GONE) {
                        return true;
                    }
                }
            } else {
                if (routeSaved.getVisibility() != View.GONE) {
                    return true;
                }

                if (route.getWaypoints().size() > 0) {
                    if (routeSummary.getVisibility() != View.VISIBLE) {
                        return true;
                    }
                } else {
                    if (routeSummary.getVisibility() != View.GONE) {
                        return true;
                    }
                }
            }
        } else {
            // The collapsed case checks only the title and savings lines, matching
            // updateVisibility, which leaves the summary untouched when collapsing.
            if (routeTitle.getVisibility() != View.GONE || routeSaved.getVisibility() != View.GONE) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gives callers the options popup; it stays null until setup has run.
     */
    public PopupMenu getMenu() {
        return optionsMenu;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Fills the texts from the current route; setup must have run first, since this dereferences
     * the views it inflates.
     */
    public void refresh() {
        if (route == null) {
            return;
        }

        for (int i = 0; i < route.getWaypoints().size(); i++) {
            route.getWaypoints().get(i).isDone();
        }

        if (route.getWaypoints().size() == -1) {
            editRoute.setImageResource(R.drawable.ic_add_box_black_24dp);
            editRoute.setColorFilter(new PorterDuffColorFilter(editRoute.getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN));
            editRoute.setAlpha(1f);
        } else {
            editRoute.setImageResource(R.drawable.ic_edit_black_24dp);
            editRoute.clearColorFilter();
            editRoute.setAlpha(0.32f);
        }

        // An empty title falls back to the unnamed_route string.
        routeTitle.setText(route.getTitle().isEmpty() ? getContext().getString(R.string.unnamed_route) : route.getTitle());
        // Distance and time are appended only when the remaining duration is above zero; with 3
        // remaining waypoints and 0 remaining seconds the text is just "3 " plus the stops string.
        routeSummary.setText(
                route.getWaypointsRemaining() + " " + getContext().getString(R.string.stops) +
                        (route.getRemainingDurationSeconds() > 0 ?
                                " \u2022 " + Utils.metersToCorrectUnit(getContext(), route.getRemainingDistanceMeters()) +
                                        " \u2022 " + Utils.getTimeString(route.getRemainingDurationSeconds())
                                : "")
        );

        // The savings line shows a fifth of the route's total distance and duration, plus a
        // rounded cost computed from those fifths cast to int; a 3600 s route shows 720 s.
        routeSaved.setText(
                "Saved: " + Utils.metersToCorrectUnit(getContext(), route.getDistanceMeters() * 0.2) + " \u2022 " +
                        Utils.getTimeString((long) (route.getDurationSeconds() * 0.2)) + " \u2022 " +
                        Utils.getCurrencyString(routeSaved.getContext()) + Math.round(Utils.calculateCosts(routeSaved.getContext(), (int) (route.getDurationSeconds() * 0.2), (int) (route.getDistanceMeters() * 0.2)))
        );
    }

    /**
     * With 0 stored, the next in-focus updateVisibility call no longer matches, so it is checked
     * and applied even if that state was applied before.
     */
    public void resetLastAnimation() {
        lastAnimation = 0;
    }

    /**
     * Replaces the route and redraws the texts at once; visibilities change only on a later
     * updateVisibility call.
     */
    public void setRoute(Route route) {
        this.route = route;
        refresh();
    }

    /**
     * Must run before setRoute, or refresh fails on the views it inflates. It inflates the layout
     * into this view, applies the Roboto-Medium typeface to the three text lines, builds the
     * options popup and routes clicks to the listener.
     */
    public void setup(final Context context, final WaypointHeaderListener listener) {
        View root = LayoutInflater.from(context).inflate(R.layout.waypoint_overview, this, true);
        routeTitle = (TextView) root.findViewById(R.id.route_overview_title);
        routeSummary = (TextView) root.findViewById(R.id.route_overview_details);
        routeSaved = (TextView) root.findViewById(R.id.route_overview_saved);
        editRoute = (ImageView) root.findViewById(R.id.route_overview_add_more);
        menu = (ImageView) root.findViewById(R.id.route_overview_menu);
        anchor = root.findViewById(R.id.route_overview_menu_anchor);

        routeTitle.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        routeSummary.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        routeSaved.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));

        // The popup is anchored to the separate anchor view, not the menu icon, with right and top
        // gravity.
        optionsMenu = new PopupMenu(getContext(), anchor, Gravity.RIGHT | Gravity.TOP, android.R.attr.popupMenuStyle, R.style.AppTheme);

        optionsMenu.inflate(R.menu.main);
        optionsMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {

                // Forwards the clicked item's id; returning false leaves the click unconsumed by
                // this listener.
                listener.onMenuItemClicked(item.getItemId());

                return false;
            }

        });

        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsMenu.show();
            }
        });

        // The whole header toggles the map only on screens narrower than 620 dp; on wider screens
        // this click listener is not set.
        if (Utils.getScreenWidth(context) < Utils.dpToPx(620)) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.toggleMapClicked();
                }
            });
        }

        editRoute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.editRouteClicked();
            }
        });

        // shouldShowImproveVales becomes true only when the intro preference is -1.
        if (Utils.getIntroPreference(context) != -1) {
            shouldShowImproveVales = false;
        } else {
            shouldShowImproveVales = true;
        }
    }

    /*
     * Update which parts of the route overview are on screen, and animate them
     * if necessary
     */
    public void updateVisibility(boolean isInFocus, boolean isExpanded) {
        if (route == null || routeTitle == null) {
            return;
        }

        /*
         * lastAnimation is used to prevent this step from being executed
         * multiple times in a row for the same state
         */
        int currentAnimation = (isInFocus ? (isExpanded ? 1 : -1) : 0);

        // A repeated in-focus state is skipped once applied, but out-of-focus calls (code 0) are
        // always checked again.
        if (currentAnimation != lastAnimation || currentAnimation == 0) {
            boolean shouldAnimate = checkForDifferences(isExpanded);

            // lastAnimation changes only when something will change, so a state with no
            // differences keeps the previous code.
            if (shouldAnimate) {
                lastAnimation = currentAnimation;

                // In focus, the transition begins before any visibility is set so the changes
                // below animate; out of focus, the three lines' vertical translations are reset to
                // 0 and the changes apply without animation.
                if (isInFocus) {
                    animateNextFrame(!isExpanded);
                } else {
                    routeTitle.setTranslationY(0);
                    routeSaved.setTranslationY(0);
                    routeSummary.setTranslationY(0);
                }

                // Expanded: the title always shows. At steps 2 and 4 with waypoints, the summary
                // shows and savings shows unless optimization was skipped; without waypoints both
                // hide. At other steps savings hides and the summary shows only when there are
                // waypoints.
                if (isExpanded) {
                    routeTitle.setVisibility(View.VISIBLE);

                    if (route.getCurrentStep() == 4 || route.getCurrentStep() == 2) {
                        if (route.getWaypoints().size() > 0) {
                            routeSummary.setVisibility(View.VISIBLE);

                            if (route.isSkippedOptimization()) {
                                routeSaved.setVisibility(View.GONE);
                            } else {
                                routeSaved.setVisibility(View.VISIBLE);
                            }
                        } else {
                            routeSummary.setVisibility(View.GONE);
                            routeSaved.setVisibility(View.GONE);
                        }
                    } else {
                        routeSaved.setVisibility(View.GONE);

                        if (route.getWaypoints().size() > 0) {
                            routeSummary.setVisibility(View.VISIBLE);
                        } else {
                            routeSummary.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Collapsing hides title and savings but leaves the summary's visibility as it
                    // was.
                    routeTitle.setVisibility(View.GONE);
                    routeSaved.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Callbacks for the header's controls: ids from the options popup, the edit button, and taps
     * on the header itself on narrow screens.
     */
    public interface WaypointHeaderListener {
        public void onMenuItemClicked(int resId);

        public void editRouteClicked();

        public void toggleMapClicked();
    }
}
