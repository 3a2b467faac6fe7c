/*
 * applyDefaults returns a copy of an ImageStyle with default icon, label and text entries filled
 * in. An entry is filled only when the options bitField asks for it (bits 2, 4, 8) and the image's
 * own bit for it (16, 32, 64) is clear. Each default starts from the image's existing entry, or
 * the default instance when that is null. It gets a default styleId if it has none, an anchor from
 * the options if its rule has none, and the rule entries collected from the source criteria. The
 * text entry also gets the options scale written into its rule. Every write first makes the
 * builder's instance mutable through copyOnWrite.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.anchors.AnchorType;
import com.google.android.libraries.navigation.internal.places.AnnotationRule;
import com.google.android.libraries.navigation.internal.places.PlaceAnnotationEntry;
import com.google.android.libraries.navigation.internal.polyline.AnimationFilter;
import com.google.android.libraries.navigation.internal.polyline.AnimationRequest;
import com.google.android.libraries.navigation.internal.polyline.ImageOptions;
import com.google.android.libraries.navigation.internal.polyline.ImageSource;
import com.google.android.libraries.navigation.internal.polyline.ImageStyle;
import com.google.android.libraries.navigation.internal.polyline.IntTriple;
import com.google.android.libraries.navigation.internal.polyline.ScaleOptions;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;

import java.util.ArrayList;
import java.util.List;

/** Utility methods for filling in default entries of {@code ImageStyle} messages. */
public final class StyleProtoHelper {
  static {
    new StyleHolder(ImageStyle.DEFAULT_INSTANCE);
  }

  public StyleProtoHelper(Token token) {}

  public static ImageStyle applyDefaults(ImageStyle image) {
    // The builder is seeded with mergeFrom(image), so all existing fields survive and only missing
    // entries are added; the input message itself is not modified.
    ImageStyle.Builder imageBuilder =
        (ImageStyle.Builder) ((ProtoMessage.MessageBuilder) image.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(image);
    // Collected once and shared by all three entries; empty when the source has no criteria bit.
    List<AnnotationRule.Entry> labelEntries = collectLabelEntries(image);
    // Null options are read as the default instance; the icon default is added only when options
    // bit 2 is set and image bit 16 is clear.
    if (((image.options == null ? ImageOptions.DEFAULT_INSTANCE : image.options).bitField & 2) != 0) {
      // No icon entry, add the default.
      if ((image.bitField & 16) == 0) {
        PlaceAnnotationEntry iconEntry = buildIconStyle(image, labelEntries);
        // Fields are written straight into builder.instance, so it must be made mutable first; the
        // same guard precedes every direct write in this class.
        if (!imageBuilder.instance.isMutable()) {
          imageBuilder.copyOnWrite();
        }
        ImageStyle message = (ImageStyle) imageBuilder.instance;
        if (iconEntry == null) {
          throw new NullPointerException();
        }
        message.iconEntry = iconEntry;
        // Bit 16 is kept in step with iconEntry, which is also the bit tested above to decide
        // whether the entry is missing.
        message.bitField |= 16;
      }
    }
    // Same pattern for the label entry: options bit 4 gates it, image bit 32 records it.
    if (((image.options == null ? ImageOptions.DEFAULT_INSTANCE : image.options).bitField & 4) != 0) {
      // No label entry, add the default.
      if ((image.bitField & 32) == 0) {
        PlaceAnnotationEntry labelStyleEntry = buildLabelStyle(image, labelEntries);
        if (!imageBuilder.instance.isMutable()) {
          imageBuilder.copyOnWrite();
        }
        ImageStyle message2 = (ImageStyle) imageBuilder.instance;
        if (labelStyleEntry == null) {
          throw new NullPointerException();
        }
        message2.labelEntry = labelStyleEntry;
        message2.bitField |= 32;
      }
    }
    // Same pattern for the text entry: options bit 8 gates it, image bit 64 records it.
    if (((image.options == null ? ImageOptions.DEFAULT_INSTANCE : image.options).bitField & 8) != 0) {
      // No text entry, add the default.
      if ((image.bitField & 64) == 0) {
        PlaceAnnotationEntry textEntry = buildTextStyle(image, labelEntries);
        if (!imageBuilder.instance.isMutable()) {
          imageBuilder.copyOnWrite();
        }
        ImageStyle message3 = (ImageStyle) imageBuilder.instance;
        if (textEntry == null) {
          throw new NullPointerException();
        }
        message3.textEntry = textEntry;
        message3.bitField |= 64;
      }
    }
    return (ImageStyle) ((ProtoMessage) imageBuilder.build());
  }

  /**
   * Builds the label entry in a fixed order: default styleId, then anchor, then collected rule
   * entries.
   */
  private static PlaceAnnotationEntry buildLabelStyle(
      ImageStyle image, List<AnnotationRule.Entry> labelEntries) {
    PlaceAnnotationEntry labelStyleEntry =
        image.labelEntry != null ? image.labelEntry : PlaceAnnotationEntry.DEFAULT_INSTANCE;

    PlaceAnnotationEntry.PlaceAnnotationEntryBuilder builder =
        (PlaceAnnotationEntry.PlaceAnnotationEntryBuilder)
            ((ProtoMessage.MessageBuilder)
                    labelStyleEntry.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                .mergeFrom(labelStyleEntry);
    // Bit 1 records that styleId is set, so an existing styleId is kept and only an unset one
    // receives the default.
    if ((((PlaceAnnotationEntry) builder.instance).bitField & 1) == 0) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      PlaceAnnotationEntry entry = (PlaceAnnotationEntry) builder.instance;
      entry.bitField |= 1;
      entry.styleId = 68109;
    }

    // applyAnchor and addLabelEntries each rebuild the rule from the entry's current rule, so
    // neither drops the other's changes.
    applyAnchor(builder, (image.options == null ? ImageOptions.DEFAULT_INSTANCE : image.options).anchor);
    addLabelEntries(builder, labelEntries);
    return (PlaceAnnotationEntry) builder.build();
  }

  /**
   * Same steps as buildLabelStyle, but starting from iconEntry and with a different default
   * styleId.
   */
  private static PlaceAnnotationEntry buildIconStyle(
      ImageStyle image, List<AnnotationRule.Entry> labelEntries) {
    PlaceAnnotationEntry iconEntry =
        image.iconEntry != null ? image.iconEntry : PlaceAnnotationEntry.DEFAULT_INSTANCE;

    PlaceAnnotationEntry.PlaceAnnotationEntryBuilder builder =
        (PlaceAnnotationEntry.PlaceAnnotationEntryBuilder)
            ((ProtoMessage.MessageBuilder)
                    iconEntry.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                .mergeFrom(iconEntry);
    if ((((PlaceAnnotationEntry) builder.instance).bitField & 1) == 0) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      PlaceAnnotationEntry entry = (PlaceAnnotationEntry) builder.instance;
      entry.bitField |= 1;
      entry.styleId = 56846;
    }

    applyAnchor(builder, (image.options == null ? ImageOptions.DEFAULT_INSTANCE : image.options).anchor);
    addLabelEntries(builder, labelEntries);
    return (PlaceAnnotationEntry) builder.build();
  }

  /**
   * Turns each point of each filter in the source criteria into one AnnotationRule.Entry, with key
   * from point.second and value from point.third. For example, points (x, 3, 7) and (y, 5, 9) give
   * entries 3→7 and 5→9, in filter-then-point order.
   */
  private static List<AnnotationRule.Entry> collectLabelEntries(
      ImageStyle image) {
    ArrayList<AnnotationRule.Entry> labelEntries = new ArrayList<>();
    // Criteria are read only when source bit 2 is set; otherwise the result is an empty list.
    if (((image.source == null ? ImageSource.DEFAULT_INSTANCE : image.source).bitField & 2) != 0) {
      AnimationRequest criteria = (image.source == null ? ImageSource.DEFAULT_INSTANCE : image.source).criteria;
      for (AnimationFilter filter :
          (criteria != null ? criteria : AnimationRequest.DEFAULT_INSTANCE).filters) {
        for (IntTriple point : filter.points) {
          // A fresh builder per point, so the entries share no state.
          ProtoMessage.MessageBuilder tmpBuilder =
              (AnnotationRule.Entry.Builder)
                  AnnotationRule.Entry.DEFAULT_INSTANCE.createBuilder();
          int value = point.second;
          if (!tmpBuilder.instance.isMutable()) {
            tmpBuilder.copyOnWrite();
          }
          AnnotationRule.Entry entry =
              (AnnotationRule.Entry) tmpBuilder.instance;
          entry.bitField |= 1;
          entry.key = value;
          value = point.third;
          if (!tmpBuilder.instance.isMutable()) {
            tmpBuilder.copyOnWrite();
          }
          AnnotationRule.Entry entry2 =
              (AnnotationRule.Entry) tmpBuilder.instance;
          entry2.bitField |= 2;
          entry2.value = value;
          labelEntries.add(
              (AnnotationRule.Entry)
                  tmpBuilder.build());
        }
      }
    }
    return labelEntries;
  }

  /**
   * Like buildLabelStyle, plus a final step that copies the options scale into the entry's rule.
   */
  private static PlaceAnnotationEntry buildTextStyle(
      ImageStyle image, List<AnnotationRule.Entry> labelEntries) {
    PlaceAnnotationEntry textEntry =
        image.textEntry != null ? image.textEntry : PlaceAnnotationEntry.DEFAULT_INSTANCE;

    PlaceAnnotationEntry.PlaceAnnotationEntryBuilder builder =
        (PlaceAnnotationEntry.PlaceAnnotationEntryBuilder)
            ((ProtoMessage.MessageBuilder)
                    textEntry.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                .mergeFrom(textEntry);
    if ((((PlaceAnnotationEntry) builder.instance).bitField & 1) == 0) {
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      PlaceAnnotationEntry entry = (PlaceAnnotationEntry) builder.instance;
      entry.bitField |= 1;
      entry.styleId = 109270;
    }

    applyAnchor(builder, (image.options == null ? ImageOptions.DEFAULT_INSTANCE : image.options).anchor);
    addLabelEntries(builder, labelEntries);
    // Runs only when the entry has a rule (bit 2), whether it came from the source entry or was
    // added by applyAnchor or addLabelEntries.
    if ((((PlaceAnnotationEntry) builder.instance).bitField & 2) != 0) {
      AnnotationRule currentRule = ((PlaceAnnotationEntry) builder.instance).rule;
      if (currentRule == null) {
        currentRule = AnnotationRule.DEFAULT_INSTANCE;
      }
      AnnotationRule.Builder ruleBuilder =
          (AnnotationRule.Builder)
              ((ProtoMessage.MessageBuilder)
                      currentRule.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                  .mergeFrom(currentRule);
      // Null options or scaleOptions fall back to default instances; the scale then overwrites any
      // scale already in the rule and sets rule bit 8.
      int scale = ((image.options == null ? ImageOptions.DEFAULT_INSTANCE : image.options).scaleOptions != null
          ? (image.options == null ? ImageOptions.DEFAULT_INSTANCE : image.options).scaleOptions
          : ScaleOptions.DEFAULT_INSTANCE).scale;
      if (!ruleBuilder.instance.isMutable()) {
        ruleBuilder.copyOnWrite();
      }
      AnnotationRule rule = (AnnotationRule) ruleBuilder.instance;
      rule.bitField |= 8;
      rule.scale = scale;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      PlaceAnnotationEntry entry2 = (PlaceAnnotationEntry) builder.instance;
      AnnotationRule builtRule = (AnnotationRule) ((ProtoMessage) ruleBuilder.build());
      if (builtRule == null) {
        throw new NullPointerException();
      }
      entry2.rule = builtRule;
      entry2.bitField |= 2;
    }
    return (PlaceAnnotationEntry) builder.build();
  }

  /**
   * Does nothing for an empty list. Otherwise it adds the entries to the entry's rule, starting
   * from the default rule when none is set, and marks the rule present with bit 2.
   */
  private static void addLabelEntries(
      PlaceAnnotationEntry.PlaceAnnotationEntryBuilder image,
      List<AnnotationRule.Entry> firstEntries) {

    if (!firstEntries.isEmpty()) {
      AnnotationRule currentRule = ((PlaceAnnotationEntry) image.instance).rule;
      if (currentRule == null) {
        currentRule = AnnotationRule.DEFAULT_INSTANCE;
      }
      AnnotationRule.Builder ruleBuilder =
          (AnnotationRule.Builder)
              ((ProtoMessage.MessageBuilder)
                      currentRule.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                  .mergeFrom(currentRule);
      // The rule is merged from the current one first, so entries already in it are kept and the
      // new ones are added.
      ruleBuilder.addAllEntries(firstEntries);

      if (!image.instance.isMutable()) {
        image.copyOnWrite();
      }
      PlaceAnnotationEntry entry = (PlaceAnnotationEntry) image.instance;
      AnnotationRule builtRule = (AnnotationRule) ((ProtoMessage) ruleBuilder.build());
      if (builtRule == null) {
        throw new NullPointerException();
      }
      entry.rule = builtRule;
      entry.bitField |= 2;
    }
  }

  /**
   * Sets the rule's anchor only when the number maps to a known AnchorType and the rule has no
   * anchor yet (rule bit 1); otherwise the entry is left as it is.
   */
  private static void applyAnchor(
      PlaceAnnotationEntry.PlaceAnnotationEntryBuilder builder, int anchor) {
    // An unrecognized number gives null from forNumber, so nothing is written.
    AnchorType targetAnchor = AnchorType.forNumber(anchor);
    if (targetAnchor != null
        && ((((PlaceAnnotationEntry) builder.instance).rule != null
            ? ((PlaceAnnotationEntry) builder.instance).rule
            : AnnotationRule.DEFAULT_INSTANCE).bitField & 1)
            == 0) {
      AnnotationRule currentRule = ((PlaceAnnotationEntry) builder.instance).rule;
      if (currentRule == null) {
        currentRule = AnnotationRule.DEFAULT_INSTANCE;
      }
      ProtoMessage.MessageBuilder tmpBuilder =
          (AnnotationRule.Builder)
              ((ProtoMessage.MessageBuilder)
                      currentRule.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null))
                  .mergeFrom(currentRule);
      // Writes the enum's number back, which equals the accepted input.
      int anchorCode = targetAnchor.number;
      if (!tmpBuilder.instance.isMutable()) {
        tmpBuilder.copyOnWrite();
      }
      AnnotationRule proto = (AnnotationRule) tmpBuilder.instance;
      proto.anchor = anchorCode;
      proto.bitField |= 1;

      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      PlaceAnnotationEntry tmpEntry = (PlaceAnnotationEntry) builder.instance;
      AnnotationRule builtRule = (AnnotationRule) ((ProtoMessage) tmpBuilder.build());
      if (builtRule == null) {
        throw new NullPointerException();
      }
      tmpEntry.rule = builtRule;
      // Bit 2 marks the rule present, matching the check in buildTextStyle.
      tmpEntry.bitField |= 2;
    }
  }
}
