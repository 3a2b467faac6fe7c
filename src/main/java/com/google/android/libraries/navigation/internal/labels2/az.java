/*
 * Splits a batch of candidate labels into groups of nearby labels, and for each group appends to
 * results the labels that win a fixed order of precedence. It returns how many labels it appended.
 * Before grouping, the bc_2 in c may add one more candidate, and a lone candidate with af() set is
 * handed to c.b instead of being appended. The grouping reuses the lists in a, and d gathers the
 * group's tied top-priority ordinary labels, so calls on one instance must not overlap. The other
 * two overrides only forward to c.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.aag.gc_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups nearby labels and keeps the preferred labels of each group.
 */
public final class az implements ei_2 {

  /**
   * Set from keepNavLabels. Only when it is true can a label with both N() and L() be kept as
   * navRoutePin; otherwise that label is sorted by the later branches.
   */
  private final boolean e;
  /**
   * The current groups, reused across calls. The static grouping helper trims this to one list and
   * refills it.
   */
  private final ArrayList<ArrayList<em_2>> a = new ArrayList<>();
  /**
   * A scratch copy of the candidates plus the extra label from c.a, cleared before each use so
   * that the caller's list stays unchanged.
   */
  private final List<em_2> b = new ArrayList<>(5);
  private final bc_2 c = new bc_2();
  /**
   * Labels that share the highest priority seen so far in the current group. It is cleared at the
   * start of each group.
   */
  private final List<em_2> d = new ArrayList<>(3);

  public az(boolean keepNavLabels) {
    this.e = keepNavLabels;
  }

  /**
   * An af() label goes to c.b and is not shown, so this returns 0. Any other label is appended, so
   * this returns 1.
   */
  private final int a(em_2 item, List<em_2> results) {
    if (item.af()) {
      c.b(item);
      return 0;
    } else {
      results.add(item);
      return 1;
    }
  }
  
  /**
   * The candidates list must be non-empty, because its first element is read unconditionally.
   * Labels already in results are kept; only the count added by this call is returned.
   */
  @Override
  public final int a(List<em_2> candidates, List<em_2> results) {
    em_2 popOverlap = c.a(candidates.get(0));
    if (popOverlap != null) {
      b.clear();
      b.addAll(candidates);
      b.add(popOverlap);
      candidates = b;
    }
    
    // A single candidate skips grouping and goes to the single-item rule.
    if (candidates.size() == 1) {
      return a(candidates.get(0), results);
    }
    // The size of results before any group is handled. It is used for the return value and for the
    // two fallbacks at the end of each group.
    int numResults = results.size();
    
    a(candidates, a);
  
    for (int nGroups = 0; nGroups < a.size(); nGroups++) {
      em_2 placemark = null;
      em_2 gLabel = null;
      em_2 lLabel = null;
      em_2 activeDirection = null;
      em_2 eLabel = null;
      em_2 directionFeature = null;
      em_2 kLabel = null;
      em_2 zLabel = null;
      em_2 selectedPlacemark = null;
      int maxPriority = -1;
      em_2 dLabel = null;
      em_2 restToDraw = null;
      em_2 navRoutePin = null;
      em_2 oldOne = null;
      boolean includeSelectedMarker = false;   
      boolean includeActive = false;
  
      ArrayList<em_2> nthGroup = a.get(nGroups);
      d.clear();
      for (int k = 0; k < nthGroup.size(); k++) {
        em_2 label = nthGroup.get(k);
        // Labels whose g().d() is false play no part in choosing for this group.
        if (!label.g().d()) {
          continue;
        }
        // P() is checked outside the chain, so a placemark is still sorted by the branches below.
        if (label.P()) {
          placemark = label;
        }
        // The first matching branch wins. Within a group, a later label of the same kind replaces
        // an earlier one, except for Q() labels.
        if (label.z()) {
          zLabel = label;
        } else if (label.aj()) {
          selectedPlacemark = label;
        } else if (label.af()) {
          directionFeature = label;
        } else if (e && label.N() && label.L()) {
          navRoutePin = label;
        } else if (label.ag()) {
          activeDirection = label;
          includeSelectedMarker = true;
          includeActive = true;
        } else if (label.L()) {
          lLabel = label;
        } else if (label.K()) {
          kLabel = label;
        } else if (label.D()) {
          dLabel = label;
        } else if (com.google.android.libraries.navigation.internal.aeh.u_2.GMM_SPOTLIGHT_HIGHLIGHTING.equals(label.Z())) {
          restToDraw = label;
        } else if (label.Q()) {
          // Among Q() labels, the one with the largest t().i is kept, and on a tie the earlier one
          // stays. For example, 3, 7, 7 keeps the first 7.
          if (oldOne == null) {
            oldOne = label;
          } else if (oldOne.t().i < label.t().i) {
            oldOne = label;
          }
        } else if (label.G()) {
          gLabel = label;
        } else if (label.E()) {
          eLabel = label;
        } else {
          // A priority of -1 is added at once, and higher priorities compete for d. For example,
          // 2, 5, 5, 1 leave both 5s in d with maxPriority 5. A priority below -1 is never kept.
          int priority = label.d();
          // If its priority is -1, always keep this label.
          if (priority == -1) {
            results.add(label);
          } else if (priority > maxPriority) {
            d.clear();
            d.add(label);
            maxPriority = priority;
          } else if (priority == maxPriority) {
            d.add(label);
          }
        }
      }
  
      // The first non-null kind in this order becomes the group's main label. Some branches also
      // enable zLabel or the tied labels below.
      if (oldOne != null) {
        results.add(oldOne);
      } else if (restToDraw != null) {
        results.add(restToDraw);
      } else if (gLabel != null) {
        results.add(gLabel);
      } else if (lLabel != null && activeDirection != null) {
        // Keep both labels.
        results.add(activeDirection);
        results.add(lLabel);
        // The tied ordinary labels are not added alongside this pair.
        includeActive = false;
      } else if (activeDirection != null) {
        results.add(activeDirection);
      } else if (lLabel != null) {
        results.add(lLabel);
      } else if (kLabel != null) {
        results.add(kLabel);
      } else if (eLabel != null) {
        results.add(eLabel);
      } else if (directionFeature != null) {
        if (placemark == null) {
          results.add(directionFeature);
        } else {
          // Copy two fields of the placemark's label options into this label's options.
          com.google.android.libraries.navigation.internal.aef.as directionsOptions =
              com.google.android.libraries.navigation.internal.rf.m_2.a(
                  (com.google.android.libraries.navigation.internal.aef.bi_2) directionFeature.t());
          com.google.android.libraries.navigation.internal.aef.as placemarkOptions =
              com.google.android.libraries.navigation.internal.aae.az.a(
                  com.google.android.libraries.navigation.internal.rf.m_2.a(
                      (com.google.android.libraries.navigation.internal.aef.bi_2) placemark.t()));
          int newBuilderMethod = com.google.android.libraries.navigation.internal.afo.ap_2.g_2.e;
          com.google.android.libraries.navigation.internal.afo.ap_2.b_2 optionsBuilder =
              (com.google.android.libraries.navigation.internal.aef.as.a_2)
                  ((com.google.android.libraries.navigation.internal.afo.ap_2.b_2)
                      directionsOptions.a(newBuilderMethod, null)).a(directionsOptions);
          // g and n are copied with their presence bits 0x10 and 0x4000 set, so the placemark's
          // values replace the direction's values even where the direction had them set.
          long placemarkG = placemarkOptions.g;
          if (!optionsBuilder.b.B()) {
            optionsBuilder.r();
          }
          com.google.android.libraries.navigation.internal.aef.as options =
              (com.google.android.libraries.navigation.internal.aef.as) optionsBuilder.b;
          options.b |= 0x10;
          options.g = placemarkG;
          boolean placemarkN = placemarkOptions.n;
          if (!optionsBuilder.b.B()) {
            optionsBuilder.r();
          }
          com.google.android.libraries.navigation.internal.aef.as updatedOptions =
              (com.google.android.libraries.navigation.internal.aef.as) optionsBuilder.b;
          updatedOptions.b |= 0x4000;
          updatedOptions.n = placemarkN;
          com.google.android.libraries.navigation.internal.aef.as newLabelOptions =
              (com.google.android.libraries.navigation.internal.aef.as)
                  (com.google.android.libraries.navigation.internal.afo.ap_2) optionsBuilder.p();
          // The feature is rebuilt with newLabelOptions stored under ad_2.Q, and
          // directionFeature.a wraps it. Only that wrapped label is added, not directionFeature
          // itself.
          com.google.android.libraries.navigation.internal.aef.bf feature = directionFeature.t();
          com.google.android.libraries.navigation.internal.aef.bf modifiedFeature =
              (com.google.android.libraries.navigation.internal.aef.bf)
                  (com.google.android.libraries.navigation.internal.afo.ap_2)
                      ((com.google.android.libraries.navigation.internal.aef.bf.b_2)
                          ((com.google.android.libraries.navigation.internal.aef.bf.b_2)
                              ((com.google.android.libraries.navigation.internal.afo.ap_2.b_2)
                                  feature.a(newBuilderMethod, null)).a(feature))
                              .b(com.google.android.libraries.navigation.internal.aef.ad_2.Q,
                                  newLabelOptions)).p();
          results.add(directionFeature.a(modifiedFeature));
        }
      } else if (zLabel != null) {
        includeSelectedMarker = true;
        includeActive = true;
      } else if (dLabel != null) {
        results.add(dLabel);
      } else {
        // When no kind matched, only the tied top-priority labels are shown.
        includeActive = true;
      }
  
      // zLabel is added when it won its branch or when an activeDirection existed. For example, a
      // group holding both yields both.
      if (zLabel != null && includeSelectedMarker) {
        results.add(zLabel);
      }
  
      // maxPriority stays -1 only when no label with priority of 0 or more was seen, and d is then
      // empty.
      if (includeActive && maxPriority != -1) {
        results.addAll(d);
      }
  
      // Only if nothing has been added yet.
      if (results.size() == numResults && selectedPlacemark != null) {
        results.add(selectedPlacemark);
      }
  
      // numResults is taken before the loop, so both fallbacks fire only if nothing has been added
      // to results during this call, counting earlier groups and -1 labels. selectedPlacemark
      // comes first.
      if (results.size() == numResults && navRoutePin != null) {
        results.add(navRoutePin);
      }
  
    }
    // The count of labels appended across all groups.
    return results.size() - numResults;
  }

  /**
   * Forwards the whole list to c.a.
   */
  @Override
  public final void a(List<em_2> candidates) {
    c.a(candidates);
  }

  /**
   * A single greedy pass. Each label joins the first group whose first member is near enough, or
   * else starts a new group, so the order of the input decides the groups.
   */
  private static void a(
      List<em_2> labels, ArrayList<ArrayList<em_2>> groups) {    
    // Dropping all but the first list keeps the old groups out of this call.
    while (groups.size() > 1) {
      groups.remove(groups.size() - 1);
    }
    // Reuse the first group and reset it to empty.
    if (groups.isEmpty()) {
      groups.add(new ArrayList<>(labels.size()));
    } else {
      groups.get(0).clear();
      groups.get(0).ensureCapacity(labels.size());
    }
    // The first label seeds group 0 without the g().d() check that the rest get.
    groups.get(0).add(labels.get(0));

    for (int i = 1; i < labels.size(); i++) {
      em_2 node = labels.get(i);
      boolean added = false;

      // A null label, or one whose g().d() is false, always gets a group of its own.
      if (node != null && node.g().d()) {
        for (int k = 0; k < groups.size(); k++) {
          ArrayList<em_2> group = groups.get(k);
          em_2 m = group.get(0);
          if (m != null && m.g().d()) {
            com.google.android.libraries.geo.mapcore.api.model.z_2 nCenter =
                com.google.android.libraries.navigation.internal.aae.az.a(node.g().b()).a;
            com.google.android.libraries.geo.mapcore.api.model.z_2 mCenter =
                com.google.android.libraries.navigation.internal.aae.az.a(m.g().b()).a;
            // Near means nCenter.l(mCenter) divided by mCenter.h() is under 100; for example, 250
            // and 5 give 50, so the label joins. Only the group's first member is compared.
            if (nCenter.l(mCenter) / mCenter.h() < 100) {
              group.add(node);
              added = true;
              break;
            }
          }
        }
      }

      // A label that did not join any group starts a new group holding just itself.
      if (added == false) {
        groups.add(gc_2.a(new em_2[] {node}));
      }
    }
  }

  /**
   * Passes the label's a and b to c.a.
   */
  @Override
  public final void a(ek_2 label) {
    c.a(label.a, label.b);
  }
}
