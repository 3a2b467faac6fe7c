/*
 * Sorts annotation style rules once, at construction, and then answers which of them apply to a
 * given label feature. The constructor walks the attribute source in order and drops rules whose
 * key id is excluded, that don't apply to the rule context, or whose zoom range misses zoomLevel.
 * It files the rest into per-options-key maps, a list of attribute-matched rules and a list of
 * secondary rules. getAttributeTargetedAnnotations first gates a feature through isTargeted, then
 * merges its per-id rules with the attribute rules that match it. Match results go through
 * ruleEvaluator, which records them under the feature's rule cache key.
 */
package com.google.android.libraries.navigation.internal.labels2;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.aag.bn_2;
import com.google.android.libraries.navigation.internal.afo.be_2;
import com.google.android.libraries.navigation.internal.ahq.dc_2;
import com.google.android.libraries.navigation.internal.ahr.dk_2;
import com.google.android.libraries.navigation.internal.ahr.dp_2;
import com.google.android.libraries.navigation.internal.ahr.dy;
import com.google.android.libraries.navigation.internal.ahr.er;
import com.google.android.libraries.navigation.internal.ahr.et;
import com.google.android.libraries.navigation.internal.labeldata.StateEvaluator;
import com.google.android.libraries.navigation.internal.polyline.AnimationRequest;
import com.google.android.libraries.navigation.internal.polyline.IntTriple;
import com.google.android.libraries.navigation.internal.polyline.RuleConfig;
import com.google.android.libraries.navigation.internal.polyline.RuleKey;
import com.google.android.libraries.navigation.internal.polyline.RuleOptions;
import com.google.android.libraries.navigation.internal.polyline.StyleRule;
import com.google.android.libraries.navigation.internal.rules.RuleApplicability;
import com.google.android.libraries.navigation.internal.style2.CriteriaMatcher;
import com.google.android.libraries.navigation.internal.style2.ZoomConversions;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.trace.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class LabelAnnotationApplier {
  private final RuleEvaluator ruleEvaluator;
  private final AttributeSource attributeSource;
  private final StateEvaluator stateEvaluator;
  private final int zoomLevel;
  private final boolean useStateRules;
  /**
   * Keyed by RuleOptions.key. Each map holds at most one rule per RuleKey id, chosen by
   * keepBestAnnotation. These maps can be handed out directly by getAttributeTargetedAnnotations,
   * so they are cloned before any attribute rule is added.
   */
  private final dk_2<SparseArray<StyleRule>> annotationsById = new dp_2<>();
  /**
   * Rules with options flag 2 but not flag 1. They are matched against each feature's state or
   * attributes on every lookup.
   */
  private final List<StyleRule> attributeAnnotations = new ArrayList();
  /**
   * Rules with a nonzero config type, options key 0 and options flag 2. A match on any of them
   * makes a feature targeted.
   */
  private final List<StyleRule> secondaryAnnotations = new ArrayList();
  private final et featureIdSet = new dy();

  private LabelAnnotationApplier(RuleEvaluator ruleEvaluator, AttributeSource attributeSource, StateEvaluator stateEvaluator, dc_2 ruleContext, Set<Integer> set, int i, boolean z) {
    this.attributeSource = attributeSource;
    this.ruleEvaluator = ruleEvaluator;
    this.stateEvaluator = stateEvaluator;
    this.zoomLevel = i;
    this.useStateRules = z;
    // Built from the source's rule list; a rule with a nonzero featureId is skipped when this
    // set's d check rejects that id.
    er knownFeatureIds = new er(attributeSource.rules());
    LabelIterator labelIterator = (LabelIterator) attributeSource.iterator();
    while (labelIterator.hasNext()) {
      StyleRule styleRule = (StyleRule) labelIterator.next();
      // Rank is read right after next(), so it belongs to this rule. It is the level fed to the
      // zoom conversions.
      int rank = labelIterator.rank;
      RuleKey ruleKey = styleRule.key;
      if (ruleKey == null) {
        ruleKey = RuleKey.defaultInstance;
      }
      // Three filters: the key id must not be in the excluded set, the rule must be applicable in
      // ruleContext, and zoomLevel must fall in the rule's range at this rank.
      if (!set.contains(Integer.valueOf(ruleKey.id)) && RuleApplicability.isApplicable(styleRule, ruleContext) && isInZoomRange(styleRule, rank, i)) {
        long ruleFeatureId = styleRule.featureId;
        if (ruleFeatureId != 0 && !knownFeatureIds.d(ruleFeatureId)) {
          continue;
        }
        RuleKey ruleKey2 = styleRule.key;
        if (ruleKey2 == null) {
          ruleKey2 = RuleKey.defaultInstance;
        }
        RuleConfig ruleConfig = ruleKey2.config;
        if (ruleConfig == null) {
          ruleConfig = RuleConfig.defaultInstance;
        }
        // A nonzero config type routes the rule to targeting: a nonzero options key is handed to
        // featureIdSet, otherwise flag 2 adds the rule to secondaryAnnotations. This step is
        // independent of the bucketing below, so one rule can land in both places.
        if (ruleConfig.type != 0) {
          RuleOptions ruleOptions = styleRule.options;
          long optionsKey = (ruleOptions == null ? RuleOptions.defaultInstance : ruleOptions).key;
          if (optionsKey != 0) {
            this.featureIdSet.d(optionsKey);
          } else {
            if (ruleOptions == null) {
              ruleOptions = RuleOptions.defaultInstance;
            }
            if ((ruleOptions.flags & 2) != 0) {
              this.secondaryAnnotations.add(styleRule);
            }
          }
        }
        RuleOptions ruleOptions2 = styleRule.options;
        // Flag bit 1 groups the rule under its options key, one rule per key id; a later rule with
        // the same key and id keeps whichever one keepBestAnnotation prefers. Without bit 1, flag
        // 2 sends the rule to attributeAnnotations.
        if (((ruleOptions2 == null ? RuleOptions.defaultInstance : ruleOptions2).flags & 1) != 0) {
          if (ruleOptions2 == null) {
            ruleOptions2 = RuleOptions.defaultInstance;
          }
          long optionsKey = ruleOptions2.key;
          SparseArray<StyleRule> existing = this.annotationsById.c(optionsKey);
          if (existing == null) {
            SparseArray<StyleRule> sparseArray = new SparseArray<>();
            RuleKey ruleKey3 = styleRule.key;
            if (ruleKey3 == null) {
              ruleKey3 = RuleKey.defaultInstance;
            }
            sparseArray.put(ruleKey3.id, styleRule);
            this.annotationsById.a(optionsKey, sparseArray);
          } else {
            keepBestAnnotation(attributeSource, existing, styleRule);
          }
        } else {
          if (ruleOptions2 == null) {
            ruleOptions2 = RuleOptions.defaultInstance;
          }
          if ((ruleOptions2.flags & 2) != 0) {
            this.attributeAnnotations.add(styleRule);
          }
        }
      }
    }
  }

  /**
   * Compares two candidate rules. The pair of start zooms, each derived from the rule's level in
   * attributeSource and its minZoom, is passed to the chain first, and the identity hash codes
   * second.
   */
  private static int compareCandidates(AttributeSource attributeSource, StyleRule styleRule, StyleRule styleRule2) {
    float levelToZoomClamped = ZoomConversions.levelToZoomClamped(attributeSource.levelOf(styleRule), styleRule.minZoom);
    float levelToZoomClamped2 = ZoomConversions.levelToZoomClamped(attributeSource.levelOf(styleRule2), styleRule2.minZoom);
    bn_2 chain = bn_2.a.a(levelToZoomClamped, levelToZoomClamped2);
    return chain.a(System.identityHashCode(styleRule), System.identityHashCode(styleRule2)).a();
  }

  /**
   * True when the feature is targeted at zoomLevel, when featureIdSet holds its id, or when any
   * secondary annotation matches it. The cheap checks run before the per-rule matching.
   */
  private final boolean isTargeted(LabelFeature labelFeature) {
    if (labelFeature.isTargetedAt(this.zoomLevel) || this.featureIdSet.a(labelFeature.getFeatureId())) {
      return true;
    }
    for (StyleRule styleRule : this.secondaryAnnotations) {
      if (matchesAnnotation(labelFeature, styleRule)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns null for a feature that is not targeted. Otherwise it returns rules keyed by RuleKey
   * id; this is null when the feature has id 0 or no per-id rules and no attribute rule matches.
   * When no attribute rule matches, the stored map itself comes back, so callers must not modify
   * it.
   */
  public final SparseArray<StyleRule> getAttributeTargetedAnnotations(LabelFeature labelFeature) {
    SparseArray<StyleRule> sparseArray;
    TraceSection trace;
    if (!isTargeted(labelFeature)) {
      return null;
    }
    long featureId = labelFeature.getFeatureId();
    if (featureId != 0) {
      sparseArray = this.annotationsById.c(featureId);
    } else {
      sparseArray = null;
    }
    // Attribute rules are tried only when state rules are on or the feature carries attributes;
    // otherwise the per-id map is returned unchanged.
    if (this.useStateRules || labelFeature.getProto().attributes.size() != 0) {
      boolean isCloned = false;
      trace = Tracer.beginSection("LabelAnnotationApplier.getAttributeTargetedAnnotations");
      try {
        for (StyleRule styleRule : this.attributeAnnotations) {
          if (matchesAnnotation(labelFeature, styleRule)) {
            // The map is copied on the first match only, which leaves the map shared in
            // annotationsById unchanged. After that, isCloned is true and the map is non-null, so
            // later matches write into the same copy.
            if (!isCloned || sparseArray == null) {
              if (sparseArray != null) {
                sparseArray = sparseArray.clone();
              } else {
                sparseArray = new SparseArray<>();
              }
              isCloned = true;
            }
            keepBestAnnotation(this.attributeSource, sparseArray, styleRule);
          }
        }
      } catch (Throwable th) {
        // The trace is closed before rethrowing. A failure while closing is attached to the
        // original throwable as suppressed instead of replacing it.
        if (trace != null) {
          try {
            trace.close();
          } catch (Throwable closeError) {
            ThrowableHelper.addSuppressed(th, closeError);
          }
        }
        throw th;
      }
      if (trace != null) {
        trace.close();
      }
      return sparseArray;
    } else {
      return sparseArray;
    }
  }

  /**
   * Stores styleRule under its key id (the default key when null) if the slot is empty or
   * compareCandidates(held, new) is negative. On an equal result the held rule stays.
   */
  private static void keepBestAnnotation(AttributeSource attributeSource, SparseArray<StyleRule> sparseArray, StyleRule styleRule) {
    RuleKey ruleKey = styleRule.key;
    if (ruleKey == null) {
      ruleKey = RuleKey.defaultInstance;
    }
    int i = ruleKey.id;
    StyleRule styleRule3 = sparseArray.get(i);
    if (styleRule3 == null || compareCandidates(attributeSource, styleRule3, styleRule) < 0) {
      sparseArray.put(i, styleRule);
    }
  }

  /**
   * Both bounds are converted from the rank level; the minimum is inclusive and the maximum
   * exclusive. For example, if they convert to 10.0 and 15.0, zoom 10 passes and zoom 15 fails.
   * Only the minimum conversion is clamped.
   */
  private static boolean isInZoomRange(StyleRule styleRule, int i, int i2) {
    float levelToZoomClamped = ZoomConversions.levelToZoomClamped(i, styleRule.minZoom);
    float levelToZoom = ZoomConversions.levelToZoom(i, styleRule.maxZoom);
    float f = i2;
    return levelToZoomClamped <= f && f < levelToZoom;
  }

  private final boolean matchesAnnotation(LabelFeature labelFeature, StyleRule styleRule) {
    boolean matches;
    RuleEvaluator ruleEvaluator = this.ruleEvaluator;
    // Subtracting 1 gives 0 when no result is cached yet and 1 for a cached match. Any other value
    // is treated as a cached miss.
    int cachedResult = ruleEvaluator.evaluate(labelFeature.getRuleCacheKey(), styleRule) - 1;
    if (cachedResult != 0) {
      if (cachedResult == 1) {
        return true;
      }
      return false;
    }
    // State rules are evaluated against the feature's state, plain rules against its proto
    // attributes. Both use the rule's animation request, or the default instance when it is unset.
    if (this.useStateRules) {
      StateEvaluator stateEvaluator = this.stateEvaluator;
      RuleOptions ruleOptions = styleRule.options;
      AnimationRequest animationRequest = (ruleOptions == null ? RuleOptions.defaultInstance : ruleOptions).animation;
      matches = stateEvaluator.matches(labelFeature, animationRequest == null ? AnimationRequest.defaultInstance : animationRequest);
    } else {
      be_2<IntTriple> attributes = labelFeature.getProto().attributes;
      RuleOptions ruleOptions2 = styleRule.options;
      AnimationRequest animationRequest2 = (ruleOptions2 == null ? RuleOptions.defaultInstance : ruleOptions2).animation;
      matches = CriteriaMatcher.matchesCriteria(attributes, animationRequest2 == null ? AnimationRequest.defaultInstance : animationRequest2);
    }
    // The new result is recorded under the feature's cache key, so the next call for the same
    // feature and rule takes the early return.
    ruleEvaluator.record(labelFeature.getRuleCacheKey(), styleRule, matches);
    return matches;
  }

  /**
   * The trailing byte is ignored; this constructor only delegates to the private one.
   */
  public LabelAnnotationApplier(RuleEvaluator ruleEvaluator, AttributeSource attributeSource, StateEvaluator stateEvaluator, dc_2 ruleContext, Set set, int i, boolean z, byte b) {
    this(ruleEvaluator, attributeSource, stateEvaluator, ruleContext, set, i, z);
  }
}
