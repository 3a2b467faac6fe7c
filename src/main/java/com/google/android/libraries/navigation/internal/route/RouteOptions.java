/*
 * Collects waypoint data through withRequest, which hands each Waypoint to a nested
 * RouteOptionsProtoBuilder, then build() turns that state into a PlaceMessages.Route proto.
 * build() passes the Route to the Placemark constructor together with outer fields such as the
 * enabled flag, features, travel mode, texts, traffic sources, waypoints, level and mode, and
 * fills the other arguments with null, false or 0. The nested builder keeps raw pieces (location,
 * label, icon keys, place key, tag) in plain fields and only assembles protobuf-lite messages when
 * its own build() runs. Every proto edit uses the same lite pattern: copy the instance if it is
 * immutable, set the field, then set its has-bit.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.geo.mapcore.api.model.GeoLocation;
import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.aae.Absent;
import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.afo.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.featurekeys.FeatureKey;
import com.google.android.libraries.navigation.internal.featuretypes.FeatureType;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.latlng.LatLngProto;
import com.google.android.libraries.navigation.internal.navconfig2.PlaceMessages;
import com.google.android.libraries.navigation.internal.navconfig2.PrimitiveMessages;
import com.google.android.libraries.navigation.internal.messages.RouteExtras;
import com.google.android.libraries.navigation.internal.placekey.PlaceKeyProto;
import com.google.android.libraries.navigation.internal.routeoptions.RouteOptionsProto;
import com.google.android.libraries.navigation.internal.polyline.EmptyLiteMessage;
import com.google.android.libraries.navigation.internal.style.StyleProto;
import com.google.android.libraries.navigation.internal.text.TextValue;
import com.google.android.libraries.navigation.internal.waypoint.Waypoint;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Collects route settings and builds a {@link Placemark} from them.
 */
public class RouteOptions {

  /**
   * One builder is shared by all withRequest calls, and build() rebuilds its proto on every call,
   * so each Placemark reflects every waypoint added so far.
   */
  private final RouteOptionsProtoBuilder protoBuilder = new RouteOptionsProtoBuilder();

  private final Placeholder placeholder = new Placeholder();
  /**
   * Passed straight into the Placemark constructor, so a fresh RouteOptions yields an enabled
   * placemark unless this is changed.
   */
  private boolean enabled = true;
  private boolean withAlternates = false;
  private boolean withTraffic = false;
  private boolean withTolls = false;
  private boolean withoutWaypointOptimization = false;
  private boolean isArouting = false;
  private boolean withoutEntrance = false;
  private boolean withFerries = false;
  private boolean withoutRefine = false;
  private boolean withoutTidying = false;
  private boolean withoutIntersection = false;
  private dq<PlaceMessages.Feature> features = dq.h();

  /**
   * Starts at the Placemark default and reaches the constructor unchanged unless reassigned within
   * this class.
   */
  private FlagDefinitions.Flag travelMode = Placemark.DEFAULT_TYPE;

  /**
   * Both texts start empty rather than null, so the Placemark always receives a non-null string
   * here.
   */
  private String primaryText = "";
  private String secondaryText = "";

  /**
   * LinkedHashSet keeps first-insertion order and drops duplicates; build() hands this same set
   * instance to every Placemark it creates.
   */
  private Set<String> trafficSources = new LinkedHashSet<>();
  private List<Object> waypoints = new ArrayList<>();
  /**
   * level and mode start at Placemark's LOW and FIRST constants and are passed positionally near
   * the end of the constructor call.
   */
  private int level = Placemark.Level.LOW;
  private int mode = Placemark.Mode.FIRST;
  private EmptyLiteMessage emptyMessage = null;

  /**
   * Builds the Route proto from protoBuilder first, then constructs the Placemark; calling it
   * twice gives two Placemarks built from the same accumulated state.
   */
  public final Placemark build() {
    // Arguments are positional, so inserting or reordering one shifts the meaning of every later
    // argument; keep the count and order matching the Placemark constructor.
    return new Placemark(
            protoBuilder.build(),
            null,
            null,
            false,
            enabled,
            false,
            false,
            false,
            features,
            false,
            false,
            false,
            false,
            null,
            null,
            travelMode,
            primaryText,
            secondaryText,
            null,
            null,
            trafficSources,
            null,
            false,
            null,
            waypoints,
            false,
            false,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            level,
            mode,
            false,
            false,
            false,
            null,
            null,
            false,
            null,
            null,
            null,
            null);
  }

  public static final class Placeholder {}

  /**
   * Holds route data gathered from waypoints and assembles a PlaceMessages.Route only in build();
   * single-valued fields are overwritten by later waypoints while icon keys accumulate.
   */
  public static final class RouteOptionsProtoBuilder {
    private final List<PlaceMessages.Route.RoutePart> routeParts = new ArrayList<>();
    private final List<String> strings = new ArrayList<>();
    private final List<PrimitiveMessages.EmptyRequest> requests = new ArrayList<>();

    /**
     * Insertion-ordered set, so a key added by several waypoints is emitted once, in the position
     * where it was first seen.
     */
    private final Set<FeatureKey> featureKeys = new LinkedHashSet<>();

    /**
     * The five Optional fields are chained to the same Absent singleton through raw casts, so all
     * start absent; each is replaced by reassignment, so the shared start value never links them.
     */
    private Optional<Integer> zoomLevels = (Optional<Integer>) (Optional) Absent.INSTANCE;
    private Optional<FeatureType> featureTypes = (Optional<FeatureType>) (Optional) zoomLevels;
    private Optional<RouteOptionsProto.Builder> trafficLevels =
            (Optional<RouteOptionsProto.Builder>) (Optional) featureTypes;
    private Optional<StyleProto> roadTypes = (Optional<StyleProto>) (Optional) trafficLevels;
    private Optional<String> names = (Optional<String>) (Optional) roadTypes;
    /**
     * location, placeKey and label stay null until a waypoint supplies them, and build() skips any
     * that are still null.
     */
    private LatLngProto location;
    private PlaceKeyProto placeKey;
    private String label;
    private boolean hasLocation = false;
    private boolean hasTag = false;

    private boolean flag2 = false;

    /**
     * A null key is ignored and a repeated key is collapsed by the set, so calling this per
     * waypoint never creates duplicates.
     */
    private final RouteOptionsProtoBuilder iconId(FeatureKey featureKey) {
      if (featureKey == null) {
        return this;
      }
      featureKeys.add(featureKey);
      return this;
    }

    /**
     * When trafficLevels holds an options builder, the text is written into its color TextValue
     * with has-bit 1; in every case names is replaced by Optional.c(text), which build() later
     * copies into the route name.
     */
    private final RouteOptionsProtoBuilder label(String text) {
      if (trafficLevels.isPresent()) {
        GeneratedMessageLite.Builder optionsBuilder = (RouteOptionsProto.Builder) trafficLevels.get();
        TextValue color = ((RouteOptionsProto) trafficLevels.get().instance).color;
        if (color == null) {
          color = TextValue.DEFAULT_INSTANCE;
        }
        // The new TextValue builder is seeded with the existing color through mergeFrom, so only
        // the text field changes and any other color fields are kept.
        GeneratedMessageLite.Builder colorBuilder = (TextValue.Builder) ((GeneratedMessageLite.Builder)
                color.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(color);
        if (!colorBuilder.instance.isMutable()) {
          colorBuilder.copyOnWriteInternal();
        }
        TextValue textValue = (TextValue) colorBuilder.instance;
        // Inside this branch a null text throws NullPointerException before any field is touched.
        Objects.requireNonNull(text);
        textValue.bitField0 |= 1;
        textValue.text = text;
        if (!optionsBuilder.instance.isMutable()) {
          optionsBuilder.copyOnWriteInternal();
        }
        RouteOptionsProto options = (RouteOptionsProto) optionsBuilder.instance;
        TextValue builtColor = (TextValue) (GeneratedMessageLite) colorBuilder.build();
        Objects.requireNonNull(builtColor);
        options.color = builtColor;
        options.bitField0 |= 1;
      }
      names = Optional.c(text);
      return this;
    }

    /**
     * A null point is ignored; otherwise u0 becomes lat with has-bit 2 and v0 becomes lng with
     * has-bit 1, and the built LatLngProto replaces any earlier location.
     */
    private final RouteOptionsProtoBuilder location(GeoPoint point) {
      if (point == null) {
        return this;
      }
      GeneratedMessageLite.Builder latLngBuilder =
              (LatLngProto.Builder) LatLngProto.DEFAULT_INSTANCE.createBuilder();
      double u0 = point.u0;
      if (!latLngBuilder.instance.isMutable()) {
        latLngBuilder.copyOnWriteInternal();
      }
      GeneratedMessageLite current = latLngBuilder.instance;
      LatLngProto first = (LatLngProto) current;
      first.bitField0 |= 2;
      first.lat = u0;
      double v0 = point.v0;
      // This checks the instance captured before the first write, so after the copy made for lat
      // the builder's instance is already mutable and usually needs no second copy.
      if (!current.isMutable()) {
        latLngBuilder.copyOnWriteInternal();
      }
      LatLngProto second = (LatLngProto) latLngBuilder.instance;
      second.bitField0 |= 1;
      second.lng = v0;
      this.location = (LatLngProto) (GeneratedMessageLite) latLngBuilder.build();
      return this;
    }

    /**
     * Applies one waypoint in a fixed order: location only when GeoLocation.isValid accepts it,
     * icon key, then label(), then the label field, place key and tag. A null waypoint leaves
     * every field unchanged.
     */
    public final RouteOptionsProtoBuilder addRouteOptions(Waypoint waypoint) {
      if (waypoint == null) {
        return this;
      }
      if (GeoLocation.isValid(waypoint.location)) {
        location(waypoint.location.getPoint());
      }
      if (waypoint.hasIconId()) {
        iconId(waypoint.iconId);
      }
      if (waypoint.hasLabel()) {
        label(waypoint.label);
      }
      // This sets the label field, which build() writes to route.label, and is separate from the
      // label() call above, which feeds route.name; waypoints without a name fall back to
      // getName(true).
      label = waypoint.hasName() ? waypoint.name : waypoint.getName(true);
      String placeKeyId;
      // When ax.d accepts getName(false) the raw name field becomes the place key id; otherwise
      // getName(true) is used.
      if (ax.d(waypoint.getName(false))) {
        placeKeyId = waypoint.name;
      } else {
        placeKeyId = waypoint.getName(true);
      }
      // A null id leaves any place key from an earlier waypoint in place rather than clearing it.
      if (placeKeyId != null) {
        GeneratedMessageLite.Builder keyBuilder =
                (PlaceKeyProto.Builder) PlaceKeyProto.DEFAULT_INSTANCE.createBuilder();
        if (!keyBuilder.instance.isMutable()) {
          keyBuilder.copyOnWriteInternal();
        }
        PlaceKeyProto key = (PlaceKeyProto) keyBuilder.instance;
        key.bitField0 = 1 | key.bitField0;
        key.id = placeKeyId;
        placeKey = (PlaceKeyProto) (GeneratedMessageLite) keyBuilder.build();
      }
      // Overwritten on every call, so the last waypoint added decides whether the route is tagged.
      hasTag = waypoint.tagged;
      return this;
    }

    /** Builds and returns the proto. */
    public final PlaceMessages.Route build() {
      // Each call starts from Route.DEFAULT_INSTANCE, so repeated builds do not accumulate. Steps
      // run in a fixed order, and the names step runs after the options step so that it can
      // override route.name and reuse the options already written.
      PlaceMessages.Route.Builder builder =
              (PlaceMessages.Route.Builder) PlaceMessages.Route.DEFAULT_INSTANCE.createBuilder();
      String label = this.label;
      // label comes from the last waypoint and is stored with has-bit 0x20; null means no waypoint
      // has been applied.
      if (label != null) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        Objects.requireNonNull(label);
        route.bitField0 |= 0x20;
        route.label = label;
      }
      // Copies the options and selected color sub-fields onto the route: text (bit 1) to name,
      // fullName (bit 0x10) and abbreviation (bit 0x20) into textValue, and longName (bit 8) to
      // alias. Each check reads color afresh and treats null as the default instance, whose
      // has-bits are clear, so a missing color copies nothing.
      if (trafficLevels.isPresent()) {
        RouteOptionsProto routeOptions =
                (RouteOptionsProto) (GeneratedMessageLite) trafficLevels.get().build();
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        Objects.requireNonNull(routeOptions);
        route.routeOptions = routeOptions;
        route.bitField0 |= 2;
        TextValue textColor = ((RouteOptionsProto) trafficLevels.get().instance).color;
        if (((textColor == null ? TextValue.DEFAULT_INSTANCE : textColor).bitField0 & 1) != 0) {
          TextValue nameSource = ((RouteOptionsProto) trafficLevels.get().instance).color;
          String text = (nameSource == null ? TextValue.DEFAULT_INSTANCE : nameSource).text;
          if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
          }
          PlaceMessages.Route nameRoute = (PlaceMessages.Route) builder.instance;
          Objects.requireNonNull(text);
          nameRoute.bitField0 |= 8;
          nameRoute.name = text;
        }
        TextValue fullNameColor = ((RouteOptionsProto) trafficLevels.get().instance).color;
        // The fullName and abbreviation steps both start from the route's current textValue, so
        // when color has bits 0x10 and 0x20 the second step keeps the fullName set by the first,
        // and textValue ends up with both fields and route bit 4 set.
        if (((fullNameColor == null ? TextValue.DEFAULT_INSTANCE : fullNameColor).bitField0 & 0x10) != 0) {
          TextValue current = ((PlaceMessages.Route) builder.instance).textValue;
          if (current == null) {
            current = TextValue.DEFAULT_INSTANCE;
          }
          GeneratedMessageLite.Builder textBuilder = (TextValue.Builder) ((GeneratedMessageLite.Builder)
                  current.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(current);
          TextValue fullNameSource = ((RouteOptionsProto) trafficLevels.get().instance).color;
          String fullName = (fullNameSource == null ? TextValue.DEFAULT_INSTANCE : fullNameSource).fullName;
          if (!textBuilder.instance.isMutable()) {
            textBuilder.copyOnWriteInternal();
          }
          TextValue textValue = (TextValue) textBuilder.instance;
          Objects.requireNonNull(fullName);
          textValue.bitField0 |= 0x10;
          textValue.fullName = fullName;
          if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
          }
          PlaceMessages.Route textRoute = (PlaceMessages.Route) builder.instance;
          TextValue builtText = (TextValue) (GeneratedMessageLite) textBuilder.build();
          Objects.requireNonNull(builtText);
          textRoute.textValue = builtText;
          textRoute.bitField0 |= 4;
        }
        TextValue abbreviationColor = ((RouteOptionsProto) trafficLevels.get().instance).color;
        if (((abbreviationColor == null ? TextValue.DEFAULT_INSTANCE : abbreviationColor).bitField0 & 0x20) != 0) {
          TextValue current = ((PlaceMessages.Route) builder.instance).textValue;
          if (current == null) {
            current = TextValue.DEFAULT_INSTANCE;
          }
          GeneratedMessageLite.Builder textBuilder = (TextValue.Builder) ((GeneratedMessageLite.Builder)
                  current.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(current);
          TextValue abbreviationSource = ((RouteOptionsProto) trafficLevels.get().instance).color;
          String abbreviation =
                  (abbreviationSource == null ? TextValue.DEFAULT_INSTANCE : abbreviationSource).abbreviation;
          if (!textBuilder.instance.isMutable()) {
            textBuilder.copyOnWriteInternal();
          }
          TextValue textValue = (TextValue) textBuilder.instance;
          Objects.requireNonNull(abbreviation);
          textValue.bitField0 |= 0x20;
          textValue.abbreviation = abbreviation;
          if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
          }
          PlaceMessages.Route textRoute = (PlaceMessages.Route) builder.instance;
          TextValue builtText = (TextValue) (GeneratedMessageLite) textBuilder.build();
          Objects.requireNonNull(builtText);
          textRoute.textValue = builtText;
          textRoute.bitField0 |= 4;
        }
        TextValue longNameColor = ((RouteOptionsProto) trafficLevels.get().instance).color;
        if (((longNameColor == null ? TextValue.DEFAULT_INSTANCE : longNameColor).bitField0 & 8) != 0) {
          TextValue longNameSource = ((RouteOptionsProto) trafficLevels.get().instance).color;
          String longName = (longNameSource == null ? TextValue.DEFAULT_INSTANCE : longNameSource).longName;
          if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
          }
          PlaceMessages.Route aliasRoute = (PlaceMessages.Route) builder.instance;
          Objects.requireNonNull(longName);
          aliasRoute.bitField0 |= 0x10;
          aliasRoute.alias = longName;
        }
      }
      // Runs after the options step, so this name overrides any text copied from color above. The
      // same string is also merged into routeOptions.color.text, keeping the other options fields;
      // for example, label("A") yields name "A", color.text "A", and route bits 8 and 2.
      if (names.isPresent()) {
        String name = names.get();
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        Objects.requireNonNull(name);
        route.bitField0 |= 8;
        route.name = name;
        // A route with no options yet falls back to the default instance, so the merge starts from
        // an empty RouteOptionsProto.
        RouteOptionsProto currentOptions = ((PlaceMessages.Route) builder.instance).routeOptions;
        if (currentOptions == null) {
          currentOptions = RouteOptionsProto.DEFAULT_INSTANCE;
        }
        int newBuilder = GeneratedMessageLite.MethodToInvoke.NEW_BUILDER;
        GeneratedMessageLite.Builder optionsBuilder = (RouteOptionsProto.Builder) ((GeneratedMessageLite.Builder)
                currentOptions.dynamicMethod(newBuilder, null)).mergeFrom(currentOptions);
        RouteOptionsProto optionsSource = ((PlaceMessages.Route) builder.instance).routeOptions;
        TextValue color = (optionsSource == null ? RouteOptionsProto.DEFAULT_INSTANCE : optionsSource).color;
        if (color == null) {
          color = TextValue.DEFAULT_INSTANCE;
        }
        GeneratedMessageLite.Builder colorBuilder = (TextValue.Builder) ((GeneratedMessageLite.Builder)
                color.dynamicMethod(newBuilder, null)).mergeFrom(color);
        String text = names.get();
        if (!colorBuilder.instance.isMutable()) {
          colorBuilder.copyOnWriteInternal();
        }
        TextValue textValue = (TextValue) colorBuilder.instance;
        Objects.requireNonNull(text);
        textValue.bitField0 |= 1;
        textValue.text = text;
        if (!optionsBuilder.instance.isMutable()) {
          optionsBuilder.copyOnWriteInternal();
        }
        RouteOptionsProto options = (RouteOptionsProto) optionsBuilder.instance;
        TextValue builtColor = (TextValue) (GeneratedMessageLite) colorBuilder.build();
        Objects.requireNonNull(builtColor);
        options.color = builtColor;
        options.bitField0 |= 1;
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route optionsRoute = (PlaceMessages.Route) builder.instance;
        RouteOptionsProto builtOptions = (RouteOptionsProto) (GeneratedMessageLite) optionsBuilder.build();
        Objects.requireNonNull(builtOptions);
        optionsRoute.routeOptions = builtOptions;
        optionsRoute.bitField0 |= 2;
      }
      // Only true is written, so an untagged route leaves isTracked unset with has-bit 2 of
      // bitField1 clear instead of storing false.
      boolean tagged = this.hasTag;
      if (tagged) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        route.bitField1 |= 2;
        route.isTracked = tagged;
      }
      // The prebuilt LatLngProto from location() is attached as is, with has-bit 1.
      LatLngProto latLng = location;
      if (latLng != null) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        Objects.requireNonNull(latLng);
        route.latLng = latLng;
        route.bitField0 |= 1;
      }
      // Keys are added in set order, one addFeature call each, so the route lists each distinct
      // icon key once.
      for (FeatureKey featureKey : featureKeys) {
        builder.addFeature(featureKey.getKey());
      }
      // The place key built in addRouteOptions is attached with has-bit 0x800 in bitField2.
      PlaceKeyProto key = placeKey;
      if (key != null) {
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        Objects.requireNonNull(key);
        route.placeKey = key;
        route.bitField2 |= 0x800;
      }
      // Empty lists are skipped, so no add call touches the builder when there is nothing to
      // append.
      if (!strings.isEmpty()) {
        builder.addAllStrings(strings);
      }
      if (!routeParts.isEmpty()) {
        builder.addAllRouteParts(routeParts);
      }
      PlaceMessages.Details details = ((PlaceMessages.Route) builder.instance).details;
      if (details == null) {
        details = PlaceMessages.Details.DEFAULT_INSTANCE;
      }
      int newBuilder = GeneratedMessageLite.MethodToInvoke.NEW_BUILDER;
      // This builder is created but never applied to the route.
      PlaceMessages.Details.Builder detailsBuilder = (PlaceMessages.Details.Builder)
              ((GeneratedMessageLite.Builder) details.dynamicMethod(newBuilder, null)).mergeFrom(details);
      if (!requests.isEmpty()) {
        builder.addAllRequests(requests);
      }
      // When present, the style is stored with has-bit 1 of bitField3.
      if (roadTypes.isPresent()) {
        StyleProto style = roadTypes.get();
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        Objects.requireNonNull(style);
        route.styleProto = style;
        route.bitField3 |= 1;
      }
      // The feature type's number goes into extras.flag with has-bit 0x10, merged over any
      // existing extras, and the route's has-bit 0x20000000 in bitField1 is set.
      if (featureTypes.isPresent()) {
        RouteExtras currentExtras = ((PlaceMessages.Route) builder.instance).extras;
        if (currentExtras == null) {
          currentExtras = RouteExtras.DEFAULT_INSTANCE;
        }
        GeneratedMessageLite.Builder extrasBuilder = (RouteExtras.Builder) ((GeneratedMessageLite.Builder)
                currentExtras.dynamicMethod(newBuilder, null)).mergeFrom(currentExtras);
        FeatureType featureType = featureTypes.get();
        if (!extrasBuilder.instance.isMutable()) {
          extrasBuilder.copyOnWriteInternal();
        }
        RouteExtras extras = (RouteExtras) extrasBuilder.instance;
        extras.flag = featureType.number;
        extras.bitField0 |= 0x10;
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        RouteExtras builtExtras = (RouteExtras) (GeneratedMessageLite) extrasBuilder.build();
        Objects.requireNonNull(builtExtras);
        route.extras = builtExtras;
        route.bitField1 |= 0x20000000;
      }
      // The boxed Integer is unboxed here and stored with has-bit 0x4000 in bitField2.
      if (zoomLevels.isPresent()) {
        int zoomLevel = zoomLevels.get().intValue();
        if (!builder.instance.isMutable()) {
          builder.copyOnWriteInternal();
        }
        PlaceMessages.Route route = (PlaceMessages.Route) builder.instance;
        route.bitField2 |= 0x4000;
        route.zoomLevel = zoomLevel;
      }
      // The lite builder's build() returns the finished message; later changes to this builder's
      // fields only affect later builds.
      return (PlaceMessages.Route) (GeneratedMessageLite) builder.build();
    }
  }

  /**
   * Forwards the waypoint to the shared proto builder, where a null waypoint changes nothing, and
   * returns this for chaining; its effect shows up only when build() is called.
   */
  public final RouteOptions withRequest(Waypoint waypoint) {
    protoBuilder.addRouteOptions(waypoint);
    return this;
  }
}
