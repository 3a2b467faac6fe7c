package com.google.android.libraries.navigation.internal.labels2;

/** Helper class for comparing labels. */
public final class LabelMatcher {
  /** Checks that two label features belong to the same feature but have different index pairs. */
  public static boolean matches(LabelFeature a, LabelFeature b) {
    // Both sides must have an index pair and a feature key. A match is an equal key, or an equal
    // nonzero fprint, while the index pairs differ; for example, fprints 7 and 7 with pairs (1,2)
    // and (1,3) match.
    return hasIdentity(a) && hasIdentity(b)
        && (a.getFeatureKey().equals(b.getFeatureKey())
            || (a.getFprint() != 0 && a.getFprint() == b.getFprint()))
        && !a.getIndexPair().equals(b.getIndexPair());
  }

  private static boolean hasIdentity(LabelFeature feature) {
    return feature.getIndexPair().isPresent() && feature.getFeatureKey().isPresent();
  }
}
