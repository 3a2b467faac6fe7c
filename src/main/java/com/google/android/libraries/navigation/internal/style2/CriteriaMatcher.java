package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.aag.bn_2;
import com.google.android.libraries.navigation.internal.aag.fj_2;
import com.google.android.libraries.navigation.internal.aag.ju;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.polyline.i_2;
import com.google.android.libraries.navigation.internal.polyline.j_2;
import com.google.android.libraries.navigation.internal.polyline.k;
import com.google.android.libraries.navigation.internal.polyline.m_2;
import com.google.android.libraries.navigation.internal.polyline.o_2;
import com.google.android.libraries.navigation.internal.ahq.bh_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Matches sorted entry lists against filter groups, optionally extended by the entries stored
 * for an id.
 */
public class CriteriaMatcher {
  private static final d logger = d.a("com/google/android/libraries/navigation/internal/sy/h");
  /**
   * Entries are ordered by field c, then d; every list passed to these helpers must already be
   * sorted by this order.
   */
  private static final Comparator<i_2> ENTRY_COMPARATOR =
      (i_2 a, i_2 b) ->
          bn_2.a.a(a.c, b.c)
              .a(a.d, b.d)
              .a();
  // Maps each primary id to its sorted entries.
  private final bh_2<List<i_2>> cache;

  /** Prepares a criteria set which can be matched against. */
  public CriteriaMatcher(j_2 selectorList) {
    if (selectorList.b.size() != selectorList.c.size()) {
      selectorList.b.size();
      selectorList.c.size();
    }
    // Only the ids present in both lists are used.
    int len = Math.min(selectorList.b.size(), selectorList.c.size());
    cache = new bh_2<>(len);
    for (int i = 0; i < len; ++i) {
      int primaryId = selectorList.b.b(i);
      int secondaryId = selectorList.c.b(i);
      if (secondaryId < 0 || secondaryId >= selectorList.d.size()) {
        // Out-of-range secondary ids are skipped.
        selectorList.d.size();
        continue;
      }

      // A repeated primary id gets whatever the map's put does with the later list; the entries
      // are stored as given, not sorted here.
      cache.a(primaryId, selectorList.d.get(secondaryId).b);
    }
  }

  // Returns true if every entry of small is in big; both lists are sorted.
  private static boolean isSortedSubset(List<i_2> big, List<i_2> small) {
    // An empty small list fails rather than counting as a subset, so a clause with no entries
    // never matches in this mode.
    if (big.isEmpty() || small.isEmpty()) {
      return false;
    }
    ju jbig = fj_2.a(big.iterator());
    ju jsmall = fj_2.a(small.iterator());
    while (jbig.hasNext() && jsmall.hasNext()) {
      int comp = ENTRY_COMPARATOR.compare((i_2) jbig.a(), (i_2) jsmall.a());
      if (comp == 0) {
        jbig.next();
        jsmall.next();
        continue;
      }
      // Both lists are ascending, so once big's entry sorts after small's, the missing entry can
      // no longer turn up later in big.
      if (comp > 0) {
        // big is missing an entry of small
        return false;
      }
      // comp < 0, ignore an extra entry in big
      jbig.next();
    }
    // if small finished, we win; otherwise, big finished before small
    return !jsmall.hasNext();
  }

  // Returns true if both sorted lists contain an equal entry.
  private static boolean intersects(List<i_2> one, List<i_2> two) {
    if (one.isEmpty() || two.isEmpty()) {
      return false;
    }
    ju jone = fj_2.a(one.iterator());
    ju jtwo = fj_2.a(two.iterator());
    while (jone.hasNext() && jtwo.hasNext()) {
      int comp = ENTRY_COMPARATOR.compare((i_2) jone.a(), (i_2) jtwo.a());
      if (comp == 0) {
        // There's an equal entry, short-circuit out.
        return true;
      } else if (comp < 0) {
        jone.next();
        continue;
      } else {
        // comp > 0
        jtwo.next();
        continue;
      }
    }
    return false;
  }

  // Merges B into A in a sorted fashion, assuming both to be sorted.
  private static List<i_2> merge(List<i_2> A, List<i_2> B) {
    // An empty side returns the other list itself rather than a copy, so the result may share
    // identity with an argument.
    if (A.isEmpty()) {
      return B;
    }
    if (B.isEmpty()) {
      return A;
    }
    int len_a = A.size();
    int len_I = B.size();
    List<i_2> merged = new ArrayList<>(len_a + len_I);
    ju ja = fj_2.a(A.iterator());
    ju jb = fj_2.a(B.iterator());

    while (ja.hasNext() && jb.hasNext()) {
      // With A [1,3] and B [2,3], the merge yields [1,2,3]; entries that compare equal are kept
      // once, taking A's copy.
      int comp = ENTRY_COMPARATOR.compare((i_2) ja.a(), (i_2) jb.a());
      if (comp < 0) {
        // a < b
        merged.add((i_2) ja.next());
        continue;
      } else if (comp > 0) {
        // a > b
        merged.add((i_2) jb.next());
        continue;
      } else {
        // a == b, the entry is kept once
        merged.add((i_2) ja.next());
        jb.next();
      }
    }
    // At most one iterator still has entries here, and the remaining entries are already sorted,
    // so they are appended in order.
    fj_2.a(merged, ja);
    fj_2.a(merged, jb);
    return merged;
  }

  // Matches the criteria against one clause according to the clause's match mode.
  private static boolean matchesClause(List<i_2> criteria, k clause) {
    o_2 mode = o_2.a(clause.d);
    // A clause with an unrecognised mode value falls back to matching any entry; any mode other
    // than the two handled cases never matches.
    switch ((mode == null ? o_2.TARGET_MATCHES_ANY : mode).ordinal()) {
      case 1:
        return intersects(criteria, clause.c);
      case 2:
        return isSortedSubset(criteria, clause.c);
      default:
        return false;
    }
  }

  // Returns whether this criteria set matches this group
  public static boolean matchesCriteria(List<i_2> criteria, m_2 groups) {
    if (criteria.isEmpty()) {
      return false;
    }
    o_2 mode = o_2.a(groups.d);
    // Here the fallback is the opposite of a clause's: an unrecognised group mode requires every
    // clause to match.
    switch ((mode == null ? o_2.TARGET_MATCHES_ALL : mode).ordinal()) {
      case 1:
        for (k matcher : groups.c) {
          if (matchesClause(criteria, matcher)) {
            return true;
          }
        }
        return false;
      case 2:
        // An empty clause list would otherwise pass the all-match loop vacuously, so an empty
        // group never matches.
        if (groups.c.isEmpty()) {
          return false;
        }
        for (k matcher : groups.c) {
          if (!matchesClause(criteria, matcher)) {
            return false;
          }
        }
        return true;
      default:
        return false;
    }
  }

  /**
   * Like {@link #matchesCriteria(List, m_2)}, but first merges the entries stored for
   * {@code id} into the criteria.
   */
  public final boolean matchesCached(int id, List<i_2> criteria, m_2 groups) {
    // Stored entries are merged in before matching, so they can satisfy clauses the caller's
    // criteria alone would miss.
    List<i_2> ids = cache.c(id);
    if (ids == null) {
      if (criteria.isEmpty()) {
        return false;
      }
      // Unknown id: the criteria are matched as they are.
      return matchesCriteria(criteria, groups);
    }
    return matchesCriteria(merge(ids, criteria), groups);
  }
}
