package com.google.android.libraries.navigation.internal.ic;

/** Kind of offline instance. */
public enum c_2 {
  /**
   * Declaration order sets each constant's ordinal, so reordering changes ordinal() and compareTo
   * results.
   */
  DISABLED,
  SINGLE_OWNER,
  MULTI_OWNER,
  INCOGNITO_DISABLED,
  INCOGNITO_SHARING_WITH_PRE_INCOGNITO
}
