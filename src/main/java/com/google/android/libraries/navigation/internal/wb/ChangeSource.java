/*
 * Converts three kinds of protobuf input (legacy settings, incident request details and
 * restriction schedules) into Serializable ChangeSource records. Each static factory starts from
 * newBuilder's defaults, copies strings and numbers across, and tests bits of the proto's flag
 * words to decide which optional parts to set. Nested proto messages are stored wrapped in
 * SerializableProto through the final Builder overloads, which skip null and wrap anything else.
 * The final getters on ChangeSource unwrap those stored wrappers again, using each message type's
 * default instance and the parser obtained from it.
 */
package com.google.android.libraries.navigation.internal.wb;

import com.google.android.libraries.navigation.internal.aag.ImmutableList;
import com.google.android.libraries.navigation.internal.abe.s_2;
import com.google.android.libraries.navigation.internal.message.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.message.Parser;
import com.google.android.libraries.navigation.internal.geo.Link;
import com.google.android.libraries.navigation.internal.navconfig2.IncidentRequest.RequestDetails;
import com.google.android.libraries.navigation.internal.placeinfo.PlaceSnippet;
import com.google.android.libraries.navigation.internal.places.ParkingSpotInfo;
import com.google.android.libraries.navigation.internal.rendering.IconSpec;
import com.google.android.libraries.navigation.internal.rendering.Layers.LayerInfo;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.IncidentInfo;
import com.google.android.libraries.navigation.internal.routing2.IncidentType;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule.ScheduleDetails;
import com.google.android.libraries.navigation.internal.routing2.RouteIconSet;
import com.google.android.libraries.navigation.internal.routing2.SemanticEvent;
import com.google.android.libraries.navigation.internal.proto.SerializableProto;
import com.google.android.libraries.navigation.internal.settings.LegacySettings.Settings2;
import com.google.android.libraries.navigation.internal.util.IncidentHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import javax.annotation.Nullable;

public abstract class ChangeSource implements Serializable {

  private static final com.google.android.libraries.navigation.internal.aai.d logger =
      com.google.android.libraries.navigation.internal.aai.d.a(
          "com/google/android/libraries/navigation/internal/wb/c");

  /**
   * Every factory starts here: not visible, active, radius -1. The factories call setRadius only
   * for values above 0, so -1 survives whenever the proto carries no positive radius.
   */
  private static Builder newBuilder() {
    return new ChangeSourceBuilder().setVisible(false).setActive(true).setRadius(-1);
  }

  /**
   * Returns null when bit 1 of mode is clear. For example, mode 2 gives null and mode 3 builds a
   * record. The name fills both title and long text, and the timestamp goes into the delay field.
   */
  public static ChangeSource fromLegacyProto(Settings2 settings) {
    if ((settings.mode & 1) == 0) {
      return null;
    }
    return newBuilder()
        .setDelayMillis(settings.timestamp)
        .setTitle(settings.name)
        .setLongText(settings.name)
        .setText(settings.label)
        .setPrimary(false)
        .setActive(true)
        .setVisible(settings.enabled)
        .build();
  }

  /**
   * Any NumberFormatException from the call falls back to 1, the same value getFirstId uses for an
   * empty id list. A caller therefore cannot tell an unparseable first id from a missing one.
   */
  private static long parseId(String str) {
    try {
      return s_2.a(str, 10);
    } catch (NumberFormatException e) {
      return 1;
    }
  }

  // The schedule details are only set when the details case is 22.
  private static long getFirstId(RestrictionSchedule schedule) {
    // Uses the details only when detailsCase is 22, else the default instance's id list. With ids
    // ["42", "7"] only "42" is passed to parseId; with no ids the result is 1.
    return (schedule.detailsCase == 22
                ? (ScheduleDetails) schedule.details
                : ScheduleDetails.DEFAULT_INSTANCE)
            .ids.size() > 0
        ? parseId(
            (schedule.detailsCase == 22
                    ? (ScheduleDetails) schedule.details
                    : ScheduleDetails.DEFAULT_INSTANCE)
                .ids.get(0))
        : 1;
  }

  /**
   * Returns null unless schedule flag 0x4000000 is set and the icon set has entries. Otherwise it
   * returns the URL of the first entry in list order that is SVG, has the default context and has
   * bit 1 of its flags set.
   */
  private static String getIconUrl(RestrictionSchedule schedule) {
    if ((schedule.flags & 0x4000000) == 0) {
      return null;
    }

    final RouteIconSet iconSet = schedule.iconSet;
    if ((iconSet == null ? RouteIconSet.DEFAULT_INSTANCE : iconSet).entries.size() == 0) {
      return null;
    }

    for (RouteIconSet.RouteIconEntry entry :
        (iconSet == null ? RouteIconSet.DEFAULT_INSTANCE : iconSet).entries) {
      // An unknown format number gives null from forNumber, which never equals SVG, so such
      // entries are skipped.
      if (!IconSpec.ImageFormat.SVG.equals(IconSpec.ImageFormat.forNumber(entry.format))) {
        continue;
      }
      // An unknown context number is treated as CONTEXT_DEFAULT, so it can still match.
      IconSpec.IconContext context = IconSpec.IconContext.forNumber(entry.context);
      if ((context != null ? context : IconSpec.IconContext.CONTEXT_DEFAULT)
              != IconSpec.IconContext.CONTEXT_DEFAULT
          || (entry.flags & 1) == 0) {
        continue;
      }

      // An entry that passes every test but has an empty URL does not end the scan; later entries
      // are still tried.
      if (!entry.url.isEmpty()) {
        String ret = entry.url;
        // A URL with neither an http: nor an https: scheme is passed with "https:" to the helper
        // call, and that call's result is returned instead.
        if (!ret.startsWith("http:") && !ret.startsWith("https:")) {
          ret = androidx.compose.foundation.b_2.b("https:", ret);
        }
        return ret;
      }
    }

    return null;
  }

  /**
   * Maps incident request details onto a record. The label comes straight from details.label,
   * unlike fromNavProto, which derives its label from icon entries.
   */
  public static ChangeSource fromIncidentProto(RequestDetails details) {
    Builder ret =
        newBuilder()
            .setTitle(details.title)
            .setDelayMillis(details.priority)
            .setLongText(details.title)
            .setLinkUrl(details.link)
            .setShortText(details.content)
            .setActive(details.enabled)
            .setLabel(details.label);

    ret.setPrimary((details.flags & 0x10) != 0).setActive(true);
    // Missing nested messages are replaced by default instances, so the null-skipping overloads
    // always receive a message. Extent, position, waypoint and anchor are therefore always stored
    // here.
    ret.setExtent(details.extent == null ? IncidentInfo.DEFAULT_INSTANCE : details.extent);
    ret.setPosition(details.position == null ? Link.DEFAULT_INSTANCE : details.position);
    ret.setWaypointPosition(details.waypoint == null ? Link.DEFAULT_INSTANCE : details.waypoint);
    ret.setAnchorPosition(details.anchor == null ? Link.DEFAULT_INSTANCE : details.anchor);
    ret.setAccessibilityText(details.accessibilityAlert);

    // Either bit 0x200000 or bit 0x400000 makes the record visible and copies both times. Without
    // them the times are never set and visibility stays false.
    if ((details.flags & 0x200000) != 0 || (details.flags & 0x400000) != 0) {
      ret.setVisible(true);
      ret.setEndTime(Long.valueOf(details.endTime));
      ret.setStartTime(Long.valueOf(details.startTime));
    }

    // Bit 0x4000 attaches a ParkingSpotInfo built from the spot's description (as spotAddress,
    // flag bit 2) and its title (as spotName, flag bit 1). A missing spot contributes the default
    // instance's strings. requireNonNull throws NullPointerException if either string is null.
    if ((details.flags & 0x4000) != 0) {
      GeneratedMessageLite.Builder builder =
          (ParkingSpotInfo.Builder) ParkingSpotInfo.DEFAULT_INSTANCE.q();
      PlaceSnippet spot = details.spot;
      String spotAddress = (spot == null ? PlaceSnippet.DEFAULT_INSTANCE : spot).description;
      if (!builder.b.B()) {
        builder.r();
      }
      ParkingSpotInfo addressInfo = (ParkingSpotInfo) builder.b;
      Objects.requireNonNull(spotAddress);
      addressInfo.flags |= 2;
      addressInfo.spotAddress = spotAddress;
      PlaceSnippet spotForName = details.spot;
      String spotName =
          (spotForName == null ? PlaceSnippet.DEFAULT_INSTANCE : spotForName).title;
      if (!builder.b.B()) {
        builder.r();
      }
      ParkingSpotInfo nameInfo = (ParkingSpotInfo) builder.b;
      Objects.requireNonNull(spotName);
      nameInfo.flags = 1 | nameInfo.flags;
      nameInfo.spotName = spotName;
      ret.setDetails((ParkingSpotInfo) builder.p());
    }

    // Map the incident kind to an incident type, if one is known.
    Map<RequestDetails.IncidentKind, IncidentType> enumRemap =
        IncidentMapper.INCIDENT_TYPES.get();
    // An unknown kind number is looked up as INCIDENT_OTHER. If the map has no entry for the kind,
    // no category is set on the builder.
    RequestDetails.IncidentKind kind = RequestDetails.IncidentKind.forNumber(details.kind);
    IncidentType otherEnumMap =
        enumRemap.get(kind != null ? kind : RequestDetails.IncidentKind.INCIDENT_OTHER);
    if (otherEnumMap != null) {
      ret.setCategory(otherEnumMap);
    }

    // Zero, negative or NaN radii all fail the test, leaving the -1 default.
    float radius = details.geofenceRadius;
    if (radius > 0) {
      ret.setRadius(radius);
    }

    return ret.build();
  }

  /**
   * Maps a restriction schedule onto a record. The delay field holds the first parsed id, the
   * three strings pass through IncidentHelper.normalize, and the label holds the icon URL, which
   * may be null.
   */
  public static ChangeSource fromNavProto(RestrictionSchedule schedule) {
    Builder ret =
        newBuilder()
            .setDelayMillis(getFirstId(schedule))
            .setTitle(IncidentHelper.normalize(schedule.title))
            .setLongText(IncidentHelper.normalize(schedule.longText))
            .setLinkUrl(IncidentHelper.normalize(schedule.linkUrl))
            .setLabel(getIconUrl(schedule));

    // Lookup the enum from the value
    IncidentType incidentType = IncidentType.forNumber(schedule.incidentType);
    // Unknown incident type numbers become INCIDENT_OTHER here. The same fallback is repeated when
    // the active flag is computed below, so both uses agree.
    Builder categorized =
        ret.setCategory(incidentType != null ? incidentType : IncidentType.INCIDENT_OTHER);

    // The schedule details are only set when the details case is 22.
    ScheduleDetails sd =
        schedule.detailsCase == 22
            ? (ScheduleDetails) schedule.details
            : ScheduleDetails.DEFAULT_INSTANCE;

    // When detailsCase is not 22, sd is the default instance, so every sd-derived value below
    // comes from defaults.
    Builder builder = categorized.setPrimary(true);
    builder.setLocationInfo(sd.address == null ? AddressInfo.DEFAULT_INSTANCE : sd.address);
    builder
        .setExtent(schedule.extent == null ? IncidentInfo.DEFAULT_INSTANCE : schedule.extent)
        .setPosition(sd.position == null ? Link.DEFAULT_INSTANCE : sd.position);
    builder.setWaypointPosition(sd.waypoint == null ? Link.DEFAULT_INSTANCE : sd.waypoint);
    builder.setPreviousPosition(
        sd.previousPosition == null ? Link.DEFAULT_INSTANCE : sd.previousPosition);
    ParkingSpotInfo parkingSpot;
    // The parking spot is attached only when flag 0x80 is set. Otherwise null reaches the
    // null-skipping overload and no details source is stored.
    if ((schedule.flags & 0x80) != 0) {
      parkingSpot = schedule.parkingSpot;
      if (parkingSpot == null) {
        parkingSpot = ParkingSpotInfo.DEFAULT_INSTANCE;
      }
    } else {
      parkingSpot = null;
    }
    builder.setDetails(parkingSpot);
    builder.setSubtitle(sd.subtitle);
    builder.setIconUrl(sd.iconUrl);
    // Only speed-limit incidents are built inactive; every other category, including the
    // INCIDENT_OTHER fallback, stays active.
    builder.setActive(
        !IncidentType.INCIDENT_SPEED_LIMIT.equals(
            incidentType != null ? incidentType : IncidentType.INCIDENT_OTHER));

    // Details flag 0x400 makes the record visible and copies the range's start and end times. The
    // range's label becomes the name only when the range's own bit 8 is also set.
    if ((sd.flags & 0x400) != 0) {
      ScheduleDetails.TimeRange range = sd.timeRange;
      if (range == null) {
        range = ScheduleDetails.TimeRange.DEFAULT_INSTANCE;
      }
      if ((range.flags & 8) != 0) {
        builder.setName(range.label);
      }
      builder
          .setVisible(true)
          .setStartTime(Long.valueOf(range.startTime))
          .setEndTime(Long.valueOf(range.endTime));
    }

    // The semantic event is stored only under details flag 0x800, with a default instance if the
    // field is null.
    if ((sd.flags & 0x800) != 0) {
      SemanticEvent event = sd.event;
      builder.setExtras(event == null ? SemanticEvent.DEFAULT_INSTANCE : event);
    }

    if ((sd.flags & 0x1000) != 0) {
      // An unknown audio number is stored as AUDIO_NONE rather than left unset, but only when
      // details flag 0x1000 is present.
      ScheduleDetails.AudioType audioType = ScheduleDetails.AudioType.forNumber(sd.audioType);
      builder.setAudioType(
          audioType == null ? ScheduleDetails.AudioType.AUDIO_NONE : audioType);
    }

    // An empty tag list leaves the extra tags unset instead of storing an empty list.
    if (sd.tags.size() > 0) {
      builder.setTags(ImmutableList.copyOf(sd.tags));
    }

    if (sd.radius > 0) {
      builder.setRadius(sd.radius);
    }

    return builder.build();
  }

  /**
   * Abstract setters are implemented by ChangeSourceBuilder, which newBuilder instantiates. The
   * final overloads accept raw proto messages and store them in the SerializableProto form the
   * abstract setters take.
   */
  public abstract static class Builder {

    public abstract Builder setTitle(String value);

    public abstract Builder setText(String text);

    public abstract Builder setIconUrl(String value);

    public abstract Builder setDelayMillis(long value);

    public abstract Builder setStartTime(Long value);

    public abstract Builder setEndTime(Long value);

    public abstract Builder setPrimary(boolean value);

    public abstract Builder setCategory(IncidentType value);

    public abstract Builder setVisible(boolean value);

    public abstract Builder setActive(boolean value);

    public abstract Builder setLabel(String label);

    public abstract Builder setName(String name);

    public abstract Builder setShortText(String text);

    public abstract Builder setLongText(String text);

    public abstract Builder setSubtitle(String text);

    public abstract Builder setAccessibilityText(String text);

    public abstract Builder setAudioType(ScheduleDetails.AudioType value);

    public abstract Builder setRadius(float value);

    public abstract Builder setLinkUrl(String url);

    public abstract Builder setPosition(SerializableProto<Link> value);

    /**
     * Each raw-message overload below returns the builder unchanged for null, so a value stored
     * earlier is kept rather than cleared.
     */
    public final Builder setPosition(Link value) {
      if (value == null) {
        return this;
      }
      return setPosition(SerializableProto.of(value));
    }

    public abstract Builder setWaypointPosition(SerializableProto<Link> value);

    public final Builder setWaypointPosition(Link destination) {
      if (destination == null) {
        return this;
      }
      return setWaypointPosition(SerializableProto.of(destination));
    }

    public abstract Builder setPreviousPosition(SerializableProto<Link> previousPosition);

    public final Builder setPreviousPosition(Link previousPosition) {
      if (previousPosition == null) {
        return this;
      }
      return setPreviousPosition(SerializableProto.of(previousPosition));
    }

    public abstract Builder setAnchorPosition(SerializableProto<Link> value);

    public final Builder setAnchorPosition(Link anchor) {
      if (anchor == null) {
        return this;
      }
      return setAnchorPosition(SerializableProto.of(anchor));
    }

    public abstract Builder setExtent(SerializableProto<IncidentInfo> hasProtoExtent);

    public final Builder setExtent(IncidentInfo extent) {
      if (extent == null) {
        return this;
      }
      return setExtent(SerializableProto.of(extent));
    }

    public abstract Builder setLocationInfo(SerializableProto<AddressInfo> address);

    public final Builder setLocationInfo(AddressInfo address) {
      if (address == null) {
        return this;
      }
      return setLocationInfo(SerializableProto.of(address));
    }

    public abstract Builder setDetails(SerializableProto<ParkingSpotInfo> value);

    public final Builder setDetails(ParkingSpotInfo details) {
      if (details == null) {
        return this;
      }
      return setDetails(SerializableProto.of(details));
    }

    public abstract Builder setExtras(SerializableProto<SemanticEvent> extras);

    public final Builder setExtras(SemanticEvent extras) {
      if (extras == null) {
        return this;
      }
      return setExtras(SerializableProto.of(extras));
    }

    public abstract Builder setExtraTags(ImmutableList<SerializableProto<LayerInfo>> value);

    /**
     * Wraps each LayerInfo through SerializableProto.wrapAll into a fresh ImmutableList builder.
     * Unlike the other overloads, it has no null check on the list.
     */
    public final Builder setTags(ImmutableList<LayerInfo> value) {
      return setExtraTags(
          (ImmutableList) SerializableProto.wrapAll(value, new ImmutableList.Builder()));
    }

    public abstract ChangeSource build();
  }

  @Nullable
  public abstract String getTitle();

  @Nullable
  public abstract String getText();

  @Nullable
  public abstract String getIconUrl();

  @Nullable
  public abstract Long getStartTime();

  @Nullable
  public abstract Long getEndTime();

  /**
   * Holds different data depending on the factory: the settings timestamp, the incident priority,
   * or the schedule's first parsed id.
   */
  public abstract long getDelayMillis();

  public abstract boolean isPrimary();

  @Nullable
  public abstract IncidentType getCategory();

  public abstract boolean isVisible();

  public abstract boolean isActive();

  @Nullable
  public abstract String getLabel();

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract String getShortText();

  @Nullable
  public abstract String getLongText();

  @Nullable
  public abstract String getSubtitle();

  @Nullable
  public abstract String getAccessibilityText();

  @Nullable
  public abstract ScheduleDetails.AudioType getAudioType();

  @Nullable
  public abstract String getLinkUrl();

  /**
   * Returns the default Link when no position is stored. Otherwise the stored wrapper is read with
   * Link's parser and default instance.
   */
  public final Link getPosition() {
    SerializableProto<Link> position = getPositionSource();
    if (position == null) {
      return Link.DEFAULT_INSTANCE;
    }
    Link param = Link.DEFAULT_INSTANCE;
    return position.get(
        (Parser<Link>) param.a(GeneratedMessageLite.MethodToInvoke.g, null), param);
  }

  /**
   * Reads the previous-position source, which only fromNavProto fills, so records from the other
   * factories return the default Link.
   */
  public final Link getSnappedPosition() {
    SerializableProto<Link> position = getPreviousSource();
    if (position == null) {
      return Link.DEFAULT_INSTANCE;
    }
    Link param = Link.DEFAULT_INSTANCE;
    return position.get(
        (Parser<Link>) param.a(GeneratedMessageLite.MethodToInvoke.g, null), param);
  }

  /**
   * Reads the anchor source, which only fromIncidentProto fills.
   */
  public final Link getAnchorPosition() {
    SerializableProto<Link> position = getAnchorSource();
    if (position == null) {
      return Link.DEFAULT_INSTANCE;
    }
    Link param = Link.DEFAULT_INSTANCE;
    return position.get(
        (Parser<Link>) param.a(GeneratedMessageLite.MethodToInvoke.g, null), param);
  }

  /**
   * Unlike the Link getters, this does no null check of its own. A missing source is handled
   * entirely by SerializableProto.parse, and the annotation allows a null result.
   */
  @Nullable
  public final ParkingSpotInfo getDetails() {
    SerializableProto<ParkingSpotInfo> source = getDetailsSource();
    ParkingSpotInfo param = ParkingSpotInfo.DEFAULT_INSTANCE;
    return SerializableProto.parse(
        source,
        (Parser<ParkingSpotInfo>) param.a(GeneratedMessageLite.MethodToInvoke.g, null),
        param);
  }

  @Nullable
  public final SemanticEvent getExtras() {
    SerializableProto<SemanticEvent> source = getExtrasSource();
    SemanticEvent param = SemanticEvent.DEFAULT_INSTANCE;
    return SerializableProto.parse(
        source,
        (Parser<SemanticEvent>) param.a(GeneratedMessageLite.MethodToInvoke.g, null),
        param);
  }

  @Nullable
  public final AddressInfo getLocationInfo() {
    SerializableProto<AddressInfo> source = getLocationSource();
    AddressInfo param = AddressInfo.DEFAULT_INSTANCE;
    return SerializableProto.parse(
        source,
        (Parser<AddressInfo>) param.a(GeneratedMessageLite.MethodToInvoke.g, null),
        param);
  }

  @Nullable
  public final IncidentInfo getExtent() {
    SerializableProto<IncidentInfo> source = getExtentSource();
    IncidentInfo param = IncidentInfo.DEFAULT_INSTANCE;
    return SerializableProto.parse(
        source,
        (Parser<IncidentInfo>) param.a(GeneratedMessageLite.MethodToInvoke.g, null),
        param);
  }

  /**
   * Unwraps every stored tag into a new list, in the stored order.
   */
  public final List<LayerInfo> getTags() {
    ImmutableList<SerializableProto<LayerInfo>> tags = getExtraTags();
    ImmutableList.Builder listBuilder = new ImmutableList.Builder<>();
    LayerInfo param = LayerInfo.DEFAULT_INSTANCE;
    return (List)
        SerializableProto.unwrapAll(
            tags,
            listBuilder,
            (Parser<LayerInfo>) param.a(GeneratedMessageLite.MethodToInvoke.g, null),
            param);
  }

  /**
   * Gives -1 unless a factory found a positive radius in its proto.
   */
  public abstract float getRadius();

  /**
   * These accessors expose the stored wrappers directly. The waypoint source has no unwrapping
   * getter, so callers needing it must read the wrapper.
   */
  public abstract SerializableProto<Link> getPositionSource();

  public abstract SerializableProto<IncidentInfo> getExtentSource();

  public abstract SerializableProto<SemanticEvent> getExtrasSource();

  public abstract SerializableProto<Link> getAnchorSource();

  public abstract SerializableProto<AddressInfo> getLocationSource();

  public abstract SerializableProto<Link> getPreviousSource();

  public abstract SerializableProto<Link> getWaypointSource();

  public abstract SerializableProto<ParkingSpotInfo> getDetailsSource();

  public abstract ImmutableList<SerializableProto<LayerInfo>> getExtraTags();

  /**
   * Returns a builder for deriving a modified copy of this record.
   */
  public abstract Builder toBuilder();
}
