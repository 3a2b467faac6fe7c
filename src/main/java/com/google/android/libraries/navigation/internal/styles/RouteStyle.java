/*
 * Defines a route style message. It holds enum numbers for priority, variant and category, three
 * repeated lists of enum numbers, nested layer, label-style, overlay and extra messages, and zoom,
 * density and tile-size ints. Its Builder appends to the three number lists in one pattern: copy
 * the instance if it is not mutable, reject a null value, have the message replace the matching
 * list with a modifiable copy, then add the value's number. dispatch serves request codes 1 to 7
 * from the ProtoMessage base, and appearanceConverter maps stored numbers back to Appearance
 * values.
 */
package com.google.android.libraries.navigation.internal.styles;

import com.google.android.libraries.navigation.internal.enums.Appearance;
import com.google.android.libraries.navigation.internal.enums.LabelAppearance;
import com.google.android.libraries.navigation.internal.enums.RoutePriority;
import com.google.android.libraries.navigation.internal.enums.RouteStyleCategory;
import com.google.android.libraries.navigation.internal.enums.RouteStyleVariant;
import com.google.android.libraries.navigation.internal.enums.SecondaryAppearance;
import com.google.android.libraries.navigation.internal.options.RouteStyleExtra;
import com.google.android.libraries.navigation.internal.overlay.RouteOverlay;
import com.google.android.libraries.navigation.internal.protobuf.Converter;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.protobuf.MessageOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.ProtoArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtoList;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.protobuf.ProtoType;

import java.util.Objects;

/**
 * Route style descriptor.
 *
 */
public final class RouteStyle extends ProtoMessage<RouteStyle, RouteStyle.Builder>
        implements MessageOrBuilder {
  public
          static final class Builder extends
          ProtoMessage.MessageBuilder<
            RouteStyle, Builder> implements MessageOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    /**
     * Appends value.number to primaryAppearances and returns this builder so that calls can be
     * chained.
     */
    public final Builder addPrimaryAppearance(Appearance value) {
      if (!this.instance.isMutable()) {
        copyOnWrite();
      }
      // The null check runs after the copy. A null value therefore throws NullPointerException
      // without touching the list, though possibly after the instance was copied.
      Objects.requireNonNull(value);
      ((RouteStyle) this.instance).ensurePrimaryAppearancesList();
      ((RouteStyle) this.instance).primaryAppearances.addInt(value.number);
      return this;
    }

    /**
     * Follows the same steps as addPrimaryAppearance, applied to secondaryAppearances with
     * SecondaryAppearance numbers.
     */
    public final Builder addSecondaryAppearance(SecondaryAppearance value) {
      if (!this.instance.isMutable()) {
        copyOnWrite();
      }
      Objects.requireNonNull(value);
      ((RouteStyle) this.instance).ensureSecondaryAppearancesList();
      ((RouteStyle) this.instance).secondaryAppearances.addInt(value.number);
      return this;
    }

    /**
     * Follows the same steps for labelAppearances. Each add method writes only to its own list and
     * leaves the other two as they were.
     */
    public final Builder addLabelAppearance(LabelAppearance value) {
      if (!this.instance.isMutable()) {
        copyOnWrite();
      }
      Objects.requireNonNull(value);
      ((RouteStyle) this.instance).ensureLabelAppearancesList();
      ((RouteStyle) this.instance).labelAppearances.addInt(value.number);
      return this;
    }


  }

  public static final RouteStyle defaultInstance = new RouteStyle();

  static {
    ProtoMessage.registerDefaultInstance(
        RouteStyle.class, defaultInstance);
  }

  private static volatile ProtoType<RouteStyle> parser;

  public int bits;

  /** Number of a {@link RoutePriority} value. */
  public int priority;

  /** Numbers of {@link Appearance} values. */
  public IntList primaryAppearances;

  public LayerStyle layer;

  public ProtoList<LabelStyle> labelStyles;

  public RouteOverlay overlay;

  /** Number of a {@link RouteStyleVariant} value. */
  public int variant;

  /** Number of a {@link RouteStyleCategory} value. */
  public int category;

  public int minZoom;

  public int maxZoom;

  public int density;

  public int tileSize;

  /** Numbers of {@link LabelAppearance} values. */
  public IntList labelAppearances;

  public RouteStyleExtra extra;

  @Override
  public final java.lang.Object dispatch(int method, java.lang.Object arg0) {
    // Codes 1 to 7 land on cases 0 to 6; for example, code 5 reaches case 4 and yields a fresh
    // Builder. Any other code throws UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {

        // Among its string entries, the object array holds verifiers for Appearance,
        // SecondaryAppearance, RoutePriority, RouteStyleVariant, RouteStyleCategory and
        // LabelAppearance. It also holds LabelStyle.class for the repeated nested message list.
        return ProtoMessage.newMessageInfo(defaultInstance,
            "",
            new java.lang.Object[] {
              "",
              "",
              Appearance.verifier(),
              "",
              SecondaryAppearance.verifier(),
              "",
              "",
              RoutePriority.verifier(),
              "",
              RouteStyleVariant.verifier(),
              "",
              RouteStyleCategory.verifier(),
              "",
              LabelAppearance.verifier(),
              "",
              "",
              "",
              "",
              "",
              "",
              LabelStyle.class,
              ""
              });
      }
      case 3:
        return new RouteStyle();
      case 4:
        return new Builder();
      case 5:
        return defaultInstance;
      case 6: {
        // Lazy, shared parser creation. The volatile field is checked without a lock, then checked
        // again under the class lock before a DefaultParser is stored.
        ProtoType<RouteStyle> parser = RouteStyle.parser;
        if (parser == null) {
          synchronized (RouteStyle.class) {
            parser = RouteStyle.parser;
            if (parser == null) {
              RouteStyle.parser = parser =
                  new ProtoMessage.DefaultParser<RouteStyle>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private RouteStyle() {
    // All four lists start as shared empty constants. The add methods go through the ensure
    // methods, which replace a list with a mutable copy before anything is added.
    this.primaryAppearances = IntArrayList.EMPTY;
    this.secondaryAppearances = IntArrayList.EMPTY;
    this.labelAppearances = IntArrayList.EMPTY;
    // The raw ProtoList cast lets the untyped ProtoArrayList.EMPTY serve as the typed LabelStyle
    // list.
    this.labelStyles = (ProtoList<LabelStyle>) (ProtoList) ProtoArrayList.EMPTY;
  }

  /**
   * Replaces secondaryAppearances with a mutable copy only while it reports not modifiable. The
   * first add after construction copies, and later adds reuse the copied list.
   */
  public final void ensureSecondaryAppearancesList() {
    IntList result = this.secondaryAppearances;
    if (!result.isModifiable()) {
      this.secondaryAppearances =
          ProtoMessage.mutableCopy(result);
    }
  }

  /** Numbers of {@link SecondaryAppearance} values. */
  public IntList secondaryAppearances;

  /**
   * Applies the same rule to labelAppearances, and addLabelAppearance calls it before each addInt.
   */
  public final void ensureLabelAppearancesList() {
    IntList result = this.labelAppearances;
    if (!result.isModifiable()) {
      this.labelAppearances =
              ProtoMessage.mutableCopy(result);
    }
  }

  /**
   * Applies the same rule to primaryAppearances, and addPrimaryAppearance calls it before each
   * addInt.
   */
  public final void ensurePrimaryAppearancesList() {
    IntList result = this.primaryAppearances;
    if (!result.isModifiable()) {
      this.primaryAppearances =
          ProtoMessage.mutableCopy(result);
    }
  }

  /**
   * Converts a stored Appearance number back to an Appearance. A number with no matching value
   * becomes UNKNOWN_APPEARANCE, and a null Integer throws NullPointerException.
   */
  public static final Converter<Integer, Appearance> appearanceConverter = new AppearanceConverter();

}
