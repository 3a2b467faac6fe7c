/*
 * Picks a maneuver icon for a route instruction by scanning an ordered table of icon specs, then
 * loads the chosen drawable. matchSpec walks ICONS or ALT_ICONS from the start and returns the
 * first spec that accepts the instruction's maneuver, side, turn type and lane side. Roundabout
 * specs use their own rule keyed on the lane side; every other spec uses matches. The
 * get...OrDefault methods replace a failed lookup with the table's entry 0. The icon getters pass
 * the chosen spec to loadDrawable, which fetches it from the shared DrawableCache and wraps it in
 * a MirroredDrawable when the spec is mirrored.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.drawables.DrawableCache;
import com.google.android.libraries.navigation.internal.drawables.DrawableOptions;
import com.google.android.libraries.navigation.internal.graphics.MirroredDrawable;
import com.google.android.libraries.navigation.internal.resources3.RawIds;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.resources2.ManeuverIconRes;
import com.google.android.libraries.navigation.internal.routing2.Guidance;
import com.google.android.libraries.navigation.internal.routing2.Guidance.Side;
import com.google.android.libraries.navigation.internal.routing2.Guidance.TurnType;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule.LaneSide;
import com.google.android.libraries.navigation.internal.routing3.RouteInstruction;
import com.google.android.libraries.navigation.internal.ripple.DrawableUtils;

/**
 * A static class that maps route instructions to maneuver icons.
 *
 * <p>Two lookup tables exist: the primary icons and an alternate set. The first matching entry of
 * a table wins; the entry at index 0 is the default spec.
 *
 * <p>Icon specs are lookup keys as well as parcelable types so that they can be placed in a
 * bundle.
 */
public final class ManeuverIcons {

  /**
   * Primary table, in which order is part of the logic because the scan stops at the first match.
   * A plain IconSpec with SIDE_UNSPECIFIED accepts any side for its maneuver, so sided entries
   * must come before it. For DESTINATION with SIDE_UNSPECIFIED, entries 2 (RIGHT) and 3 (LEFT)
   * fail and entry 4 returns the plain destination icon, while DESTINATION with SIDE_LEFT stops at
   * entry 3. Left-hand variants reuse the right-hand resource with mirrored set. Entry 0 must stay
   * the MANEUVER_UNKNOWN spec, since the default and non-default checks compare against ICONS[0].
   */
  private static final IconSpec[] ICONS =
      new IconSpec[] {
        new IconSpec(
            ManeuverType.MANEUVER_UNKNOWN, Side.SIDE_UNSPECIFIED, false, RawIds.unknownManeuver),
        new IconSpec(ManeuverType.DEPART, Side.SIDE_UNSPECIFIED, false, RawIds.depart),
        new IconSpec(
            ManeuverType.DESTINATION, Side.SIDE_RIGHT, /* mirrored= */ false,
            RawIds.destinationSided),
        new IconSpec(
            ManeuverType.DESTINATION, Side.SIDE_LEFT, /* mirrored= */ true,
            RawIds.destinationSided),
        new IconSpec(ManeuverType.DESTINATION, Side.SIDE_UNSPECIFIED, false, RawIds.destination),
        new IconSpec(ManeuverType.NAME_CHANGE, Side.SIDE_UNSPECIFIED, false, RawIds.straight),
        new TurnIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_NORMAL, /* mirrored= */ true, RawIds.turnNormal),
        new TurnIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_NORMAL, /* mirrored= */ false, RawIds.turnNormal),
        new TurnIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SLIGHT, /* mirrored= */ true, RawIds.turnSlight),
        new TurnIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, /* mirrored= */ false, RawIds.turnSlight),
        new TurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_KEEP, /* mirrored= */ true, RawIds.turnKeep),
        new TurnIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_KEEP, /* mirrored= */ false, RawIds.turnKeep),
        new TurnIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SHARP, /* mirrored= */ true, RawIds.turnSharp),
        new TurnIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SHARP, /* mirrored= */ false, RawIds.turnSharp),
        new TurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_UTURN, /* mirrored= */ true, RawIds.uturn),
        new TurnIconSpec(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, false, RawIds.uturn),
        new TurnIconSpec(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, false, RawIds.straight),

        new IconSpec(ManeuverType.TURN, Side.SIDE_LEFT, /* mirrored= */ true, RawIds.turnNormal),
        new IconSpec(ManeuverType.TURN, Side.SIDE_RIGHT, /* mirrored= */ false, RawIds.turnNormal),

        new RampTurnIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_NORMAL, /* mirrored= */ true, RawIds.turnNormal),
        new RampTurnIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_NORMAL, /* mirrored= */ false, RawIds.turnNormal),
        new RampTurnIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SLIGHT, /* mirrored= */ true, RawIds.turnSlight),
        new RampTurnIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, /* mirrored= */ false, RawIds.turnSlight),
        new RampTurnIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_KEEP, /* mirrored= */ true, RawIds.turnKeep),
        new RampTurnIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_KEEP, /* mirrored= */ false, RawIds.turnKeep),
        new RampTurnIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SHARP, /* mirrored= */ true, RawIds.turnSharp),
        new RampTurnIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SHARP, /* mirrored= */ false, RawIds.turnSharp),

        new IconSpec(ManeuverType.ON_RAMP, Side.SIDE_UNSPECIFIED, false, RawIds.straight),
        new OffRampIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_NORMAL, /* mirrored= */ true, RawIds.offRampNormal),
        new OffRampIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_NORMAL, /* mirrored= */ false, RawIds.offRampNormal),
        new OffRampIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SLIGHT, /* mirrored= */ true, RawIds.turnSlight),
        new OffRampIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, /* mirrored= */ false, RawIds.turnSlight),
        new OffRampIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_KEEP, /* mirrored= */ true, RawIds.turnKeep),
        new OffRampIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_KEEP, /* mirrored= */ false, RawIds.turnKeep),
        new OffRampIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SHARP, /* mirrored= */ true, RawIds.turnSharp),
        new OffRampIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SHARP, /* mirrored= */ false, RawIds.turnSharp),
        new IconSpec(ManeuverType.OFF_RAMP, Side.SIDE_UNSPECIFIED, false, RawIds.straight),

        new IconSpec(ManeuverType.UTURN, Side.SIDE_RIGHT, /* mirrored= */ true, RawIds.uturn),
        new IconSpec(ManeuverType.UTURN, Side.SIDE_UNSPECIFIED, false, RawIds.uturn),

        new IconSpec(ManeuverType.FORK, Side.SIDE_LEFT, /* mirrored= */ true, RawIds.turnKeep),
        new IconSpec(ManeuverType.FORK, Side.SIDE_RIGHT, /* mirrored= */ false, RawIds.turnKeep),
        new IconSpec(ManeuverType.MERGE, Side.SIDE_UNSPECIFIED, false, RawIds.merge),
        new IconSpec(ManeuverType.STRAIGHT, Side.SIDE_UNSPECIFIED, false, RawIds.straight),
        new IconSpec(ManeuverType.FERRY, Side.SIDE_UNSPECIFIED, false, RawIds.ferry),

        new RoundaboutIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SHARP, 0, false, RawIds.roundaboutSharpRight),
        new RoundaboutIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, false, RawIds.roundaboutNormalRight),
        new RoundaboutIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, false, RawIds.roundaboutSlightRight),
        new RoundaboutIconSpec(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, false, RawIds.roundaboutStraight),
        new RoundaboutIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, false, RawIds.roundaboutSlightLeft),
        new RoundaboutIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_NORMAL, 0, false, RawIds.roundaboutNormalLeft),
        new RoundaboutIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SHARP, 0, false, RawIds.roundaboutSharpLeft),
        new RoundaboutIconSpec(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, false, RawIds.roundaboutUturn),
        new RoundaboutIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SHARP, 0, true, RawIds.roundaboutSharpRight),
        new RoundaboutIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_NORMAL, 0, true, RawIds.roundaboutNormalRight),
        new RoundaboutIconSpec(
            Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, true, RawIds.roundaboutSlightRight),
        new RoundaboutIconSpec(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, true, RawIds.roundaboutStraight),
        new RoundaboutIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, true, RawIds.roundaboutSlightLeft),
        new RoundaboutIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, true, RawIds.roundaboutNormalLeft),
        new RoundaboutIconSpec(
            Side.SIDE_RIGHT, TurnType.TURN_SHARP, 0, true, RawIds.roundaboutSharpLeft),
        new RoundaboutIconSpec(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, true, RawIds.roundaboutUturn),

        // No directional support for these icons.
        new RoundaboutIconSpec(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, true, RawIds.roundabout), // Left
        new RoundaboutIconSpec(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, false, RawIds.roundabout), // Right
        new RoundaboutIconSpec(
            ManeuverType.ROUNDABOUT_ENTER,
            Side.SIDE_UNSPECIFIED,
            TurnType.TURN_UNKNOWN,
            true,
            RawIds.roundabout), // Left
        new RoundaboutIconSpec(
            ManeuverType.ROUNDABOUT_ENTER,
            Side.SIDE_UNSPECIFIED,
            TurnType.TURN_UNKNOWN,
            false,
            RawIds.roundabout), // Right
        new RoundaboutIconSpec(
            ManeuverType.ROUNDABOUT_EXIT,
            Side.SIDE_UNSPECIFIED,
            TurnType.TURN_UNKNOWN,
            true,
            RawIds.roundaboutExit), // Left
        new RoundaboutIconSpec(
            ManeuverType.ROUNDABOUT_EXIT,
            Side.SIDE_UNSPECIFIED,
            TurnType.TURN_UNKNOWN,
            false,
            RawIds.roundaboutExit), // Right
      };

  /**
   * Lookup key holding the maneuver, side, mirrored flag and drawable resource id of a maneuver
   * icon. It is parcelable.
   */
  public static class IconSpec implements Parcelable {

    /**
     * Parcelable creator that Android uses to rebuild specs read from a Parcel or Bundle.
     */
    public static final Creator<IconSpec> CREATOR = new IconSpecCreator();

    // Can be null, e.g. when created with the no-argument constructor.
    public final ManeuverType maneuver;
    /**
     * In matches, SIDE_UNSPECIFIED on the spec acts as a wildcard for any requested side; in
     * roundabout matching the side must equal the requested side exactly, so there
     * SIDE_UNSPECIFIED only matches SIDE_UNSPECIFIED.
     */
    public final Guidance.Side side; // can be unspecified or null
    /**
     * Besides telling loadDrawable to wrap the drawable, this flag is a lookup key for roundabout
     * specs, which compare it with whether the instruction's lane side is LEFT.
     */
    public final boolean mirrored; // whether the drawable is shown mirrored
    /**
     * Drawable resource id handed to DrawableCache by loadDrawable; 0 for a spec made with the
     * no-argument constructor.
     */
    public final int resId;

    /** Creates an empty icon spec with null maneuver and side. */
    public IconSpec() {
      // With a null maneuver and side, matches accepts only a null maneuver together with a null
      // side, because both comparisons are by reference and null is not SIDE_UNSPECIFIED.
      this.maneuver = null;
      this.side = null;
      this.mirrored = false;
      this.resId = 0;
    }

    /**
     * Base rule for every non-roundabout table entry: the maneuver must be the same constant, and
     * the spec's side must be SIDE_UNSPECIFIED or equal to the requested side. Turn type and exit
     * number are ignored here; TurnTypeIconSpec adds the turn-type check. Example: the
     * UTURN/SIDE_RIGHT entry rejects SIDE_LEFT, so a left U-turn falls to the next UTURN entry
     * with SIDE_UNSPECIFIED and gets the unmirrored uturn icon.
     */
    public boolean matches(
        ManeuverType maneuver, Guidance.Side side, Guidance.TurnType turnType, int exitNumber) {
      return this.maneuver == maneuver && (this.side == Guidance.Side.SIDE_UNSPECIFIED
              || this.side == side);
    }

    /**
     * Writes the maneuver and side numbers (-1 when null), the mirrored flag and the resource id.
     * The turn type is not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      // Fields are written in the same order the Parcel constructor reads them: maneuver, side,
      // mirrored, resId. Changing one order without the other shifts every field. Subclass fields
      // are not written, so a subclass's extra matching data does not survive a parcel round trip.
      parcel.writeInt(maneuver == null ? -1 : maneuver.number);
      parcel.writeInt(side != null ? side.number : -1);
      parcel.writeInt(mirrored ? 1 : 0);
      parcel.writeInt(resId);
    }

    /** Recreates the icon spec from the parcel as a plain IconSpec. */
    public IconSpec(Parcel parcel) {
      // Reads the four ints in write order; the -1 written for a null maneuver or side is passed
      // to forNumber unchanged.
      this.maneuver = ManeuverType.forNumber(parcel.readInt());
      this.side = Guidance.Side.forNumber(parcel.readInt());
      this.mirrored = parcel.readInt() != 0;
      this.resId = parcel.readInt();
    }

    /**
     * Subclasses in other files cannot call this private constructor and reach it through the
     * public overload with the extra byte argument, as TurnTypeIconSpec and RoundaboutIconSpec do
     * with (byte) 0.
     */
    private IconSpec(
        ManeuverType maneuver, Guidance.Side side, boolean mirrored, int resId) {
      this.maneuver = maneuver;
      this.side = side;
      this.mirrored = mirrored;
      this.resId = resId;
    }

    /** Delegates to the private constructor; the byte argument is ignored. */
    public IconSpec(
        ManeuverType maneuver, Guidance.Side side, boolean mirrored, int resId, byte unused) {
      this(maneuver, side, mirrored, resId);
    }

    /** Retrieves whether or not the maneuver spec is mirrored. */
    public static boolean isMirrored(IconSpec spec) {
      // Called by loadDrawable; a null spec throws NullPointerException here.
      return spec.mirrored;
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
      return 0;
    }
  }

  /** Loads the icon drawable and wraps it for mirroring when needed. */
  public static Drawable loadDrawable(IconSpec spec) {
    // Each call goes through the shared DrawableCache instance with default options, keyed by the
    // spec's resource id.
    Drawable drawable = DrawableCache.getInstance().load(spec.resId, DrawableOptions.DEFAULT);

    // Handle mirroring transformation
    if (IconSpec.isMirrored(spec)) {
      // The wrapper lets one resource serve both sides; for example, TURN with SIDE_LEFT uses the
      // turnNormal resource drawn mirrored.
      drawable = new MirroredDrawable(drawable);
    }

    return drawable;
  }

  /** Returns the icon for the spec, or null if the spec is null or the default one. */
  public static Drawable getNonDefaultIcon(IconSpec spec, int size) {
    // IconSpec does not override equals, so this is a reference check against ICONS[0]. A spec
    // built by the Parcel constructor is a new object and is not treated as the default here, even
    // if its fields match.
    if (spec == null || spec.equals(ICONS[0])) {
      return null;
    } else {
      return getSizedIcon(spec, size);
    }
  }

  /**
   * Alternate table with the same entry order as ICONS, so the same first-match rules apply. Most
   * entries point to ManeuverIconRes resources, while entry 0, the unspecified-side DESTINATION
   * entry and FERRY use RawIds. Entry 0 is the alternate default used by getAltSpecOrDefault and
   * hasAltSpec; it is a separate object from ICONS[0] with the same fields.
   */
  private static final IconSpec[] ALT_ICONS =
      new IconSpec[] {
        new IconSpec(
            ManeuverType.MANEUVER_UNKNOWN, Side.SIDE_UNSPECIFIED, false, RawIds.unknownManeuver),
        new IconSpec(ManeuverType.DEPART, Side.SIDE_UNSPECIFIED, false, ManeuverIconRes.depart),
        new IconSpec(ManeuverType.DESTINATION, Side.SIDE_RIGHT, /* mirrored= */ false,
                ManeuverIconRes.destinationSided),
        new IconSpec(ManeuverType.DESTINATION, Side.SIDE_LEFT, /* mirrored= */ true,
                ManeuverIconRes.destinationSided),
        new IconSpec(ManeuverType.DESTINATION, Side.SIDE_UNSPECIFIED, false,
                RawIds.alternateDestination),
        new IconSpec(ManeuverType.NAME_CHANGE, Side.SIDE_UNSPECIFIED, false,
                ManeuverIconRes.straight),
        new TurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_NORMAL, /* mirrored= */ true,
                ManeuverIconRes.turnNormal),
        new TurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, /* mirrored= */ false,
                ManeuverIconRes.turnNormal),
        new TurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, /* mirrored= */ true,
                ManeuverIconRes.turnSlight),
        new TurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, /* mirrored= */ false,
                ManeuverIconRes.turnSlight),
        new TurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_KEEP, /* mirrored= */ true,
                ManeuverIconRes.turnKeep),
        new TurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_KEEP, /* mirrored= */ false,
                ManeuverIconRes.turnKeep),
        new TurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_SHARP, /* mirrored= */ true,
                ManeuverIconRes.turnSharp),
        new TurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SHARP, /* mirrored= */ false,
                ManeuverIconRes.turnSharp),
        new TurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_UTURN, /* mirrored= */ true,
                ManeuverIconRes.uturn),
        new TurnIconSpec(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, false,
                ManeuverIconRes.uturn),
        new TurnIconSpec(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, false,
                ManeuverIconRes.straight),
        new IconSpec(ManeuverType.TURN, Side.SIDE_LEFT, /* mirrored= */ true,
                ManeuverIconRes.turnNormal),
        new IconSpec(ManeuverType.TURN, Side.SIDE_RIGHT, /* mirrored= */ false,
                ManeuverIconRes.turnNormal),
        new RampTurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_NORMAL, /* mirrored= */ true,
                ManeuverIconRes.turnNormal),
        new RampTurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, /* mirrored= */ false,
                ManeuverIconRes.turnNormal),
        new RampTurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, /* mirrored= */ true,
                ManeuverIconRes.turnSlight),
        new RampTurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, /* mirrored= */ false,
                ManeuverIconRes.turnSlight),
        new RampTurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_KEEP, /* mirrored= */ true,
                ManeuverIconRes.turnKeep),
        new RampTurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_KEEP, /* mirrored= */ false,
                ManeuverIconRes.turnKeep),
        new RampTurnIconSpec(Side.SIDE_LEFT, TurnType.TURN_SHARP, /* mirrored= */ true,
                ManeuverIconRes.turnSharp),
        new RampTurnIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SHARP, /* mirrored= */ false,
                ManeuverIconRes.turnSharp),
        new IconSpec(ManeuverType.ON_RAMP, Side.SIDE_UNSPECIFIED, false,
                ManeuverIconRes.straight),
        new OffRampIconSpec(Side.SIDE_LEFT, TurnType.TURN_NORMAL, /* mirrored= */ true,
                ManeuverIconRes.offRampNormal),
        new OffRampIconSpec(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, /* mirrored= */ false,
                ManeuverIconRes.offRampNormal),
        new OffRampIconSpec(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, /* mirrored= */ true,
                ManeuverIconRes.turnSlight),
        new OffRampIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, /* mirrored= */ false,
                ManeuverIconRes.turnSlight),
        new OffRampIconSpec(Side.SIDE_LEFT, TurnType.TURN_KEEP, /* mirrored= */ true,
                ManeuverIconRes.turnKeep),
        new OffRampIconSpec(Side.SIDE_RIGHT, TurnType.TURN_KEEP, /* mirrored= */ false,
                ManeuverIconRes.turnKeep),
        new OffRampIconSpec(Side.SIDE_LEFT, TurnType.TURN_SHARP, /* mirrored= */ true,
                ManeuverIconRes.turnSharp),
        new OffRampIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SHARP, /* mirrored= */ false,
                ManeuverIconRes.turnSharp),
        new IconSpec(ManeuverType.OFF_RAMP, Side.SIDE_UNSPECIFIED, false,
                ManeuverIconRes.straight),
        new IconSpec(ManeuverType.UTURN, Side.SIDE_RIGHT, /* mirrored= */ true,
                ManeuverIconRes.uturn),
        new IconSpec(ManeuverType.UTURN, Side.SIDE_UNSPECIFIED, false, ManeuverIconRes.uturn),
        new IconSpec(ManeuverType.FORK, Side.SIDE_LEFT, /* mirrored= */ true,
                ManeuverIconRes.turnKeep),
        new IconSpec(ManeuverType.FORK, Side.SIDE_RIGHT, /* mirrored= */ false,
                ManeuverIconRes.turnKeep),
        new IconSpec(ManeuverType.MERGE, Side.SIDE_UNSPECIFIED, false, ManeuverIconRes.merge),
        new IconSpec(ManeuverType.STRAIGHT, Side.SIDE_UNSPECIFIED, false,
                ManeuverIconRes.straight),
        new IconSpec(ManeuverType.FERRY, Side.SIDE_UNSPECIFIED, false, RawIds.ferry),
        new RoundaboutIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 0, false,
                ManeuverIconRes.roundaboutSharpRight),
        new RoundaboutIconSpec(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, false,
                ManeuverIconRes.roundaboutNormalRight),
        new RoundaboutIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, false,
                ManeuverIconRes.roundaboutSlightRight),
        new RoundaboutIconSpec(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, false,
                ManeuverIconRes.roundaboutStraight),
        new RoundaboutIconSpec(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, false,
                ManeuverIconRes.roundaboutSlightLeft),
        new RoundaboutIconSpec(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 0, false,
                ManeuverIconRes.roundaboutNormalLeft),
        new RoundaboutIconSpec(Side.SIDE_LEFT, TurnType.TURN_SHARP, 0, false,
                ManeuverIconRes.roundaboutSharpLeft),
        new RoundaboutIconSpec(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, false,
                ManeuverIconRes.roundaboutUturn),
        new RoundaboutIconSpec(Side.SIDE_LEFT, TurnType.TURN_SHARP, 0, true,
                ManeuverIconRes.roundaboutSharpRight),
        new RoundaboutIconSpec(Side.SIDE_LEFT, TurnType.TURN_NORMAL, 0, true,
                ManeuverIconRes.roundaboutNormalRight),
        new RoundaboutIconSpec(Side.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, true,
                ManeuverIconRes.roundaboutSlightRight),
        new RoundaboutIconSpec(Side.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, true,
                ManeuverIconRes.roundaboutStraight),
        new RoundaboutIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, true,
                ManeuverIconRes.roundaboutSlightLeft),
        new RoundaboutIconSpec(Side.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, true,
                ManeuverIconRes.roundaboutNormalLeft),
        new RoundaboutIconSpec(Side.SIDE_RIGHT, TurnType.TURN_SHARP, 0, true,
                ManeuverIconRes.roundaboutSharpLeft),
        new RoundaboutIconSpec(Side.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, true,
                ManeuverIconRes.roundaboutUturn),
        new RoundaboutIconSpec(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, true,
            ManeuverIconRes.roundabout), // Left
        new RoundaboutIconSpec(
            Side.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, false,
            ManeuverIconRes.roundabout), // Right
        new RoundaboutIconSpec(
            ManeuverType.ROUNDABOUT_ENTER,
            Side.SIDE_UNSPECIFIED,
            TurnType.TURN_UNKNOWN,
            true,
            ManeuverIconRes.roundabout), // Left
        new RoundaboutIconSpec(
            ManeuverType.ROUNDABOUT_ENTER,
            Side.SIDE_UNSPECIFIED,
            TurnType.TURN_UNKNOWN,
            false,
            ManeuverIconRes.roundabout), // Right
        new RoundaboutIconSpec(
            ManeuverType.ROUNDABOUT_EXIT,
            Side.SIDE_UNSPECIFIED,
            TurnType.TURN_UNKNOWN,
            true,
            ManeuverIconRes.roundaboutExit), // Left
        new RoundaboutIconSpec(
            ManeuverType.ROUNDABOUT_EXIT,
            Side.SIDE_UNSPECIFIED,
            TurnType.TURN_UNKNOWN,
            false,
            ManeuverIconRes.roundaboutExit), // Right
      };

  /** Loads the icon and passes it through DrawableUtils with the given value. */
  public static Drawable getSizedIcon(IconSpec spec, int size) {
    // Loads through loadDrawable first, so mirroring is applied before the result and the size
    // value are passed to DrawableUtils.tintDrawable.
    Drawable iconDrawable = loadDrawable(spec);
    return DrawableUtils.tintDrawable(iconDrawable, size);
  }

  /** Returns the maneuver icon for the route instruction, falling back to the default spec. */
  public static Drawable getIcon(RouteInstruction instruction, int size) {
    // getSizedIcon never receives null here: a null instruction or a failed lookup becomes
    // ICONS[0], so an unmatched instruction still gets the unknown-maneuver icon.
    return getSizedIcon(getSpecOrDefault(instruction), size);
  }

  /** Finds the icon spec for this instruction if it exists, null otherwise. */
  public static IconSpec findSpec(RouteInstruction instruction) {
    if (instruction == null) {
      return null;
    }
    // Reads the instruction's maneuver, side, turnType, laneSide and exitNumber fields and
    // searches the primary table.
    return findSpecFor(
        instruction.maneuver,
        instruction.side,
        instruction.turnType,
        instruction.laneSide,
        instruction.exitNumber);
  }

  private static IconSpec findSpecFor(
      ManeuverType maneuver, Guidance.Side side, Guidance.TurnType turnType, LaneSide laneSide,
      int exitNumber) {
    // Shares matchSpec with findAltSpecFor; the boolean selects ICONS here and ALT_ICONS there, so
    // both tables are searched with identical rules.
    return matchSpec(maneuver, side, turnType, laneSide, exitNumber, false);
  }

  public static IconSpec findAltSpecFor(
      ManeuverType maneuver, Guidance.Side side, Guidance.TurnType turnType, LaneSide laneSide,
      int exitNumber) {
    // Public entry point for callers that hold the separate fields rather than a RouteInstruction.
    return matchSpec(maneuver, side, turnType, laneSide, exitNumber, true);
  }

  private static IconSpec matchSpec(
      ManeuverType maneuver,
      Guidance.Side side,
      Guidance.TurnType turnType,
      LaneSide laneSide,
      int exitNumber,
      boolean alt) {
    // Linear scan in table order that returns the first accepting entry, so an earlier, broader
    // entry hides later ones.
    IconSpec[] iconSpecs = alt ? ALT_ICONS : ICONS;
    for (int i = 0; i < iconSpecs.length; i++) {
      // Roundabout entries are checked only with matchesLeft, never with matches. The lane side
      // becomes the mirrored key, true only for LaneSide.LEFT, and the exit number is not used.
      if (iconSpecs[i] instanceof RoundaboutIconSpec) {
        // Example: ROUNDABOUT_ENTER_AND_EXIT, SIDE_LEFT, TURN_NORMAL with laneSide LEFT gives
        // mirrored true. Among the roundabout entries, the unmirrored ones fail and the mirrored
        // SIDE_LEFT/TURN_NORMAL entry accepts, loading roundaboutNormalRight drawn mirrored. For
        // ROUNDABOUT_EXIT only maneuver and flag count. Among roundabout entries, a non-LEFT lane
        // side is accepted only by the last one (unmirrored roundaboutExit), and LEFT by the one
        // before it, whatever the side or turn type.
        if (((RoundaboutIconSpec) iconSpecs[i])
            .matchesLeft(maneuver, side, turnType, laneSide == LaneSide.LEFT)) {
          return iconSpecs[i];
        }
      } else { // non-roundabout icons
        // Non-roundabout entries use their own matches: the base rule for a plain IconSpec, plus a
        // turn-type check for TurnTypeIconSpec subclasses. For example, an OFF_RAMP instruction
        // whose turn type has no OffRampIconSpec entry, such as TURN_UNKNOWN, passes those entries
        // and can reach the plain OFF_RAMP straight entry placed after them.
        if (iconSpecs[i].matches(maneuver, side, turnType, exitNumber)) {
          return iconSpecs[i];
        }
      }
    }
    // No entry accepted; the find methods return this null, and the get...OrDefault methods
    // substitute the table's entry 0.
    return null;
  }

  /** Gets the icon spec or resorts to the default one. */
  public static IconSpec getSpecOrDefault(RouteInstruction instruction) {
    IconSpec spec = findSpec(instruction);
    // A null instruction or no match yields ICONS[0], so callers always get a non-null spec.
    return spec == null ? ICONS[0] : spec;
  }

  /** Gets the alternate icon spec or resorts to the default one. */
  public static IconSpec getAltSpecOrDefault(RouteInstruction instruction) {
    IconSpec spec = findAltSpec(instruction);
    // A null instruction or no match yields ALT_ICONS[0], so callers always get a non-null spec
    // from the alternate table.
    return spec == null ? ALT_ICONS[0] : spec;
  }

  /** Finds the alternate icon spec for this instruction if it exists, null otherwise. */
  public static IconSpec findAltSpec(RouteInstruction instruction) {
    if (instruction == null) {
      return null;
    }
    return findAltSpecFor(
        instruction.maneuver,
        instruction.side,
        instruction.turnType,
        instruction.laneSide,
        instruction.exitNumber);
  }

  /** Returns whether there is an actual icon spec (iff not the default spec). */
  public static boolean hasSpec(RouteInstruction instruction) {
    IconSpec spec = findSpec(instruction);
    // False for a null instruction, no match, or the MANEUVER_UNKNOWN entry itself, which any
    // MANEUVER_UNKNOWN instruction reaches first because entry 0's side is unspecified.
    return !(spec == null || spec.equals(ICONS[0]));
  }

  /** Returns whether there is an actual icon spec (iff not the default spec). */
  public static boolean hasAltSpec(RouteInstruction instruction) {
    IconSpec spec = findAltSpec(instruction);
    // Same test on the alternate table, compared by reference with ALT_ICONS[0].
    return !(spec == null || spec.equals(ALT_ICONS[0]));
  }

  /** Returns the alternate maneuver icon for the route instruction, falling back to the default spec. */
  public static Drawable getAltIcon(RouteInstruction instruction, int size) {
    // Alternate counterpart of getIcon: the same mirroring and DrawableUtils step apply, and a
    // null instruction or failed lookup falls back to ALT_ICONS[0].
    return getSizedIcon(getAltSpecOrDefault(instruction), size);
  }
}
