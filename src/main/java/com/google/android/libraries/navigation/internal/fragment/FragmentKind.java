package com.google.android.libraries.navigation.internal.fragment;

/**
 * Kinds of fragments on the back stack, identified by their tag.
 */
public enum FragmentKind {
  ACTIVITY_FRAGMENT("activity-fragment"),
  DIALOG_FRAGMENT("dialog-fragment");

  /**
   * Used for fragment lookup and matched as the suffix of back stack entry names.
   */
  public final String tag;

  FragmentKind(String str) {
    this.tag = str;
  }
}
