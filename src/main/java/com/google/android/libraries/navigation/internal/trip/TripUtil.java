/*
 * Turns trip and restriction-origin data into display pieces: sets and lists of strings gathered
 * through IncidentStyles.getAddressLines, delay color resources, and localized labels for leg and
 * transit steps. The central path is buildDetailsText, which reads an origin's route summary and
 * turns each recognized leg step into a label carrying a DrawableSpan and a typeface span. It then
 * appends heavy-delay, stairway and incline or decline text and joins everything with " · ". Raw
 * type numbers are converted with forNumber and fall back to an unknown or no-data constant, and
 * most mappings then branch on enum ordinals, so they depend on the declaration order of those
 * enums. All members are static and keep no state between calls.
 */
package com.google.android.libraries.navigation.internal.trip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.TypefaceSpan;

import com.google.android.libraries.navigation.internal.aae.a_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.colors.BoolRefs;
import com.google.android.libraries.navigation.internal.routing3.TransitSection;
import com.google.android.libraries.navigation.internal.routing3.TransitSubsection;
import com.google.android.libraries.navigation.internal.routing3.TripInfo;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.flags.ExperimentFlags2;
import com.google.android.libraries.navigation.internal.fonts.CustomTypefaceSpan;
import com.google.android.libraries.navigation.internal.incidents.IncidentStyles;
import com.google.android.libraries.navigation.internal.places.RealtimeStatus;
import com.google.android.libraries.navigation.internal.resources3.StringIds;
import com.google.android.libraries.navigation.internal.resources3.TransitColors;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.DelayStatus;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing2.RouteSummary;
import com.google.android.libraries.navigation.internal.routing2.RouteSummary.LegStep;
import com.google.android.libraries.navigation.internal.routing2.RouteSummary.TransitStep;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.routing2.TransitTimeInfo;
import com.google.android.libraries.navigation.internal.spans.DrawableSpan;
import com.google.android.libraries.navigation.internal.styles.TextColors;
import com.google.android.libraries.navigation.internal.styles.TypefaceProvider;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.timeformat.TextJoiner;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TripUtil {

    static {
        ConstantDimension.of(18.0);
        DelayStatus delayStatus = DelayStatus.ON_TIME;
        RealtimeStatus.RealtimeStatusType onTime = RealtimeStatus.RealtimeStatusType.ON_TIME;
        DelayStatus delayStatus2 = DelayStatus.EARLY;
        RealtimeStatus.RealtimeStatusType realtimeStatusType = RealtimeStatus.RealtimeStatusType.CHANGED;
        dt.a(delayStatus, onTime, delayStatus2, realtimeStatusType, DelayStatus.LATE, realtimeStatusType, DelayStatus.REALTIME_ONLY, onTime);
    }

    /**
     * Looks up the color for the resource id chosen by getDelayColorRes; a null level is treated
     * as DELAY_NODATA.
     */
    public static int getDelayColor(Resources resources, TrafficDelayInfo.DelayLevel delayLevel, boolean isDarkMode) {
        return resources.getColor(getDelayColorRes(delayLevel, 0, isDarkMode));
    }

    /**
     * Picks a color resource id by ordinal, from the dark or the light set according to
     * isDarkMode; only ordinals 1, 2 and 3 get their own ids, and every other ordinal falls to the
     * matching default.
     */
    private static int getDelayColorRes(TrafficDelayInfo.DelayLevel delayLevel, int colorInfoRes, boolean isDarkMode) {
        if (delayLevel == null) {
            delayLevel = TrafficDelayInfo.DelayLevel.DELAY_NODATA;
        }
        if (isDarkMode) {
            // Ordinal 3, for example, returns darkDelayColor3 while ordinal 0 returns
            // darkDelayColorDefault; reordering the enum's constants changes which color each
            // level gets.
            int eq = delayLevel.ordinal();
            if (eq == 1) {
                return BoolRefs.darkDelayColor1;
            }
            if (eq != 2) {
                return eq != 3 ? BoolRefs.darkDelayColorDefault : BoolRefs.darkDelayColor3;
            }
            return TransitColors.darkDelayColor2;
        }
        // The light branch mirrors the dark one, e.g. ordinal 2 yields
        // TransitColors.lightDelayColor2.
        int eq2 = delayLevel.ordinal();
        if (eq2 == 1) {
            return BoolRefs.lightDelayColor1;
        }
        if (eq2 != 2) {
            return eq2 != 3 ? BoolRefs.lightDelayColorDefault : BoolRefs.lightDelayColor3;
        }
        return TransitColors.lightDelayColor2;
    }

    /**
     * Gathers strings from every restriction in the trip: the trip's own, each section's, each
     * subsection's, and each non-null origin of every subsection. All of them are fed through
     * addIconUrls into one HashSet, so repeats across levels appear once and order is not kept.
     */
    public static Set<String> getNoticeIconUrls(TripInfo tripInfo) {
        // The trace section is closed on both the normal and the failing path; without the catch
        // block, an exception would leave it open.
        TraceSection traceSection = Trace.beginSection("TripUtil.getNoticeIconUrls()");
        HashSet<String> hashSet;
        try {
            hashSet = new HashSet<>();
            if (tripInfo.hasRestriction()) {
                addIconUrls(tripInfo.getRestriction(), hashSet);
            }
            TransitSection[] transitSectionArr = tripInfo.sections;
            for (int i = 0; i < transitSectionArr.length; i++) {
                TransitSection transitSection = transitSectionArr[i];
                if (transitSection.hasRestriction()) {
                    addIconUrls(transitSection.getRestriction(), hashSet);
                }
                // The loop bound comes from getSubsectionCount while each element comes from
                // getSubsections(), so the two must agree or indexing fails.
                for (int i2 = 0; i2 < transitSection.getSubsectionCount(); i2++) {
                    TransitSubsection transitSubsection = transitSection.getSubsections()[i2];
                    if (transitSubsection.hasRestriction()) {
                        addIconUrls(transitSubsection.getRestriction(), hashSet);
                    }
                    for (int i3 = 0; i3 < transitSubsection.getOriginCount(); i3++) {
                        RestrictionOrigin origin = transitSubsection.getOrigin(i3);
                        // Origins returned as null are skipped here; addIconUrls checks for null
                        // as well.
                        if (origin != null) {
                            addIconUrls(origin, hashSet);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // If closing fails while an exception is already in flight, the close error is
            // attached as suppressed and the original throwable is the one rethrown.
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        // On the success path the section is closed before the collected set is returned.
        if (traceSection != null) {
            traceSection.close();
        }
        return hashSet;
    }

    /**
     * Prefers the default provider's typeface; when that yields null, falls back to the platform
     * "sans-serif-medium" family. A new span is built on every call.
     */
    private static CharacterStyle createTypefaceSpan(Context context) {
        Typeface createTypeface = TypefaceProvider.getDefault().createTypeface(context);
        if (createTypeface != null) {
            return new CustomTypefaceSpan(createTypeface);
        }
        return new TypefaceSpan("sans-serif-medium");
    }

    /**
     * Ordinals 1, 2 and 3 get the active icon color and every other ordinal the inactive one;
     * getStepIcon uses the same test, so both colors of a label switch together.
     */
    private static ColorSource getLegStepIconColor(LegStep.LegStepType legStepType) {
        int eq = legStepType.ordinal();
        return (eq == 1 || eq == 2 || eq == 3) ? TextColors.activeIcon() : TextColors.inactiveIcon();
    }

    /**
     * Returns text colors rather than icon colors, split on the same ordinals as
     * getLegStepIconColor.
     */
    private static ColorSource getStepIcon(LegStep.LegStepType legStepType) {
        int eq = legStepType.ordinal();
        return (eq == 1 || eq == 2 || eq == 3) ? TextColors.activeText() : TextColors.inactiveText();
    }

    /**
     * Converts the step's raw type number, treating an unrecognized number as UNKNOWN_TYPE, then
     * maps ordinals 1 to 7 to at.c of one ExperimentFlags2 flag each; any other ordinal returns
     * a_2.a cast to the same type.
     */
    private static at<FlagDefinitions.Flag> getStepIconActive(RouteSummary.TransitStep transitStep) {
        TransitStep.TransitStepType transitStepType;
        TransitStep.TransitStepType forNumber = TransitStep.TransitStepType.forNumber(transitStep.type);
        if (forNumber == null) {
            transitStepType = TransitStep.TransitStepType.UNKNOWN_TYPE;
        } else {
            transitStepType = forNumber;
        }
        switch (transitStepType.ordinal()) {
            case 1:
                return at.c(ExperimentFlags2.flagI);
            case 2:
                return at.c(ExperimentFlags2.flagJ);
            case 3:
                return at.c(ExperimentFlags2.flagM);
            case 4:
                return at.c(ExperimentFlags2.flagO);
            case 5:
                return at.c(ExperimentFlags2.flagK);
            case 6:
                return at.c(ExperimentFlags2.flagL);
            case 7:
                return at.c(ExperimentFlags2.flagN);
            default:
                return (at<FlagDefinitions.Flag>) (at) a_2.a;
        }
    }

    /**
     * Scans transit steps in order and lets the first one whose type is recognized and not
     * UNKNOWN_TYPE decide, even when getStepIconActive then maps it to a_2.a. A missing summary is
     * read as the default instance, and finding no recognized step also gives a_2.a.
     */
    public static at<FlagDefinitions.Flag> getLegIcon(RestrictionOrigin restrictionOrigin) {
        RouteSummary routeSummary = restrictionOrigin.summary;
        if (routeSummary == null) {
            routeSummary = RouteSummary.DEFAULT_INSTANCE;
        }
        for (RouteSummary.TransitStep transitStep : routeSummary.transitSteps) {
            TransitStep.TransitStepType forNumber = TransitStep.TransitStepType.forNumber(transitStep.type);
            if (forNumber == null) {
                forNumber = TransitStep.TransitStepType.UNKNOWN_TYPE;
            }
            if (!forNumber.equals(TransitStep.TransitStepType.UNKNOWN_TYPE)) {
                return getStepIconActive(transitStep);
            }
        }
        return (at<FlagDefinitions.Flag>) (at) a_2.a;
    }

    /**
     * Returns null for a null origin, for a clear bit 1024, or when no part produced text. Parts
     * come in a fixed order: leg step labels in step order, then the heavy-delay label, one
     * stairway label, and finally incline or decline text.
     */
    public static CharSequence buildDetailsText(Context context, TextJoiner listJoiner, DurationFormatter durationFormatter, RestrictionOrigin restrictionOrigin) {
        boolean z;
        if (restrictionOrigin == null) {
            return null;
        }
        // Bit 0x400 marks an origin that carries a route summary.
        if ((restrictionOrigin.flags & 1024) == 0) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return null;
        }
        ArrayList<CharSequence> arrayList = new ArrayList<>();
        RouteSummary routeSummary = restrictionOrigin.summary;
        if (routeSummary == null) {
            routeSummary = RouteSummary.DEFAULT_INSTANCE;
        }
        // Records only whether a stairway appeared, so three stairway steps still yield a single
        // label.
        boolean z2 = false;
        for (RouteSummary.LegStep legStep : routeSummary.legSteps) {
            LegStep.LegStepType forNumber = LegStep.LegStepType.forNumber(legStep.type);
            if (forNumber == null) {
                forNumber = LegStep.LegStepType.UNKNOWN_TYPE;
            }
            // Stairways are listed once, after the delay label.
            if (forNumber.equals(LegStep.LegStepType.TYPE_STAIRWAY)) {
                z2 = true;
                continue;
            }
            // UNKNOWN_TYPE steps are dropped, and so are types whose ordinal getStepLabel does not
            // map, since it returns null for them.
            if (!forNumber.equals(LegStep.LegStepType.UNKNOWN_TYPE)) {
                CharSequence stepLabel = getStepLabel(context, forNumber);
                if (stepLabel != null) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stepLabel);
                    // Length is taken once so both spans cover the whole label from 0 to its end;
                    // flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge
                    // stays outside them.
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.setSpan(new DrawableSpan(stepLabel.toString(), getLegStepIconColor(forNumber).resolveColor(context), getStepIcon(forNumber).resolveColor(context), 0.4f, 0.5f), 0, length, 33);
                    spannableStringBuilder.setSpan(createTypefaceSpan(context), 0, length, 33);
                    arrayList.add(spannableStringBuilder);
                }
            }
        }
        // An unrecognized delay number becomes DELAY_NODATA; only DELAY_HEAVY adds text, and only
        // if getDelayLabel maps its ordinal (1 to 3) to a string.
        TrafficDelayInfo.DelayLevel forNumber2 = TrafficDelayInfo.DelayLevel.forNumber(routeSummary.delayLevel);
        if (forNumber2 == null) {
            forNumber2 = TrafficDelayInfo.DelayLevel.DELAY_NODATA;
        }
        if (forNumber2 == TrafficDelayInfo.DelayLevel.DELAY_HEAVY) {
            String delayLabel = getDelayLabel(context, forNumber2);
            if (delayLabel != null) {
                // The label is wrapped through listJoiner with the alert color, while the stairway
                // and slope text below use the secondary color.
                arrayList.add(listJoiner.of((Object) delayLabel).withColor(TextColors.alert().resolveColor(context)).withPlaceholder("%s"));
            }
        }
        if (z2) {
            CharSequence stepLabel2 = getStepLabel(context, LegStep.LegStepType.TYPE_STAIRWAY);
            if (stepLabel2 != null) {
                arrayList.add(listJoiner.of((Object) stepLabel2).withColor(TextColors.secondary().resolveColor(context)).withPlaceholder("%s"));
            }
        }
        // Time info is read only when bit 1 of the summary flags is set; a missing timeInfo
        // becomes the default instance.
        if ((routeSummary.flags & 1) != 0) {
            TransitTimeInfo transitTimeInfo = routeSummary.timeInfo;
            if (transitTimeInfo == null) {
                transitTimeInfo = TransitTimeInfo.DEFAULT_INSTANCE;
            }
            CharSequence charSequence = null;
            int i2;
            // Bit 16 (incline) is tested first, and bit 32 (decline) only when 16 is clear. With
            // flags 48 and an incline of 0 meters, no slope text is added and the decline is never
            // looked at.
            int i = transitTimeInfo.flags;
            if ((i & 16) != 0) {
                AddressInfo addressInfo = transitTimeInfo.incline;
                if (addressInfo == null) {
                    addressInfo = AddressInfo.DEFAULT_INSTANCE;
                }
                // An incline counts only when its own bit 1 is set and meters is above zero; it is
                // then formatted by durationFormatter and paired with the inclineFormat string id.
                if ((addressInfo.flags & 1) == 0 || addressInfo.meters <= 0) {
                    i2 = 0;
                } else {
                    charSequence = durationFormatter.format(addressInfo);
                    i2 = StringIds.inclineFormat;
                }
            } else if ((i & 32) == 0) {
                i2 = 0;
            } else {
                AddressInfo addressInfo2 = transitTimeInfo.decline;
                if (addressInfo2 == null) {
                    addressInfo2 = AddressInfo.DEFAULT_INSTANCE;
                }
                // The decline passes the same test before it is formatted and paired with
                // declineFormat.
                if ((addressInfo2.flags & 1) == 0 || addressInfo2.meters <= 0) {
                    i2 = 0;
                } else {
                    charSequence = durationFormatter.format(addressInfo2);
                    i2 = StringIds.declineFormat;
                }
            }
            // charSequence is non-null only on the branches that also set i2 to a real format id,
            // so getString is never reached with 0.
            if (charSequence != null) {
                arrayList.add(listJoiner.of((Object) context.getString(i2, charSequence)).withColor(TextColors.secondary().resolveColor(context)).withPlaceholder("%s"));
            }
        }
        // For two leg steps and a heavy delay the parts join as "label1 · label2 · delay". An
        // empty result is turned into null, so callers need only test for null.
        CharSequence join = TextJoiner.join(" · ", arrayList);
        if (join.length() == 0) {
            return null;
        }
        return join;
    }

    /**
     * Ordinals 1 to 8 map to legStepLabel1 to legStepLabel8, and every other ordinal returns null.
     * TYPE_STAIRWAY must fall inside that range for the stairway label in buildDetailsText to
     * appear.
     */
    private static CharSequence getStepLabel(Context context, LegStep.LegStepType legStepType) {
        switch (legStepType.ordinal()) {
            case 1:
                return context.getString(StringIds.legStepLabel1);
            case 2:
                return context.getString(StringIds.legStepLabel2);
            case 3:
                return context.getString(StringIds.legStepLabel3);
            case 4:
                return context.getString(StringIds.legStepLabel4);
            case 5:
                return context.getString(StringIds.legStepLabel5);
            case 6:
                return context.getString(StringIds.legStepLabel6);
            case 7:
                return context.getString(StringIds.legStepLabel7);
            case 8:
                return context.getString(StringIds.legStepLabel8);
            default:
                return null;
        }
    }

    /**
     * Converts the type the same way as getStepIconActive: unrecognized numbers become
     * UNKNOWN_TYPE, ordinals 1 to 7 map to transitStepLabel1 to transitStepLabel7, and anything
     * else returns null.
     */
    private static String getTransitStepLabel(Context context, RouteSummary.TransitStep transitStep) {
        TransitStep.TransitStepType transitStepType;
        TransitStep.TransitStepType forNumber = TransitStep.TransitStepType.forNumber(transitStep.type);
        if (forNumber == null) {
            transitStepType = TransitStep.TransitStepType.UNKNOWN_TYPE;
        } else {
            transitStepType = forNumber;
        }
        switch (transitStepType.ordinal()) {
            case 1:
                return context.getString(StringIds.transitStepLabel1);
            case 2:
                return context.getString(StringIds.transitStepLabel2);
            case 3:
                return context.getString(StringIds.transitStepLabel3);
            case 4:
                return context.getString(StringIds.transitStepLabel4);
            case 5:
                return context.getString(StringIds.transitStepLabel5);
            case 6:
                return context.getString(StringIds.transitStepLabel6);
            case 7:
                return context.getString(StringIds.transitStepLabel7);
            default:
                return null;
        }
    }

    /**
     * Applies the same bit 1024 gate as buildDetailsText but needs a non-null origin, since flags
     * is read directly. Returns the label of the first recognized transit step, which is itself
     * null when that step's ordinal lies outside 1 to 7, or null when no step is recognized.
     */
    public static String getLegLabel(Context context, RestrictionOrigin restrictionOrigin) {
        if ((restrictionOrigin.flags & 1024) == 0) {
            return null;
        }
        RouteSummary routeSummary = restrictionOrigin.summary;
        if (routeSummary == null) {
            routeSummary = RouteSummary.DEFAULT_INSTANCE;
        }
        for (RouteSummary.TransitStep transitStep : routeSummary.transitSteps) {
            TransitStep.TransitStepType forNumber = TransitStep.TransitStepType.forNumber(transitStep.type);
            if (forNumber == null) {
                forNumber = TransitStep.TransitStepType.UNKNOWN_TYPE;
            }
            if (!forNumber.equals(TransitStep.TransitStepType.UNKNOWN_TYPE)) {
                return getTransitStepLabel(context, transitStep);
            }
        }
        return null;
    }

    /**
     * Ordinals 1, 2 and 3 map to delayLabel1, delayLabel2 and delayLabel3; every other ordinal
     * returns null.
     */
    private static String getDelayLabel(Context context, TrafficDelayInfo.DelayLevel delayLevel) {
        int eq = delayLevel.ordinal();
        if (eq == 1) {
            return context.getString(StringIds.delayLabel1);
        }
        if (eq != 2) {
            if (eq != 3) {
                return null;
            }
            return context.getString(StringIds.delayLabel3);
        }
        return context.getString(StringIds.delayLabel2);
    }

    /**
     * Unlike getNoticeIconUrls, returns a list that keeps order and duplicates: the trip address's
     * lines come first, then the lines from each schedule.
     */
    public static List<String> getIconUrls(TripInfo tripInfo) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (tripInfo.hasAddress()) {
            arrayList.addAll(IncidentStyles.getAddressLines(tripInfo.getAddress()));
        }
        // The enabled flag picks exactly one source, incidents when true and warnings when false;
        // the two are never combined.
        for (RestrictionSchedule restrictionSchedule : tripInfo.getTrafficDelay().enabled ? tripInfo.getTrafficDelay().incidents : tripInfo.getTrafficDelay().warnings) {
            arrayList.addAll(IncidentStyles.getAddressLines(restrictionSchedule));
        }
        return arrayList;
    }

    private static void addIconUrls(RestrictionOrigin restrictionOrigin, Set<String> set) {
        // A null origin or an empty schedule list adds nothing; each schedule's lines go into the
        // caller's set, which drops repeats.
        if (restrictionOrigin != null && restrictionOrigin.schedules.size() > 0) {
            Iterator<RestrictionSchedule> it = restrictionOrigin.schedules.iterator();
            while (it.hasNext()) {
                set.addAll(IncidentStyles.getAddressLines(it.next()));
            }
        }
    }
}
