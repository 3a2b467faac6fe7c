/*
 * Keeps up to three restriction-schedule markers for one route leg on the map. They are chosen in
 * ascending address score among schedules whose score exceeds a threshold. The schedules are
 * sorted once at construction, and a forward-only cursor walks them; each schedule added becomes a
 * styled feature kept in the active deque with its checker. Label callbacks, visibility changes
 * and threshold updates hand their map work to the executor. refresh clears and refills, and clear
 * removes every feature and rewinds the cursor. update evicts from the head while the head fails
 * the new threshold, refilling once per eviction.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.environment.RenderEnvironment;
import com.google.android.libraries.navigation.internal.labels2.LabelBatch;
import com.google.android.libraries.navigation.internal.labels2.LabelController;
import com.google.android.libraries.navigation.internal.labels2.LabelListener;
import com.google.android.libraries.navigation.internal.di.MarkerStyleFactory;
import com.google.android.libraries.navigation.internal.di.StepDistanceChecker;
import com.google.android.libraries.navigation.internal.polyline.Encodings;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing3.LegValues;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.styledline.MapController2;
import com.google.android.libraries.navigation.internal.styledline.StyledFeature;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class TileScheduler implements LabelListener {
    // Schedules currently placed on the map; at most three at a time.
    private final ArrayDeque<StepDistanceChecker> active;
    private final RouteLeg routeLeg;
    private final MapController2 mapController;
    private final Executor executor;
    private final ImmutableList<RestrictionSchedule> schedules;
    private final MarkerStyleFactory styleFactory;
    /**
     * Written by setVisible on the caller's thread and read in executor tasks.
     */
    private volatile boolean visible;
    /**
     * A schedule needs an address score strictly above this value to be added; it starts at 0.
     */
    private volatile double threshold;
    /**
     * Points at the next schedule to examine. It only moves forward until clear resets it, so a
     * skipped schedule is not looked at again before then.
     */
    private int nextIndex;

    private TileScheduler(List<RestrictionSchedule> list, MapController2 mapController2, RouteLeg routeLeg, MarkerStyleFactory markerStyleFactory, Executor executor, boolean z) {
        this.active = new ArrayDeque<>(3);
        this.nextIndex = 0;
        this.threshold = 0.0d;
        this.visible = false;
        // Ordered by ascending address score.
        this.schedules = ImmutableList.sortedCopyOf((first, second) -> {
            // Schedules whose detailsCase is not 31 are compared using the default details' score.
            AddressInfo firstInfo = (first.detailsCase == 31 ? (RestrictionSchedule.Details) first.details : RestrictionSchedule.Details.DEFAULT_INSTANCE).addressInfo;
            double firstScore = (firstInfo == null ? AddressInfo.DEFAULT_INSTANCE : firstInfo).score;
            AddressInfo secondInfo = (second.detailsCase == 31 ? (RestrictionSchedule.Details) second.details : RestrictionSchedule.Details.DEFAULT_INSTANCE).addressInfo;
            return Double.compare(firstScore, (secondInfo == null ? AddressInfo.DEFAULT_INSTANCE : secondInfo).score);
        }, list);
        this.mapController = mapController2;
        this.routeLeg = routeLeg;
        this.styleFactory = markerStyleFactory;
        this.executor = executor;
        this.visible = z;
    }

    public final void clear() {
        for (StepDistanceChecker stepDistanceChecker : this.active) {
            // Every active feature is hidden and removed from the map before the deque is emptied.
            remove(stepDistanceChecker.styledFeature);
        }
        this.active.clear();
        this.nextIndex = 0;
    }

    private final void remove(StyledFeature styledFeature) {
        this.mapController.hide(styledFeature);
        this.mapController.remove(styledFeature);
    }

    private final void add(RestrictionSchedule restrictionSchedule) {
        Feature2 feature = this.styleFactory.createFeature(restrictionSchedule.detailsCase == 31 ? (RestrictionSchedule.Details) restrictionSchedule.details : RestrictionSchedule.Details.DEFAULT_INSTANCE, this.routeLeg);
        StyledFeature styledFeature = this.mapController.addFeature(feature, Encodings.WORLD_ENCODING_LAT_LNG_E7);
        this.active.add(new StepDistanceChecker(restrictionSchedule, styledFeature));
    }

    private final boolean addNext() {
        // The cursor advances past each schedule examined, whether or not it is added. With scores
        // 0.2, 0.5 and 0.9 and a threshold of 0.4, the first call skips 0.2 and adds 0.5, leaving
        // the cursor at 2.
        while (this.nextIndex < this.schedules.size()) {
            ImmutableList<RestrictionSchedule> immutableList = this.schedules;
            int i = this.nextIndex;
            this.nextIndex = i + 1;
            RestrictionSchedule restrictionSchedule = immutableList.get(i);
            // When three are already active, the schedule is consumed without being added.
            if (this.active.size() < 3) {
                AddressInfo addressInfo = (restrictionSchedule.detailsCase == 31 ? (RestrictionSchedule.Details) restrictionSchedule.details : RestrictionSchedule.Details.DEFAULT_INSTANCE).addressInfo;
                if (addressInfo == null) {
                    addressInfo = AddressInfo.DEFAULT_INSTANCE;
                }
                if (addressInfo.score > this.threshold) {
                    add(restrictionSchedule);
                    return true;
                }
            }
        }
        // Returning false means no schedule beyond the cursor qualified.
        return false;
    }

    public final void refresh() {
        clear();
        // Fills until three features are active or no further schedule qualifies.
        while (this.active.size() < 3 && addNext()) {
        }
        // New features are shown only when the scheduler is visible.
        if (this.visible) {
            showAll();
        }
    }

    public final void showAll() {
        for (StepDistanceChecker stepDistanceChecker : this.active) {
            this.mapController.show(stepDistanceChecker.styledFeature);
        }
    }

    public final void hideAll() {
        for (StepDistanceChecker stepDistanceChecker : this.active) {
            this.mapController.hide(stepDistanceChecker.styledFeature);
        }
    }

    public static TileScheduler create(List<RestrictionSchedule> list, RenderEnvironment renderEnvironment, RouteLeg routeLeg, Executor executor, boolean z) {
        MarkerStyleFactory markerStyleFactory = new MarkerStyleFactory(renderEnvironment.getStyleContext());
        return new TileScheduler(list, renderEnvironment.getMapController(), routeLeg, markerStyleFactory, executor, z);
    }

    @Override
    public final void onBatchReady(LabelBatch labelBatch) {
    }

    @Override
    public final void onLabelAdded(LabelController labelController) {
        // A label being added triggers a full refresh on the executor.
        this.executor.execute(this::refresh);
    }

    @Override
    public final void onLabelRemoved(LabelController labelController) {
        // A label being removed takes every feature off the map and rewinds the cursor.
        this.executor.execute(this::clear);
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        // The flag is read again when this task runs on the executor, and a second task is queued
        // to show or hide.
        this.executor.execute(() -> {
            if (this.visible) {
                this.executor.execute(this::showAll);
                return;
            }
            this.executor.execute(this::hideAll);
        });
    }

    public final void update(LegValues legValues) {
        // Does nothing when the values are null or have no entry for this leg.
        if (legValues != null && legValues.get(this.routeLeg.legId) != null) {
            this.threshold = Checks.checkNotNull(legValues.get(this.routeLeg.legId)).doubleValue();
            this.executor.execute(() -> {
                // Replaces schedules that fell below the new threshold.
                while (!this.active.isEmpty() && !Checks.checkNotNull(this.active.peek()).exceedsThreshold(this.threshold)) {
                    StepDistanceChecker removed = this.active.remove();
                    remove(removed.styledFeature);
                    if (addNext() && this.visible) {
                        // addNext appends at the tail, so the new feature is the last entry, and
                        // it is shown only when visible.
                        this.mapController.show(this.active.getLast().styledFeature);
                    }
                }
            });
        }
    }

    @Override
    public final boolean isReady() {
        // The scheduler reports itself ready at once and supplies no snapshot.
        return true;
    }

    @Override
    public final FieldSpec getSnapshot() {
        return null;
    }
}
