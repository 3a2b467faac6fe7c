/*
 * Declares typed protobuf-lite extension descriptors that attach extra fields to five container
 * message types (Polyline, StrokeStyle2, Feature2, TileRequest and EmptyLiteMessage), then gathers
 * them all into one registration method. Each constant is built once during static initialization
 * from the container's default instance, a default value, a field number and a wire type. Callers
 * read and write extension values on a container message through these constants. A parser only
 * decodes these field numbers into typed values when it is given a registry filled by
 * registerAllExtensions; otherwise the bytes stay as unknown fields.
 */
package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.navigation.internal.action.ActionInfo;
import com.google.android.libraries.navigation.internal.alert.AlertInfo;
import com.google.android.libraries.navigation.internal.label.LabelAddress;
import com.google.android.libraries.navigation.internal.label.LabelDepth;
import com.google.android.libraries.navigation.internal.label.LabelHeight;
import com.google.android.libraries.navigation.internal.label.LabelIconInfo;
import com.google.android.libraries.navigation.internal.label.LabelInfo;
import com.google.android.libraries.navigation.internal.label.LabelLayout;
import com.google.android.libraries.navigation.internal.label.LabelLookup;
import com.google.android.libraries.navigation.internal.label.LabelPlace;
import com.google.android.libraries.navigation.internal.label.LabelVehicle;
import com.google.android.libraries.navigation.internal.label.LabelWeight;
import com.google.android.libraries.navigation.internal.label.SpotlightInfo;
import com.google.android.libraries.navigation.internal.labelsegments.CacheInfo;
import com.google.android.libraries.navigation.internal.labelsegments.LabelSegmentGroup;
import com.google.android.libraries.navigation.internal.labelsegments.TrafficInfo;
import com.google.android.libraries.navigation.internal.labelsource.LabelSource;
import com.google.android.libraries.navigation.internal.protobuf.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.protobuf.FieldType;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.region.RegionInfo;
import com.google.android.libraries.navigation.internal.aee.RouteProtos;
import com.google.android.libraries.navigation.internal.settings2.SettingsOptions;
import com.google.android.libraries.navigation.internal.travel.TravelFilter;

/**
 * Protobuf extension constants and their registration.
 */
public final class NavigationExtensions {
  /**
   * The arguments to newSingularGeneratedExtension are, in order: the container default instance,
   * the value returned when the field is absent, the message prototype used to parse the payload,
   * the enum map (null for message payloads), the field number, the wire type and the Java class
   * of the value. Field 53863091 is a length-delimited message, so its tag is 53863091 * 8 + 2 =
   * 430904730. That is above 2^28, so the tag takes five varint bytes.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,LabelOptions> sessionExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      LabelOptions.DEFAULT_INSTANCE,
      LabelOptions.DEFAULT_INSTANCE,
      null,
      53863091,
      FieldType.MESSAGE,
      LabelOptions.class);
  /**
   * An unset cacheExtension on a Polyline reads back as CacheInfo.DEFAULT_INSTANCE rather than
   * null, so presence must be checked with hasExtension, not with a null test.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,CacheInfo> cacheExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      CacheInfo.DEFAULT_INSTANCE,
      CacheInfo.DEFAULT_INSTANCE,
      null,
      32819068,
      FieldType.MESSAGE,
      CacheInfo.class);
  /**
   * LabelSegmentGroup uses number 42466818 here and again on Feature2 as segmentGroupExtension.
   * Both can coexist because the registry and each message key extensions by container type plus
   * field number.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,LabelSegmentGroup> routeExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      LabelSegmentGroup.DEFAULT_INSTANCE,
      LabelSegmentGroup.DEFAULT_INSTANCE,
      null,
      42466818,
      FieldType.MESSAGE,
      LabelSegmentGroup.class);
  /**
   * TrafficInfo at 52617685 is attached to Polyline only; an absent value reads as
   * TrafficInfo.DEFAULT_INSTANCE.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,TrafficInfo> trafficExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      TrafficInfo.DEFAULT_INSTANCE,
      TrafficInfo.DEFAULT_INSTANCE,
      null,
      52617685,
      FieldType.MESSAGE,
      TrafficInfo.class);
  /**
   * A scalar boolean needs no message prototype and no enum map, so both are null, and the default
   * is false. The field uses wire type 0, so its tag is 69077470 * 8 = 552619760. Through
   * getExtension, an explicit false and an absent field look the same; use hasExtension to tell
   * them apart.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,Boolean> enabledExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      false,
      null,
      null,
      69077470,
      FieldType.BOOL,
      Boolean.class);
  /**
   * LabelLayout at 40154408 is also attached to Feature2 under the same number as originExtension.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,LabelLayout> stopExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      LabelLayout.DEFAULT_INSTANCE,
      LabelLayout.DEFAULT_INSTANCE,
      null,
      40154408,
      FieldType.MESSAGE,
      LabelLayout.class);
  /**
   * Number 30096869 with a LabelInfo payload appears on three containers: here, on StrokeStyle2 as
   * stepListExtension and on Feature2 as colorExtension. Each is a separate descriptor and needs
   * its own registry entry.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,LabelInfo> stepExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      LabelInfo.DEFAULT_INSTANCE,
      LabelInfo.DEFAULT_INSTANCE,
      null,
      30096869,
      FieldType.MESSAGE,
      LabelInfo.class);
  /**
   * This enum extension has no message prototype; TravelFilter.Type.internalValueMap turns the
   * parsed integer into a constant, and an absent field reads as TYPE_ALL. The same number
   * 116878127 and enum also appear on StrokeStyle2 (modeExtension), Feature2 (choiceExtension) and
   * TileRequest (promptExtension).
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,TravelFilter.Type> travelModeExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      TravelFilter.Type.TYPE_ALL,
      null,
      TravelFilter.Type.internalValueMap,
      116878127,
      FieldType.ENUM,
      TravelFilter.Type.class);
  /**
   * RegionInfo at 51650189 is declared on three containers: Polyline here, StrokeStyle2 as
   * zoneExtension and Feature2 as offsetExtension.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,RegionInfo> regionExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      RegionInfo.DEFAULT_INSTANCE,
      RegionInfo.DEFAULT_INSTANCE,
      null,
      51650189,
      FieldType.MESSAGE,
      RegionInfo.class);
  /**
   * LabelData at 177034656 is attached to Polyline only. The twelve Polyline numbers declared up
   * to actionExtension are pairwise distinct, so every lookup on a Polyline resolves to one
   * descriptor.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,LabelData> labelExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      LabelData.DEFAULT_INSTANCE,
      LabelData.DEFAULT_INSTANCE,
      null,
      177034656,
      FieldType.MESSAGE,
      LabelData.class);
  /**
   * TokenInfo at 216564156 is declared on four containers: Polyline here, StrokeStyle2 as
   * pathExtension, Feature2 as itemExtension and TileRequest as notifyExtension.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,TokenInfo> tokenExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      TokenInfo.DEFAULT_INSTANCE,
      TokenInfo.DEFAULT_INSTANCE,
      null,
      216564156,
      FieldType.MESSAGE,
      TokenInfo.class);
  /**
   * On Polyline, ActionInfo uses number 343593479. ageExtension puts the same message type on
   * StrokeStyle2 under 376862676, so the bytes written for one are not found by reading the other.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Polyline,ActionInfo> actionExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Polyline.DEFAULT_INSTANCE,
      ActionInfo.DEFAULT_INSTANCE,
      ActionInfo.DEFAULT_INSTANCE,
      null,
      343593479,
      FieldType.MESSAGE,
      ActionInfo.class);
  /**
   * Begins the eleven StrokeStyle2 extensions. LabelLookup at 28517612 recurs on Feature2 as
   * levelExtension, and an unset value reads as LabelLookup.DEFAULT_INSTANCE.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,LabelLookup> lookupExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      LabelLookup.DEFAULT_INSTANCE,
      LabelLookup.DEFAULT_INSTANCE,
      null,
      28517612,
      FieldType.MESSAGE,
      LabelLookup.class);
  /**
   * LabelAddress at 48343962 has tag 48343962 * 8 + 2 = 386751698. That exceeds 2^28 = 268435456,
   * so this tag also takes five varint bytes.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,LabelAddress> addressExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      LabelAddress.DEFAULT_INSTANCE,
      LabelAddress.DEFAULT_INSTANCE,
      null,
      48343962,
      FieldType.MESSAGE,
      LabelAddress.class);
  /**
   * LabelPlace at 49095464 is attached to StrokeStyle2 only; its payload is parsed using
   * LabelPlace.DEFAULT_INSTANCE as the prototype.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,LabelPlace> placeExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      LabelPlace.DEFAULT_INSTANCE,
      LabelPlace.DEFAULT_INSTANCE,
      null,
      49095464,
      FieldType.MESSAGE,
      LabelPlace.class);
  /**
   * This descriptor has the same number and payload type as stepExtension, but its container is
   * StrokeStyle2. It is built with newSingularGeneratedExtension, so it holds one LabelInfo, not a
   * repeated list.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,LabelInfo> stepListExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      LabelInfo.DEFAULT_INSTANCE,
      LabelInfo.DEFAULT_INSTANCE,
      null,
      30096869,
      FieldType.MESSAGE,
      LabelInfo.class);
  /**
   * LabelVehicle at 132080860 appears on StrokeStyle2 only; an absent value reads as
   * LabelVehicle.DEFAULT_INSTANCE.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,LabelVehicle> vehicleExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      LabelVehicle.DEFAULT_INSTANCE,
      LabelVehicle.DEFAULT_INSTANCE,
      null,
      132080860,
      FieldType.MESSAGE,
      LabelVehicle.class);
  /**
   * The RegionInfo payload uses the same number as regionExtension on Polyline; the StrokeStyle2
   * container keeps the two lookups apart.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,RegionInfo> zoneExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      RegionInfo.DEFAULT_INSTANCE,
      RegionInfo.DEFAULT_INSTANCE,
      null,
      51650189,
      FieldType.MESSAGE,
      RegionInfo.class);
  /**
   * SpeedInfo at 49156371 is declared on StrokeStyle2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,SpeedInfo> speedExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      SpeedInfo.DEFAULT_INSTANCE,
      SpeedInfo.DEFAULT_INSTANCE,
      null,
      49156371,
      FieldType.MESSAGE,
      SpeedInfo.class);
  /**
   * This enum descriptor mirrors travelModeExtension: default TYPE_ALL, a null message prototype
   * and internalValueMap for decoding.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,TravelFilter.Type> modeExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      TravelFilter.Type.TYPE_ALL,
      null,
      TravelFilter.Type.internalValueMap,
      116878127,
      FieldType.ENUM,
      TravelFilter.Type.class);
  /**
   * LabelOptions at 53863091 is shared with sessionExtension, startExtension and flagExtension,
   * each on a different container.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,LabelOptions> distanceExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      LabelOptions.DEFAULT_INSTANCE,
      LabelOptions.DEFAULT_INSTANCE,
      null,
      53863091,
      FieldType.MESSAGE,
      LabelOptions.class);
  /**
   * This TokenInfo payload at 216564156 is the StrokeStyle2 copy of the number used on all four
   * non-empty containers.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,TokenInfo> pathExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      TokenInfo.DEFAULT_INSTANCE,
      TokenInfo.DEFAULT_INSTANCE,
      null,
      216564156,
      FieldType.MESSAGE,
      TokenInfo.class);
  /**
   * This is the last StrokeStyle2 extension. Its number, 376862676, differs from actionExtension's
   * even though the payload class is the same.
   */
  public static final GeneratedMessageLite.GeneratedExtension<StrokeStyle2,ActionInfo> ageExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      StrokeStyle2.DEFAULT_INSTANCE,
      ActionInfo.DEFAULT_INSTANCE,
      ActionInfo.DEFAULT_INSTANCE,
      null,
      376862676,
      FieldType.MESSAGE,
      ActionInfo.class);
  /**
   * Begins the thirty Feature2 extensions; within Feature2, every field number is distinct.
   * LabelHeight at 30929027 reads as its default instance when unset.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelHeight> heightExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelHeight.DEFAULT_INSTANCE,
      LabelHeight.DEFAULT_INSTANCE,
      null,
      30929027,
      FieldType.MESSAGE,
      LabelHeight.class);
  /**
   * LabelWeight at 66786615 is attached to Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelWeight> weightExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelWeight.DEFAULT_INSTANCE,
      LabelWeight.DEFAULT_INSTANCE,
      null,
      66786615,
      FieldType.MESSAGE,
      LabelWeight.class);
  /**
   * This copies lookupExtension's number and payload onto Feature2.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelLookup> levelExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelLookup.DEFAULT_INSTANCE,
      LabelLookup.DEFAULT_INSTANCE,
      null,
      28517612,
      FieldType.MESSAGE,
      LabelLookup.class);
  /**
   * The LabelSource payload at 30511227 is parsed with LabelSource.DEFAULT_INSTANCE as the
   * prototype.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelSource> widthExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelSource.DEFAULT_INSTANCE,
      LabelSource.DEFAULT_INSTANCE,
      null,
      30511227,
      FieldType.MESSAGE,
      LabelSource.class);
  /**
   * The third descriptor for 30096869 with LabelInfo, this time keyed to Feature2.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelInfo> colorExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelInfo.DEFAULT_INSTANCE,
      LabelInfo.DEFAULT_INSTANCE,
      null,
      30096869,
      FieldType.MESSAGE,
      LabelInfo.class);
  /**
   * LabelIconInfo at 172661375 is attached to Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelIconInfo> shapeExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelIconInfo.DEFAULT_INSTANCE,
      LabelIconInfo.DEFAULT_INSTANCE,
      null,
      172661375,
      FieldType.MESSAGE,
      LabelIconInfo.class);
  /**
   * SpotlightInfo at 33356690 has tag 33356690 * 8 + 2 = 266853522. That is just below 2^28, so it
   * fits in four varint bytes.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,SpotlightInfo> sizeExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      SpotlightInfo.DEFAULT_INSTANCE,
      SpotlightInfo.DEFAULT_INSTANCE,
      null,
      33356690,
      FieldType.MESSAGE,
      SpotlightInfo.class);
  /**
   * LabelDepth at 40251317 is declared on Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelDepth> depthExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelDepth.DEFAULT_INSTANCE,
      LabelDepth.DEFAULT_INSTANCE,
      null,
      40251317,
      FieldType.MESSAGE,
      LabelDepth.class);
  /**
   * The payload is the nested class SettingsOptions.Settings2. Reading its DEFAULT_INSTANCE during
   * static initialization loads that class before this constant is assigned.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,SettingsOptions.Settings2> angleExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      SettingsOptions.Settings2.DEFAULT_INSTANCE,
      SettingsOptions.Settings2.DEFAULT_INSTANCE,
      null,
      43229016,
      FieldType.MESSAGE,
      SettingsOptions.Settings2.class);
  /**
   * The third RegionInfo descriptor at 51650189, keyed to Feature2.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,RegionInfo> offsetExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      RegionInfo.DEFAULT_INSTANCE,
      RegionInfo.DEFAULT_INSTANCE,
      null,
      51650189,
      FieldType.MESSAGE,
      RegionInfo.class);
  /**
   * This matches stopExtension's number and payload, but on Feature2.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelLayout> originExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelLayout.DEFAULT_INSTANCE,
      LabelLayout.DEFAULT_INSTANCE,
      null,
      40154408,
      FieldType.MESSAGE,
      LabelLayout.class);
  /**
   * The payload is the nested type RouteProtos.Waypoint2 at 60681369; an absent field reads as its
   * default instance.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,RouteProtos.Waypoint2> destinationExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      RouteProtos.Waypoint2.DEFAULT_INSTANCE,
      RouteProtos.Waypoint2.DEFAULT_INSTANCE,
      null,
      60681369,
      FieldType.MESSAGE,
      RouteProtos.Waypoint2.class);
  /**
   * WaypointData at 135491995 is attached to Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,WaypointData> waypointExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      WaypointData.DEFAULT_INSTANCE,
      WaypointData.DEFAULT_INSTANCE,
      null,
      135491995,
      FieldType.MESSAGE,
      WaypointData.class);
  /**
   * BearingData at 375119803 has tag 375119803 * 8 + 2 = 3000958426.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,BearingData> bearingExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      BearingData.DEFAULT_INSTANCE,
      BearingData.DEFAULT_INSTANCE,
      null,
      375119803,
      FieldType.MESSAGE,
      BearingData.class);
  /**
   * HeadingData at 137907910 is declared on Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,HeadingData> headingExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      HeadingData.DEFAULT_INSTANCE,
      HeadingData.DEFAULT_INSTANCE,
      null,
      137907910,
      FieldType.MESSAGE,
      HeadingData.class);
  /**
   * LabelSpec at 253079038 is declared on Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelSpec> timeExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelSpec.DEFAULT_INSTANCE,
      LabelSpec.DEFAULT_INSTANCE,
      null,
      253079038,
      FieldType.MESSAGE,
      LabelSpec.class);
  /**
   * Content at 346648032 is declared on Feature2 only; an unset value reads as
   * Content.DEFAULT_INSTANCE.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,Content> durationExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      Content.DEFAULT_INSTANCE,
      Content.DEFAULT_INSTANCE,
      null,
      346648032,
      FieldType.MESSAGE,
      Content.class);
  /**
   * 448352827 is the largest number declared here. It stays below the protobuf maximum field
   * number of 2^29 - 1 = 536870911.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,IntervalData> intervalExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      IntervalData.DEFAULT_INSTANCE,
      IntervalData.DEFAULT_INSTANCE,
      null,
      448352827,
      FieldType.MESSAGE,
      IntervalData.class);
  /**
   * RangeData at 140063746 is attached to Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,RangeData> rangeExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      RangeData.DEFAULT_INSTANCE,
      RangeData.DEFAULT_INSTANCE,
      null,
      140063746,
      FieldType.MESSAGE,
      RangeData.class);
  /**
   * This is the Feature2 copy of the LabelOptions field at 53863091.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelOptions> startExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelOptions.DEFAULT_INSTANCE,
      LabelOptions.DEFAULT_INSTANCE,
      null,
      53863091,
      FieldType.MESSAGE,
      LabelOptions.class);
  /**
   * This is the Feature2 counterpart of routeExtension: same number and payload type, different
   * container.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelSegmentGroup> segmentGroupExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelSegmentGroup.DEFAULT_INSTANCE,
      LabelSegmentGroup.DEFAULT_INSTANCE,
      null,
      42466818,
      FieldType.MESSAGE,
      LabelSegmentGroup.class);
  /**
   * BundleData at 145321205 is declared on Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,BundleData> bundleExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      BundleData.DEFAULT_INSTANCE,
      BundleData.DEFAULT_INSTANCE,
      null,
      145321205,
      FieldType.MESSAGE,
      BundleData.class);
  /**
   * EntryData at 252725312 is declared on Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,EntryData> entryExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      EntryData.DEFAULT_INSTANCE,
      EntryData.DEFAULT_INSTANCE,
      null,
      252725312,
      FieldType.MESSAGE,
      EntryData.class);
  /**
   * This enum descriptor repeats the TYPE_ALL default and internalValueMap used by the other
   * 116878127 extensions.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,TravelFilter.Type> choiceExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      TravelFilter.Type.TYPE_ALL,
      null,
      TravelFilter.Type.internalValueMap,
      116878127,
      FieldType.ENUM,
      TravelFilter.Type.class);
  /**
   * GroupData at 190976051 is declared on Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,GroupData> groupExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      GroupData.DEFAULT_INSTANCE,
      GroupData.DEFAULT_INSTANCE,
      null,
      190976051,
      FieldType.MESSAGE,
      GroupData.class);
  /**
   * The payload is the nested class LabelSegmentsHolder.Tag at 282806283.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelSegmentsHolder.Tag> tagExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelSegmentsHolder.Tag.DEFAULT_INSTANCE,
      LabelSegmentsHolder.Tag.DEFAULT_INSTANCE,
      null,
      282806283,
      FieldType.MESSAGE,
      LabelSegmentsHolder.Tag.class);
  /**
   * ItemList at 212656839 is attached to Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,ItemList> memberExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      ItemList.DEFAULT_INSTANCE,
      ItemList.DEFAULT_INSTANCE,
      null,
      212656839,
      FieldType.MESSAGE,
      ItemList.class);
  /**
   * This is the Feature2 copy of the TokenInfo field at 216564156.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,TokenInfo> itemExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      TokenInfo.DEFAULT_INSTANCE,
      TokenInfo.DEFAULT_INSTANCE,
      null,
      216564156,
      FieldType.MESSAGE,
      TokenInfo.class);
  /**
   * LabelPlacement at 379780825 is declared on Feature2 only.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,LabelPlacement> blockExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      LabelPlacement.DEFAULT_INSTANCE,
      LabelPlacement.DEFAULT_INSTANCE,
      null,
      379780825,
      FieldType.MESSAGE,
      LabelPlacement.class);
  /**
   * Here EmptyLiteMessage is the payload, at 436262924. alertExtension reuses that number with
   * EmptyLiteMessage as the container instead, so the two descriptors have different keys.
   */
  public static final GeneratedMessageLite.GeneratedExtension<Feature2,EmptyLiteMessage> recordExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      Feature2.DEFAULT_INSTANCE,
      EmptyLiteMessage.DEFAULT_INSTANCE,
      EmptyLiteMessage.DEFAULT_INSTANCE,
      null,
      436262924,
      FieldType.MESSAGE,
      EmptyLiteMessage.class);
  /**
   * Begins the five TileRequest extensions, whose numbers are pairwise distinct. This one is the
   * LabelOptions field at 53863091.
   */
  public static final GeneratedMessageLite.GeneratedExtension<TileRequest,LabelOptions> flagExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      TileRequest.DEFAULT_INSTANCE,
      LabelOptions.DEFAULT_INSTANCE,
      LabelOptions.DEFAULT_INSTANCE,
      null,
      53863091,
      FieldType.MESSAGE,
      LabelOptions.class);
  /**
   * This boolean uses a different number from enabledExtension. Its tag is 36512758 * 8 =
   * 292102064, above 2^28, so it takes five varint bytes.
   */
  public static final GeneratedMessageLite.GeneratedExtension<TileRequest,Boolean> optionExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      TileRequest.DEFAULT_INSTANCE,
      false,
      null,
      null,
      36512758,
      FieldType.BOOL,
      Boolean.class);
  /**
   * This CacheInfo field uses 85448653, not the 32819068 of cacheExtension on Polyline.
   */
  public static final GeneratedMessageLite.GeneratedExtension<TileRequest,CacheInfo> settingExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      TileRequest.DEFAULT_INSTANCE,
      CacheInfo.DEFAULT_INSTANCE,
      CacheInfo.DEFAULT_INSTANCE,
      null,
      85448653,
      FieldType.MESSAGE,
      CacheInfo.class);
  /**
   * This is the TileRequest copy of the TravelFilter.Type enum field; it defaults to TYPE_ALL.
   */
  public static final GeneratedMessageLite.GeneratedExtension<TileRequest,TravelFilter.Type> promptExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      TileRequest.DEFAULT_INSTANCE,
      TravelFilter.Type.TYPE_ALL,
      null,
      TravelFilter.Type.internalValueMap,
      116878127,
      FieldType.ENUM,
      TravelFilter.Type.class);
  /**
   * This is the TileRequest copy of the TokenInfo field at 216564156.
   */
  public static final GeneratedMessageLite.GeneratedExtension<TileRequest,TokenInfo> notifyExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      TileRequest.DEFAULT_INSTANCE,
      TokenInfo.DEFAULT_INSTANCE,
      TokenInfo.DEFAULT_INSTANCE,
      null,
      216564156,
      FieldType.MESSAGE,
      TokenInfo.class);
  /**
   * This is the only descriptor whose container is EmptyLiteMessage. Its AlertInfo payload is read
   * from field 436262924 of that message.
   */
  public static final GeneratedMessageLite.GeneratedExtension<EmptyLiteMessage,AlertInfo> alertExtension = GeneratedMessageLite.newSingularGeneratedExtension(
      EmptyLiteMessage.DEFAULT_INSTANCE,
      AlertInfo.DEFAULT_INSTANCE,
      AlertInfo.DEFAULT_INSTANCE,
      null,
      436262924,
      FieldType.MESSAGE,
      AlertInfo.class);

  /** Adds every extension declared in this class to the given registry. */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    // Lookups are keyed by container and number and no two constants share a key, so the order of
    // these add calls has no effect. Each of the 59 constants is added once. Fill the registry
    // before any parse that uses it, because messages parsed earlier keep these fields as unknown
    // bytes.
    registry.add(sessionExtension);
    registry.add(cacheExtension);
    registry.add(routeExtension);
    registry.add(trafficExtension);
    // The boolean descriptor is registered the same way as the message ones, and its value is
    // parsed from wire type 0.
    registry.add(enabledExtension);
    registry.add(stopExtension);
    registry.add(stepExtension);
    // Enum descriptors are registered like the others; internalValueMap is applied at parse time.
    registry.add(travelModeExtension);
    registry.add(regionExtension);
    registry.add(labelExtension);
    registry.add(tokenExtension);
    registry.add(actionExtension);
    // Registration of the StrokeStyle2 descriptors starts here.
    registry.add(lookupExtension);
    registry.add(addressExtension);
    registry.add(placeExtension);
    // This entry is needed even though stepExtension has the same number, because the container
    // differs.
    registry.add(stepListExtension);
    registry.add(vehicleExtension);
    registry.add(zoneExtension);
    registry.add(speedExtension);
    registry.add(modeExtension);
    registry.add(distanceExtension);
    registry.add(pathExtension);
    registry.add(ageExtension);
    // Registration of the Feature2 descriptors starts here.
    registry.add(heightExtension);
    registry.add(weightExtension);
    registry.add(levelExtension);
    registry.add(widthExtension);
    registry.add(colorExtension);
    registry.add(shapeExtension);
    registry.add(sizeExtension);
    registry.add(depthExtension);
    registry.add(angleExtension);
    registry.add(offsetExtension);
    registry.add(originExtension);
    registry.add(destinationExtension);
    registry.add(waypointExtension);
    registry.add(bearingExtension);
    registry.add(headingExtension);
    registry.add(timeExtension);
    registry.add(durationExtension);
    registry.add(intervalExtension);
    registry.add(rangeExtension);
    registry.add(startExtension);
    registry.add(segmentGroupExtension);
    registry.add(bundleExtension);
    registry.add(entryExtension);
    registry.add(choiceExtension);
    registry.add(groupExtension);
    registry.add(tagExtension);
    registry.add(memberExtension);
    registry.add(itemExtension);
    registry.add(blockExtension);
    // recordExtension and alertExtension share 436262924, but with different containers, so
    // neither entry replaces the other.
    registry.add(recordExtension);
    // Registration of the TileRequest descriptors starts here.
    registry.add(flagExtension);
    registry.add(optionExtension);
    registry.add(settingExtension);
    registry.add(promptExtension);
    registry.add(notifyExtension);
    // Any constant added to this class also needs an add call in this method; without one, its
    // field is skipped as unknown when parsing.
    registry.add(alertExtension);
  }
}
