/*
 * Turns the current position and route progress into RoutingState messages and reports only what
 * changed. buildUpdate() fills a full snapshot: x and y always come from the Position. Leg and
 * step fields come from the given leg and section, or from the StatusSource when either is null.
 * It then compares the snapshot field by field with the previous one and copies only the differing
 * fields into a second message. The full snapshot replaces `previous`, so each call is measured
 * against the last successful call. Presence bits used: 1 mode, 2 x, 4 y, 8 leg metric, 16 leg
 * index, 32 step metric, 64 section index, 128 step index.
 */
package com.google.android.libraries.navigation.internal.devicestate;

import com.google.android.libraries.navigation.internal.navconfig.RoutingState;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.routing3.LegSection;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.TransitSubsection;
import com.google.android.libraries.navigation.internal.units.UnitConverter;

final class StateUpdater {

    private final NavigationState session;

    /**
     * Used twice: isEnabled() decides whether any update is built, and its getters supply the
     * values when no leg or section is passed.
     */
    private final StatusSource source;

    /**
     * Read on every enabled call, so its current x and y go into each snapshot.
     */
    private final Position position;

    // Last full state built; updates only carry the fields that differ from it.
    public RoutingState previous;

    public StateUpdater(NavigationState session, StatusSource source, Position position) {
        this.session = session;
        this.source = source;
        this.position = position;
    }

    /**
     * Maps by ordinal, not by name: 0 gives ONLINE, 1 gives REROUTING_OFFLINE, 2 gives OFFLINE and
     * any other ordinal gives UNKNOWN. Reordering the ConnectivityMode constants would change this
     * mapping.
     */
    private static RoutingState.Mode toRoutingMode(RouteLeg.ConnectivityMode connectivityMode) {
        int ordinal = connectivityMode.ordinal();
        if (ordinal == 0) {
            return RoutingState.Mode.ONLINE;
        }
        if (ordinal == 1) {
            return RoutingState.Mode.REROUTING_OFFLINE;
        }
        if (ordinal != 2) {
            return RoutingState.Mode.UNKNOWN;
        }
        return RoutingState.Mode.OFFLINE;
    }

    /**
     * Returns null when the source is disabled or when nothing differs from the previous snapshot.
     * Otherwise it returns a message that holds only the changed fields, each with its presence
     * bit set. leg and section may each be null on their own.
     */
    public final RoutingState buildUpdate(RouteLeg leg, LegSection section) {
        // Returns before `previous` is touched, so the next enabled call is compared with the last
        // snapshot built while enabled.
        if (!this.source.isEnabled()) {
            return null;
        }
        ProtoMessage.Builder builder = (RoutingState.Builder) RoutingState.DEFAULT_INSTANCE.createBuilder();
        int x = this.position.x;
        // Every field write is preceded by this check, so the builder's instance is made mutable
        // before it is changed.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        RoutingState xState = (RoutingState) builder.instance;
        // Setting the value alone is not enough; the presence bit is what marks x as set in the
        // message.
        xState.bitField |= 2;
        xState.x = x;
        int y = this.position.y;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        RoutingState yState = (RoutingState) builder.instance;
        yState.bitField |= 4;
        yState.y = y;
        // Without a leg, mode, leg index and leg metric come from the source and are used as they
        // are; with a leg, its metric is first converted with the session's unit context.
        if (leg == null) {
            RoutingState.Mode mode = toRoutingMode(this.source.getMode());
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState modeState = (RoutingState) builder.instance;
            modeState.mode = mode.number;
            modeState.bitField |= 1;
            int legIndex = this.source.getLegIndex();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState legIndexState = (RoutingState) builder.instance;
            legIndexState.bitField |= 16;
            legIndexState.legIndex = legIndex;
            int legMetric = this.source.getLegMetric();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState legMetricState = (RoutingState) builder.instance;
            legMetricState.bitField |= 8;
            legMetricState.legMetric = legMetric;
        } else {
            RouteLeg.ConnectivityMode legState = leg.mode;
            RoutingState.Mode mode = toRoutingMode(legState);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState modeState = (RoutingState) builder.instance;
            modeState.mode = mode.number;
            modeState.bitField |= 1;
            int legIndex = leg.legIndex;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState legIndexState = (RoutingState) builder.instance;
            legIndexState.bitField |= 16;
            legIndexState.legIndex = legIndex;
            int legMetric = UnitConverter.convertLegMetric(this.session.unitContext, leg.legMetric);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState legMetricState = (RoutingState) builder.instance;
            legMetricState.bitField |= 8;
            legMetricState.legMetric = legMetric;
        }
        // Without a section, step metric, section index and step index all come from the source.
        if (section == null) {
            int stepMetric = this.source.getStepMetric();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState stepMetricState = (RoutingState) builder.instance;
            stepMetricState.bitField |= 32;
            stepMetricState.stepMetric = stepMetric;
            int sectionIndex = this.source.getSectionIndex();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState sectionIndexState = (RoutingState) builder.instance;
            sectionIndexState.bitField |= 64;
            sectionIndexState.sectionIndex = sectionIndex;
            int stepIndex = this.source.getStepIndex();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState stepIndexState = (RoutingState) builder.instance;
            stepIndexState.bitField |= 128;
            stepIndexState.stepIndex = stepIndex;
        } else {
            // The section's step metric is converted with the session's unit context, the same way
            // as the leg metric above.
            int stepMetric = UnitConverter.convertStepMetric(this.session.unitContext, section.stepMetric);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            RoutingState stepMetricState = (RoutingState) builder.instance;
            stepMetricState.bitField |= 32;
            stepMetricState.stepMetric = stepMetric;
            TransitSubsection transitSection = section.transitSection;
            // The step metric is set either way. Without a transit subsection, section index and
            // step index are both set to -1 rather than left unset, so a change to or from -1
            // still shows up in the diff.
            if (transitSection != null) {
                int sectionIndex = transitSection.sectionIndex;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                RoutingState sectionIndexState = (RoutingState) builder.instance;
                sectionIndexState.bitField |= 64;
                sectionIndexState.sectionIndex = sectionIndex;
                int stepIndex = section.stepIndex;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                RoutingState stepIndexState = (RoutingState) builder.instance;
                stepIndexState.bitField |= 128;
                stepIndexState.stepIndex = stepIndex;
            } else {
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                RoutingState sectionIndexState = (RoutingState) builder.instance;
                sectionIndexState.bitField |= 64;
                sectionIndexState.sectionIndex = -1;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                RoutingState stepIndexState = (RoutingState) builder.instance;
                stepIndexState.bitField |= 128;
                stepIndexState.stepIndex = -1;
            }
        }
        // Starts empty, so a field appears in the result only if one of the checks below copies it
        // in.
        ProtoMessage.Builder diffBuilder = (RoutingState.Builder) RoutingState.DEFAULT_INSTANCE.createBuilder();
        RoutingState previousState = this.previous;
        // Mode numbers that forNumber does not recognise count as UNKNOWN on both sides, so two
        // different unrecognised numbers compare as equal here.
        RoutingState.Mode currentMode = RoutingState.Mode.forNumber(((RoutingState) builder.instance).mode);
        if (currentMode == null) {
            currentMode = RoutingState.Mode.UNKNOWN;
        }
        RoutingState.Mode previousMode = previousState == null ? null : RoutingState.Mode.forNumber(previousState.mode);
        if (previousMode == null) {
            previousMode = RoutingState.Mode.UNKNOWN;
        }
        // On the first call `previous` is null, so every field is copied and the first result is
        // the full snapshot.
        if (previousState == null || currentMode != previousMode) {
            RoutingState.Mode mode = RoutingState.Mode.forNumber(((RoutingState) builder.instance).mode);
            if (mode == null) {
                mode = RoutingState.Mode.UNKNOWN;
            }
            if (!diffBuilder.instance.isMutable()) {
                diffBuilder.copyOnWrite();
            }
            RoutingState modeDiff = (RoutingState) diffBuilder.instance;
            modeDiff.mode = mode.number;
            modeDiff.bitField |= 1;
        }
        // Worked example: previous x=10, y=5 and current x=12, y=5, with the rest unchanged, gives
        // a result holding only x=12 with bit 2 set.
        if (previousState == null || ((RoutingState) builder.instance).x != previousState.x) {
            int currentX = ((RoutingState) builder.instance).x;
            if (!diffBuilder.instance.isMutable()) {
                diffBuilder.copyOnWrite();
            }
            RoutingState xDiff = (RoutingState) diffBuilder.instance;
            xDiff.bitField |= 2;
            xDiff.x = currentX;
        }
        if (previousState == null || ((RoutingState) builder.instance).y != previousState.y) {
            int currentY = ((RoutingState) builder.instance).y;
            if (!diffBuilder.instance.isMutable()) {
                diffBuilder.copyOnWrite();
            }
            RoutingState yDiff = (RoutingState) diffBuilder.instance;
            yDiff.bitField |= 4;
            yDiff.y = currentY;
        }
        if (previousState == null || ((RoutingState) builder.instance).legMetric != previousState.legMetric) {
            int currentLegMetric = ((RoutingState) builder.instance).legMetric;
            if (!diffBuilder.instance.isMutable()) {
                diffBuilder.copyOnWrite();
            }
            RoutingState legMetricDiff = (RoutingState) diffBuilder.instance;
            legMetricDiff.bitField |= 8;
            legMetricDiff.legMetric = currentLegMetric;
        }
        if (previousState == null || ((RoutingState) builder.instance).legIndex != previousState.legIndex) {
            int currentLegIndex = ((RoutingState) builder.instance).legIndex;
            if (!diffBuilder.instance.isMutable()) {
                diffBuilder.copyOnWrite();
            }
            RoutingState legIndexDiff = (RoutingState) diffBuilder.instance;
            legIndexDiff.bitField |= 16;
            legIndexDiff.legIndex = currentLegIndex;
        }
        if (previousState == null || ((RoutingState) builder.instance).stepMetric != previousState.stepMetric) {
            int currentStepMetric = ((RoutingState) builder.instance).stepMetric;
            if (!diffBuilder.instance.isMutable()) {
                diffBuilder.copyOnWrite();
            }
            RoutingState stepMetricDiff = (RoutingState) diffBuilder.instance;
            stepMetricDiff.bitField |= 32;
            stepMetricDiff.stepMetric = currentStepMetric;
        }
        if (previousState == null || ((RoutingState) builder.instance).sectionIndex != previousState.sectionIndex) {
            int currentSectionIndex = ((RoutingState) builder.instance).sectionIndex;
            if (!diffBuilder.instance.isMutable()) {
                diffBuilder.copyOnWrite();
            }
            RoutingState sectionIndexDiff = (RoutingState) diffBuilder.instance;
            sectionIndexDiff.bitField |= 64;
            sectionIndexDiff.sectionIndex = currentSectionIndex;
        }
        if (previousState == null || ((RoutingState) builder.instance).stepIndex != previousState.stepIndex) {
            int currentStepIndex = ((RoutingState) builder.instance).stepIndex;
            if (!diffBuilder.instance.isMutable()) {
                diffBuilder.copyOnWrite();
            }
            RoutingState stepIndexDiff = (RoutingState) diffBuilder.instance;
            stepIndexDiff.bitField |= 128;
            stepIndexDiff.stepIndex = currentStepIndex;
        }
        // Stores the full snapshot, not the diff, so the next comparison covers every field.
        this.previous = (RoutingState) builder.build();
        RoutingState result = (RoutingState) diffBuilder.build();
        // A diff with no field set equals the default instance, so an unchanged state returns null
        // instead of an empty message.
        return result.equals(RoutingState.DEFAULT_INSTANCE) ? null : result;
    }
}
