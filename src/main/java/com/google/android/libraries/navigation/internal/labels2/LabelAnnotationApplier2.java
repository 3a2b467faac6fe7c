/*
 * Attaches annotations to the labels of a frame by rebuilding each label's Feature2 message with
 * the annotation's effects. applyToLabels drives the pass: it reads the current LabelFilter,
 * copies pendingIds under the instance lock, and builds a per-pass LabelAnnotationApplier matcher
 * that shares the long-lived cache. For each LabelFeature with targeted annotations it marks
 * counterfactuals, gathers data-bound ids, and calls createPlan to rank a style and choose a label
 * group. applyAnnotations then applies boosting, subtitle rules, stylemod values, style overrides
 * and the sticky extension to a copy of the feature, and records each applied annotation id. The
 * rebuilt feature replaces the entry in the caller's list, and the cache pass is closed once at
 * the end.
 */
package com.google.android.libraries.navigation.internal.labels2;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.aag.ImmutableList;
import com.google.android.libraries.navigation.internal.aag.ImmutableSet;
import com.google.android.libraries.navigation.internal.aag.Lists;
import com.google.android.libraries.navigation.internal.message.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.counterfactual.CounterfactualChecker;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.features.FeatureLayouts;
import com.google.android.libraries.navigation.internal.filtering.LabelFilter;
import com.google.android.libraries.navigation.internal.layout.LabelLayout;
import com.google.android.libraries.navigation.internal.options.LabelOptions;
import com.google.android.libraries.navigation.internal.places.DecorationData;
import com.google.android.libraries.navigation.internal.places.PlaceAnnotation;
import com.google.android.libraries.navigation.internal.places.PlaceAnnotationEntry;
import com.google.android.libraries.navigation.internal.polyline.Annotation2;
import com.google.android.libraries.navigation.internal.polyline.AnnotationRef;
import com.google.android.libraries.navigation.internal.polyline.BoostConfig;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.polyline.DataBinding;
import com.google.android.libraries.navigation.internal.polyline.EmptyLiteMessage;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.IntegerList;
import com.google.android.libraries.navigation.internal.polyline.ItemList;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.polyline.LabelStyle;
import com.google.android.libraries.navigation.internal.polyline.NavigationExtensions;
import com.google.android.libraries.navigation.internal.polyline.StyleTransform;
import com.google.android.libraries.navigation.internal.polyline.StyleTransforms;
import com.google.android.libraries.navigation.internal.polyline.TransformRules;
import com.google.android.libraries.navigation.internal.ranking.RankingSource;
import com.google.android.libraries.navigation.internal.style2.PolylineStyle;
import com.google.android.libraries.navigation.internal.timing.FrameClock;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

/** Applies map annotations to the labels of a frame. */
public final class LabelAnnotationApplier2 {
  private static final Logger2 logger = LoggerHolder.INSTANCE;
  private final RankingSource ranker;
  private final Provider<LabelFilter> frameSupplier;
  private final Provider<String> nameSupplier;
  private final LabelOptions labelOptions;
  /**
   * Lives across applyToLabels calls. It is handed to each pass's matcher, closed with endPass
   * after every non-empty pass, and emptied by clearCache.
   */
  private final AnnotationCache cache = new AnnotationCache();
  /**
   * Read only inside synchronized(this). applyToLabels copies it into an ImmutableSet so the
   * matcher works from a fixed snapshot for the whole pass.
   */
  private final Set<Integer> pendingIds = new HashSet<>();

  /**
   * Stores the collaborators. Both providers are queried on every applyToLabels call, not here, so
   * each pass sees the current filter and name.
   */
  public LabelAnnotationApplier2(
          RankingSource ranker,
          Provider<LabelFilter> frameSupplier,
          Provider<String> nameSupplier,
          LabelOptions labelOptions) {
    this.ranker = ranker;
    this.frameSupplier = frameSupplier;
    this.nameSupplier = nameSupplier;
    this.labelOptions = labelOptions;
  }

  /**
   * Returns null when the feature's style id is -1 or the ranked style has no ranking options;
   * either null makes applyToLabels skip the feature. Otherwise it bundles the combined id list,
   * the ranking options, the placement kind, the label group and sortIndex for applyAnnotations.
   */
  private final LabelRequest createPlan(
          LabelFeature labelFeature,
          List<Integer> annotationIds,
          int zoomLevel) {
    if (labelFeature.getStyleId() == -1) {
      logger.with(labelFeature.getFeature()).log("Couldn't resolve style; dropping all annotations.");
      return null;
    }

    List<Integer> map;
    // With no data-bound ids the feature's own baseIds list is reused without copying. Otherwise
    // the ids are appended after the base ids, e.g. baseIds [5] and annotationIds [9, 12] give [5,
    // 9, 12].
    if (annotationIds.isEmpty()) {
      map = labelFeature.getFeature().baseIds;
    } else {
      map = ImmutableList.<Integer>builder()
              .addAll(labelFeature.getFeature().baseIds)
              .addAll(annotationIds)
              .build();
    }

    // Ranking uses the combined list, so data-bound values from annotations can change which style
    // is chosen.
    PolylineStyle rankedStyle = ranker.rank(labelFeature, map, zoomLevel);
    IntegerList rankingOptions = rankedStyle.rankingOptions;
    if (rankingOptions == null) {
      logger.with(labelFeature.getFeature()).log("No annotation ranking options on label style; dropping all annotations.");
      return null;
    }

    // sortIndex caps how many subtitles applyAnnotations will apply to this label.
    int sortIndex = rankedStyle.sortIndex;
    LabelStyle.PlacementKind styleKey = rankedStyle.styleKey;
    LabelGroup2 labelPrimary = LabelGroup2.NONE;
    // Secondary is tested first, so a feature matching both groups gets ON_SECONDARY. A feature
    // matching neither stays NONE, and applySubtitleAndStyle then places nothing for it.
    if (matchesSecondary(labelFeature, map, zoomLevel)) {
      labelPrimary = LabelGroup2.ON_SECONDARY;
    } else if (matchesPrimary(labelFeature, map, zoomLevel)) {
      labelPrimary = LabelGroup2.ON_PRIMARY;
    }
    return new LabelRequest(labelFeature, map, rankingOptions, styleKey, labelPrimary, sortIndex);
  }

  /**
   * Appends the transform's data-bound values to the feature builder. With no values it returns
   * the default placement and leaves the builder alone; otherwise it returns the SECONDARY layer,
   * which the caller counts as success.
   */
  private static LabelPlacement applyTransformValues(
          Annotation2 annotation,
          Feature2.FeatureBuilder featureBuilder
  ) {
    // A null transform or binding falls back to the default instances, so absent fields read the
    // same as empty ones.
    DataBinding dataBinding = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).dataBinding;
    if ((dataBinding == null ? DataBinding.DEFAULT_INSTANCE : dataBinding).values.size() == 0) {
      return LabelPlacement.defaultInstance();
    }

    // The binding is read again here. The builder receives the same list that was just checked for
    // size.
    dataBinding = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).dataBinding;
    featureBuilder.addValues((dataBinding == null ? DataBinding.DEFAULT_INSTANCE : dataBinding).values);
    return new LabelPlacement(LabelLayer.SECONDARY, LabelGroup2.NONE);
  }

  /**
   * Ranks each rule of the secondary style in order and stops at the first hit. A rule counts when
   * its ranked style has a non-empty texture and the rule's bit 0 is set, or when its ranked style
   * has an icon. No rules means false.
   */
  private final boolean matchesSecondary(LabelFeature labelFeature, List<Integer> annotationIds, int zoomLevel) {
    CapStyle et = labelFeature.getFeature().secondaryStyle;
    for (JoinStyle iterator : (et == null ? CapStyle.DEFAULT_INSTANCE : et).rules) {
      PolylineStyle polylineStyle = ranker.rank(iterator, labelFeature, annotationIds, zoomLevel);
      if (polylineStyle.hasStyleTexture() && !polylineStyle.texture.isEmpty() && (iterator.bitField0 & 1) != 0) {
        return true;
      }
      if (polylineStyle.hasIcon()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Stricter than matchesSecondary. A rule needs a non-empty texture and bit 0 set, and its ranked
   * style must have no icon, so an icon alone never qualifies here.
   */
  private final boolean matchesPrimary(LabelFeature labelFeature, List<Integer> annotationIds, int zoomLevel) {
    CapStyle et = labelFeature.getFeature().primaryStyle;
    for (JoinStyle iterator : (et == null ? CapStyle.DEFAULT_INSTANCE : et).rules) {
      PolylineStyle polylineStyle = ranker.rank(iterator, labelFeature, annotationIds, zoomLevel);
      if (polylineStyle.hasStyleTexture()
              && !polylineStyle.texture.isEmpty()
              && (iterator.bitField0 & 1) != 0
              && !polylineStyle.hasIcon()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Works like applyTransformValues, but appends the transform's style overrides. It returns the
   * default placement when the transform has none.
   */
  private static LabelPlacement applyStyleOverrides(
          Annotation2 annotation,
          Feature2.FeatureBuilder featureBuilder
  ) {
    StyleTransform transform = annotation.transform;
    if ((transform == null ? StyleTransform.DEFAULT_INSTANCE : transform).styleOverrides.size() == 0) {
      return LabelPlacement.defaultInstance();
    }

    StyleTransform transform1 = annotation.transform;
    featureBuilder.addOverrides((transform1 == null ? StyleTransform.DEFAULT_INSTANCE : transform1).styleOverrides);
    return new LabelPlacement(LabelLayer.SECONDARY, LabelGroup2.NONE);
  }

  /**
   * Only placement kind ordinal 1 changes anything; a null kind or any other ordinal returns the
   * default placement. For ordinal 1 it copies the style of the request's label group, adds the
   * annotation's matching rules, and writes the style back. It returns SECONDARY when at least one
   * rule matched and PRIMARY otherwise.
   */
  private final LabelPlacement applySubtitleAndStyle(
          Annotation2 annotation,
          LabelRequest request,
          int zoomLevel,
          Feature2.FeatureBuilder featureBuilder
  ) {
    LabelStyle.PlacementKind styleKey = request.styleKey;
    if (styleKey == null) {
      return LabelPlacement.defaultInstance();
    }

    switch (styleKey.ordinal()) {
      case 2:
      case 3:
        return LabelPlacement.defaultInstance();
      case 0:
      default:
        return LabelPlacement.defaultInstance();
      case 1:
        CapStyle.AnnotationGroupBuilder capStyleBuilder;
        // The group comes from createPlan. A NONE group returns before any write, so the feature
        // builder is left untouched.
        if (request.labelGroup.isSecondary()) {
          CapStyle capStyle = ((Feature2) featureBuilder.instance).secondaryStyle;
          if (capStyle == null) {
            capStyle = CapStyle.DEFAULT_INSTANCE;
          }
          // The builder is seeded with the current style, so existing rules are kept and the
          // annotation's rules are appended after them.
          capStyleBuilder = (CapStyle.AnnotationGroupBuilder) ((GeneratedMessageLite.Builder) capStyle.dynamicMethod(
                  GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(capStyle);
        } else if (request.labelGroup.isPrimary()) {
          CapStyle capStyle = ((Feature2) featureBuilder.instance).primaryStyle;
          if (capStyle == null) {
            capStyle = CapStyle.DEFAULT_INSTANCE;
          }
          capStyleBuilder = (CapStyle.AnnotationGroupBuilder) ((GeneratedMessageLite.Builder) capStyle.dynamicMethod(
                  GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(capStyle);
        } else {
          return LabelPlacement.defaultInstance();
        }

        // Only the first matching rule is added in its excluded form.
        boolean isSecondary = true;
        // The layer starts as PRIMARY, which callers treat as failure, and becomes SECONDARY only
        // when some annotation rule passes isUnmatched.
        int layer = LabelLayer.PRIMARY;
        TransformRules transformRules = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).rules;
        Iterator<JoinStyle> iterator1 = (transformRules == null ? TransformRules.DEFAULT_INSTANCE : transformRules).annotationRules.iterator();
        while (iterator1.hasNext()) {
          JoinStyle et = iterator1.next();
          // Rules are tested against the combined base and data-bound ids from the request, the
          // same list used in createPlan.
          if (!isUnmatched(et, request.feature, request.featureIds, zoomLevel)) {
            if (isSecondary) {
              JoinStyle.AnnotationRuleBuilder builder = (JoinStyle.AnnotationRuleBuilder) ((GeneratedMessageLite.Builder) et.dynamicMethod(
                      GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(et);
              // Field writes go through the builder's instance, so it is made mutable first. The
              // same guard comes before every direct field write in this class.
              if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
              }
              JoinStyle excludedRule = (JoinStyle) builder.instance;
              excludedRule.bitField0 |= 0x20;
              excludedRule.excluded = true;
              capStyleBuilder.addRule((JoinStyle) builder.build());
              isSecondary = false;
            }
            else {
              capStyleBuilder.addRule(et);
            }

            // Example: for rules A (unmatched), B and C (matched), B is added with excluded set, C
            // is added as is, and the layer ends as SECONDARY.
            layer = LabelLayer.SECONDARY;
          }
        }

        // The rebuilt style goes back to the slot it was copied from: secondaryStyle with bit 2,
        // or primaryStyle with bit 1.
        if (request.labelGroup.isSecondary()) {
          if (!featureBuilder.instance.isMutable()) {
            featureBuilder.copyOnWrite();
          }
          Feature2 feature = (Feature2) featureBuilder.instance;
          CapStyle builtStyle = (CapStyle) capStyleBuilder.build();
          Objects.requireNonNull(builtStyle);
          feature.secondaryStyle = builtStyle;
          feature.bitField0 |= 2;
          return new LabelPlacement(layer, request.labelGroup);
        }
        else {
          if (!featureBuilder.instance.isMutable()) {
            featureBuilder.copyOnWrite();
          }
          Feature2 feature = (Feature2) featureBuilder.instance;
          CapStyle builtStyle = (CapStyle) capStyleBuilder.build();
          Objects.requireNonNull(builtStyle);
          feature.primaryStyle = builtStyle;
          feature.bitField0 |= 1;
          return new LabelPlacement(layer, request.labelGroup);
        }
    }
  }

  /**
   * Walks the ranking option ids in order and looks up each one in the annotations. It returns
   * null when there are no ranking options, when no id has an annotation, or when none was
   * applied. Otherwise it returns a rebuilt feature whose member list holds a ref for each applied
   * id, and whose layout carries any collected place annotation entries.
   */
  private final Feature2 applyAnnotations(
          LabelFeature labelFeature,
          LabelRequest request,
          SparseArray<Annotation2> annotations,
          int zoomLevel,
          FrameClock frameClock
  ) {
    if (request.rankingOptions.values.isEmpty()) {
      return null;
    }
    Feature2 feature2 = labelFeature.getFeature();
    // Reads the feature's existing member list, or the extension default when it is unset. New
    // refs are appended after the entries already there.
    GeneratedMessageLite.GeneratedExtension memberExtension = GeneratedMessageLite.checkIsLite(NavigationExtensions.memberExtension);
    feature2.verifyExtensionContainingType(memberExtension);
    Object storedValue = feature2.extensions.getField(memberExtension.descriptor);
    ItemList v = (ItemList) (storedValue == null ? memberExtension.defaultValue : memberExtension.fromFieldSetType(storedValue));

    int newBuilder = GeneratedMessageLite.MethodToInvoke.NEW_BUILDER;
    ItemList.ItemListBuilder w = (ItemList.ItemListBuilder) ((GeneratedMessageLite.Builder) v.dynamicMethod(newBuilder, null)).mergeFrom(v);
    // Starts from the feature's current layout when present, so any fields it already has are
    // carried into the rebuilt layout.
    Optional<LabelLayout> layout = labelFeature.getLayout();
    LabelLayout.LabelAnnotationSetBuilder annotationSetBuilder1;
    if (layout.isPresent()) {
      LabelLayout currentLayout = layout.a();
      annotationSetBuilder1 = (LabelLayout.LabelAnnotationSetBuilder) ((GeneratedMessageLite.Builder) currentLayout.dynamicMethod(newBuilder, null)).mergeFrom(currentLayout);
    } else {
      annotationSetBuilder1 = (LabelLayout.LabelAnnotationSetBuilder) LabelLayout.DEFAULT_INSTANCE.createBuilder();
    }
    LabelLayout layoutInstance = (LabelLayout) annotationSetBuilder1.instance;
    PlaceAnnotation.PlaceAnnotationBuilder annotationBuilder;
    // The existing place annotation is copied only when its presence bit is set; otherwise entries
    // go into a fresh one.
    if ((layoutInstance.bitField0 & 1) != 0) {
      PlaceAnnotation placeAnnotation = layoutInstance.placeAnnotation;
      if (placeAnnotation == null) {
        placeAnnotation = PlaceAnnotation.DEFAULT_INSTANCE;
      }
      annotationBuilder = (PlaceAnnotation.PlaceAnnotationBuilder) ((GeneratedMessageLite.Builder) placeAnnotation.dynamicMethod(newBuilder, null)).mergeFrom(placeAnnotation);
    } else {
      annotationBuilder = (PlaceAnnotation.PlaceAnnotationBuilder) PlaceAnnotation.DEFAULT_INSTANCE.createBuilder();
    }
    // Stays true until some annotation is applied, so a feature whose annotations were all
    // counterfactual or all failed returns null.
    boolean missing = true;
    Iterator<Integer> ids = request.rankingOptions.values.iterator();
    Feature2.FeatureBuilder featureBuilder = null;
    int subtitleCount = 0;
    while (ids.hasNext()) {
      int key = ids.next();
      Annotation2 annotation = annotations.get(key);
      if (annotation == null) {
        continue;
      }

      // The builder is created for the first annotation found, even a counterfactual one. A null
      // builder afterwards therefore means no ranking id had an annotation at all.
      if (featureBuilder == null) {
        featureBuilder = (Feature2.FeatureBuilder) ((GeneratedMessageLite.Builder) feature2.dynamicMethod(
                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(feature2);
      }

      // Counterfactual annotations are logged and otherwise ignored. They add no entries and are
      // never recorded as applied.
      if (CounterfactualChecker.isCounterfactual(annotation, frameClock)) {
        logger.with(annotation, feature2).log("Ignoring annotation; counterfactual.");
      } else {
        // A photo pin transform cannot be applied without data-bound values.
        if (((annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).bitField0 & 4) != 0
                && (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).styleOverrides.size() == 0) {
          // Reached only when bit 4 is set and there are no style overrides. The scan stops at the
          // first photo pin transform id.
          DataBinding dataBinding = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).dataBinding;
          boolean photoPin = false;
          Iterator<Integer> it = (dataBinding == null ? DataBinding.DEFAULT_INSTANCE : dataBinding).values.iterator();
          while (it.hasNext()) {
            int transformId = it.next().intValue();
            if (transformId == StyleTransforms.TransformType.TRANSFORM_PHOTO_PIN.number
                    || transformId == StyleTransforms.TransformType.TRANSFORM_PHOTO_PIN_WITH_PADDING.number) {
              photoPin = true;
              break;
            }
          }

          if (photoPin) {
            Diagnostics.log("Photopin annotation received without data-bound value.");
            // Skips every later step for this annotation, including boosting and the sticky
            // extension, so it is never recorded.
            continue;
          }
        }

        boolean applied;
        // Boosting runs only when bit 8 is set and LabelBoosting.assignSlot succeeds. A failure
        // leaves applied false, but the later steps can still set it.
        if (((annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).bitField0 & 8) != 0) {
          BoostConfig boost = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).boost;
          if (LabelBoosting.assignSlot(labelFeature, this.ranker, boost == null ? BoostConfig.DEFAULT_INSTANCE : boost, featureBuilder)) {
            logger.with(annotation, feature2).log("Applied boosting.");
            BoostConfig boostConfig = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).boost;
            if (boostConfig == null) {
              boostConfig = BoostConfig.DEFAULT_INSTANCE;
            }
            int boostWeight = boostConfig.weight;
            // Personal annotations add a PERSONAL_BOOSTED entry holding the transform rank and the
            // boost weight as personalBoost. Others add a BOOSTED entry with the weight as
            // annotationBoost.
            if (annotation.personal) {
              PlaceAnnotation.PlaceAnnotationBuilder categoryBuilder = annotationBuilder.addCategory(PlaceAnnotation.PlaceCategory.PERSONAL_BOOSTED);
              PlaceAnnotationEntry.PlaceAnnotationEntryBuilder annotationEntryBuilder =
                      (PlaceAnnotationEntry.PlaceAnnotationEntryBuilder) PlaceAnnotationEntry.DEFAULT_INSTANCE.createBuilder();
              DecorationData.DecorationDataBuilder decorationDataBuilder
                      = (DecorationData.DecorationDataBuilder) DecorationData.DEFAULT_INSTANCE.createBuilder();
              int value = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).rank;
              if (!decorationDataBuilder.instance.isMutable()) {
                decorationDataBuilder.copyOnWrite();
              }
              GeneratedMessageLite decorationInstance = decorationDataBuilder.instance;
              DecorationData decorationData = (DecorationData) decorationInstance;
              decorationData.bitField0 |= 4;
              decorationData.annotationRank = value;
              if (!decorationInstance.isMutable()) {
                decorationDataBuilder.copyOnWrite();
              }
              DecorationData boostedData = (DecorationData) decorationDataBuilder.instance;
              boostedData.bitField0 |= 0x10;
              boostedData.personalBoost = boostWeight;
              if (!annotationEntryBuilder.instance.isMutable()) {
                annotationEntryBuilder.copyOnWrite();
              }
              PlaceAnnotationEntry entry = (PlaceAnnotationEntry) annotationEntryBuilder.instance;
              DecorationData builtDecoration = (DecorationData) decorationDataBuilder.build();
              Objects.requireNonNull(builtDecoration);
              entry.decorationData = builtDecoration;
              entry.bitField0 |= 2;
              categoryBuilder.addEntry(annotationEntryBuilder);
            } else {
              PlaceAnnotation.PlaceAnnotationBuilder categoryBuilder = annotationBuilder.addCategory(PlaceAnnotation.ResultType.BOOSTED);
              PlaceAnnotationEntry defaultEntry = PlaceAnnotationEntry.DEFAULT_INSTANCE;
              PlaceAnnotationEntry.PlaceAnnotationEntryBuilder annotationEntryBuilder =
                      (PlaceAnnotationEntry.PlaceAnnotationEntryBuilder) defaultEntry.createBuilder();
              DecorationData.DecorationDataBuilder decorationDataBuilder
                      = (DecorationData.DecorationDataBuilder) DecorationData.DEFAULT_INSTANCE.createBuilder();
              if (!decorationDataBuilder.instance.isMutable()) {
                decorationDataBuilder.copyOnWrite();
              }
              DecorationData decorationData = (DecorationData) decorationDataBuilder.instance;
              decorationData.bitField0 |= 8;
              decorationData.annotationBoost = boostWeight;
              if (!annotationEntryBuilder.instance.isMutable()) {
                annotationEntryBuilder.copyOnWrite();
              }
              PlaceAnnotationEntry entry = (PlaceAnnotationEntry) annotationEntryBuilder.instance;
              DecorationData builtDecoration = (DecorationData) decorationDataBuilder.build();
              Objects.requireNonNull(builtDecoration);
              entry.decorationData = builtDecoration;
              entry.bitField0 |= 2;
              categoryBuilder.addEntry(annotationEntryBuilder);
              // The fallback entry is added through annotationBuilder only when bit 0x40 is set
              // and its weight is non-zero. A missing fallback reads as the default entry.
              if ((annotation.bitField0 & 0x40) != 0) {
                PlaceAnnotationEntry fallback = annotation.fallback == null
                        ? defaultEntry
                        : annotation.fallback;
                if (fallback.weight != 0) {
                  annotationBuilder.addEntry(fallback);
                }
              }
            }

            applied = true;
          } else {
            applied = false;
          }
        } else {
          applied = false;
        }

        // A subtitle needs bit 2 and a free slot. With sortIndex 2, the first two successful
        // subtitles are applied and a third flagged annotation logs "over limit". Failed attempts
        // do not use up a slot, because the count rises only on success.
        if (((annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).bitField0 & 2) != 0
                && request.sortIndex > subtitleCount) {
          LabelPlacement placement = applySubtitleAndStyle(annotation, request, zoomLevel, featureBuilder);
          if (LabelLayer.isSecondary(placement.layer)) {
            logger.with(annotation, feature2).log("Applied subtitle.");
            ++subtitleCount;
            // The subtitle entry is added only for non-personal annotations with bit 0x10. Its
            // kind comes from the placement's group, which is the request's label group.
            if (!annotation.personal && (annotation.bitField0 & 0x10) != 0) {
              PlaceAnnotationEntry subtitle = annotation.subtitle == null
                      ? PlaceAnnotationEntry.DEFAULT_INSTANCE
                      : annotation.subtitle;
              PlaceAnnotationEntry.PlaceAnnotationEntryBuilder entryBuilder = (PlaceAnnotationEntry.PlaceAnnotationEntryBuilder) ((GeneratedMessageLite.Builder) subtitle.dynamicMethod(
                      GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(subtitle);
              PlaceAnnotationEntry.EntryKind kind = placement.group.kind;
              if (!entryBuilder.instance.isMutable()) {
                entryBuilder.copyOnWrite();
              }
              PlaceAnnotationEntry entry = (PlaceAnnotationEntry) entryBuilder.instance;
              entry.kind = kind.number;
              entry.bitField0 |= 4;
              annotationBuilder.addEntry(entryBuilder);
            }

            applied = true;
          } else {
            logger.with(annotation, feature2).log("Tried to apply subtitle and failed.");
          }
        } else if (((annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).bitField0 & 2) != 0) {
          logger.with(annotation, feature2).log("Tried to apply subtitle, but over limit.");
        }

        // Bit 4 applies data-bound values. The photo pin case without overrides already skipped
        // this annotation above.
        if (((annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).bitField0 & 4) != 0) {
          if (LabelLayer.isSecondary(applyTransformValues(annotation, featureBuilder).layer)) {
            logger.with(annotation, feature2).log("Applied stylemod.");
            // The stylemod entry is recorded only for non-personal annotations with bit 0x20.
            if (!annotation.personal && (annotation.bitField0 & 0x20) != 0) {
              PlaceAnnotationEntry stylemod = annotation.stylemod == null
                      ? PlaceAnnotationEntry.DEFAULT_INSTANCE
                      : annotation.stylemod;
              annotationBuilder.addEntry(stylemod);
            }

            applied = true;
          } else {
            logger.with(annotation, feature2).log("Tried to apply stylemod and failed.");
          }
        }

        // Style overrides are applied only when data-bound values are also present. Overrides
        // without values log a diagnostic and do not mark the annotation applied.
        if ((annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).styleOverrides.size() > 0) {
          DataBinding dataBinding = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).dataBinding;
          if ((dataBinding == null ? DataBinding.DEFAULT_INSTANCE : dataBinding).values.size() > 0) {
            if (LabelLayer.isSecondary(applyStyleOverrides(annotation, featureBuilder).layer)) {
              applied = true;
            } else {
              logger.with(annotation, feature2).log("Tried to apply data-bound values and failed.");
            }
          } else {
            Diagnostics.log("Unexpected data-bound values received without style transform.");
          }
        }

        // Bit 0x10 merges the transform's stickyActive message into the builder's existing record
        // extension, so several annotations on one label accumulate. On its own this step does not
        // mark the annotation applied.
        if (((annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).bitField0 & 0x10) != 0) {
          GeneratedMessageLite.GeneratedExtension stickyActive =
                  NavigationExtensions.recordExtension;
          EmptyLiteMessage emptyLiteMessage = (EmptyLiteMessage) featureBuilder.getExtension(stickyActive);
          EmptyLiteMessage.EmptyLiteMessageBuilder builder = (EmptyLiteMessage.EmptyLiteMessageBuilder) ((GeneratedMessageLite.Builder) emptyLiteMessage.dynamicMethod(
                  GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(emptyLiteMessage);
          EmptyLiteMessage stickyValue = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).stickyActive;
          if (stickyValue == null) {
            stickyValue = EmptyLiteMessage.DEFAULT_INSTANCE;
          }
          featureBuilder.setExtension(stickyActive,
                  (EmptyLiteMessage) ((EmptyLiteMessage.EmptyLiteMessageBuilder) builder.mergeFrom(stickyValue)).build());
        }

        // Records the annotation's id as an AnnotationRef in the member list; this is the only
        // place that clears missing.
        if (applied) {
          AnnotationRef.AnnotationRefBuilder refBuilder = (AnnotationRef.AnnotationRefBuilder) AnnotationRef.DEFAULT_INSTANCE.createBuilder();
          if (!refBuilder.instance.isMutable()) {
            refBuilder.copyOnWrite();
          }
          AnnotationRef ref = (AnnotationRef) refBuilder.instance;
          ref.bitField0 |= 1;
          ref.annotationId = key;
          w.addItem((AnnotationRef) refBuilder.build());
          missing = false;
        }
      }
    }

    // A null builder here means none of the ranking ids had an annotation in the array.
    if (featureBuilder == null) {
      logger.with(feature2).log("Had annotations targeting label but none were applicable; ranking options were %s", request.rankingOptions);
      return null;
    }

    if (missing) {
      return null;
    }

    // The layout is written back only when at least one entry changed the place annotation from
    // the default, so labels with no entries keep their layout as it was.
    PlaceAnnotation placeAnnotation = (PlaceAnnotation) annotationBuilder.build();
    if (!placeAnnotation.equals(PlaceAnnotation.DEFAULT_INSTANCE)) {
      if (!annotationSetBuilder1.instance.isMutable()) {
        annotationSetBuilder1.copyOnWrite();
      }
      LabelLayout updatedLayout = (LabelLayout) annotationSetBuilder1.instance;
      updatedLayout.placeAnnotation = placeAnnotation;
      updatedLayout.bitField0 |= 1;
      featureBuilder = FeatureLayouts.setLabelLayout(featureBuilder, (LabelLayout) annotationSetBuilder1.build());
    }

    // The member extension is always replaced by the accumulated list, including refs that were
    // already present.
    Feature2 feature2Built = (Feature2) ((Feature2.FeatureBuilder) featureBuilder.setExtension(NavigationExtensions.memberExtension, (ItemList) w.build())).build();
    logger.with(feature2Built).log("Returned label with applied annotation.");
    return feature2Built;
  }

  /**
   * Rewrites labelFeatures in place through ListIterator.set. The zoom is the truncated level,
   * e.g. 15.7 becomes 15. An empty filter returns at once, before any matcher is built or the
   * cache pass is ended.
   */
  public final void applyToLabels(List<LabelFeature> labelFeatures, float level, LabelCollection labelCollection) {
    LabelFilter newFrame = this.frameSupplier.get();
    if (newFrame.isEmpty()) {
      return;
    }
    String stylePack = this.nameSupplier.get();
    FrameClock frameClock = newFrame.frameClock();
    int zoom = (int) level;
    ImmutableSet<Integer> pendingIds;
    // Copies the pending ids under the same monitor that guards the set, so the copy is
    // consistent.
    synchronized (this) {
      pendingIds = ImmutableSet.copyOf(this.pendingIds);
    }

    LabelAnnotationApplier applier;
    // The matcher is built once per pass from a ranker snapshot and the shared cache, and the
    // build is wrapped in a trace section.
    try (TraceSection section = Trace.begin("LabelAnnotationApplier.buildAnnotationMatcher")) {
      applier = new LabelAnnotationApplier(this.cache,
              labelCollection, this.ranker.snapshot(), frameClock, pendingIds, zoom, newFrame.useStateRules());
    }

    // Reused for every feature and cleared each time. createPlan copies a non-empty list into a
    // new ImmutableList, so clearing it later does not change an earlier request.
    List<Integer> featureIds = new ArrayList<>(2);
    ListIterator<LabelFeature> iterator = labelFeatures.listIterator();

    while (iterator.hasNext()) {
      LabelFeature feature = iterator.next();
      // Null means no annotations target this feature, and it is left unchanged.
      SparseArray<Annotation2> annotations = applier.getAttributeTargetedAnnotations(feature);
      if (annotations == null) {
        continue;
      }

      logger.with(feature.getFeature()).log("Had %d annotations", annotations.size());

      List<Annotation2> allAnnotations = Lists.b(annotations.size());
      for (int i = 0; i < annotations.size(); i++) {
        allAnnotations.add(annotations.valueAt(i));
      }
      // Marking runs before collectRankingIds and applyAnnotations, both of which call
      // isCounterfactual for the same annotations and clock.
      CounterfactualChecker.markCounterfactual(allAnnotations, frameClock, labelOptions);
      featureIds.clear();
      collectRankingIds(annotations, frameClock, featureIds);
      LabelRequest request = this.createPlan(feature, featureIds, zoom);
      if (request == null) {
        continue;
      }

      // A null result keeps the original feature in the list.
      Feature2 updated = applyAnnotations(feature, request, annotations, zoom, frameClock);
      if ((updated != null)) {
        feature = feature.withFeature(updated);
        iterator.set(feature);
      }
    }

    // Closes the cache pass once per non-empty call, after every feature has been processed.
    try (TraceSection section = Trace.begin("LabelAnnotationApplier.endPassForCache")) {
      this.cache.endPass();
    }

  }

  /**
   * Drops every cached entry directly, so the next pass's matcher starts from an empty cache.
   */
  public final void clearCache() {
    cache.entries.clear();
  }

  /**
   * Appends the data-bound values of each non-counterfactual annotation whose transform has bit 4,
   * in SparseArray index order. Example: key 3 with values [7] and key 8 with [2, 4] give [7, 2,
   * 4]. Duplicates are kept.
   */
  private static void collectRankingIds(SparseArray<Annotation2> annotations, FrameClock clock, List<Integer> out) {
    for (int i = 0; i < annotations.size(); ++i) {
      Annotation2 annotation = annotations.valueAt(i);
      if (((annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).bitField0 & 4) == 0) {
        continue;
      }

      if (CounterfactualChecker.isCounterfactual(annotation, clock)) {
        continue;
      }

      DataBinding dataBinding = (annotation.transform == null ? StyleTransform.DEFAULT_INSTANCE : annotation.transform).dataBinding;
      out.addAll((dataBinding == null ? DataBinding.DEFAULT_INSTANCE : dataBinding).values);
    }
  }

  /**
   * Ranks the rule and reports whether it fails. A rule with bit 0 set fails without a non-empty
   * texture; any other rule fails without an icon.
   */
  private final boolean isUnmatched(JoinStyle et, LabelFeature labelFeature, List<Integer> annotationIds, int zoomLevel) {
    PolylineStyle polylineStyle = ranker.rank(et, labelFeature, annotationIds, zoomLevel);
    if ((et.bitField0 & 1) != 0) {
      if (!polylineStyle.hasStyleTexture() || polylineStyle.texture.isEmpty()) {
        return true;
      }
    }
    else if (!polylineStyle.hasIcon()) {
      return true;
    }
    return false;
  }
}
