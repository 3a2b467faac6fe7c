/*
 * Finds the fragment for the top entry of an activity's support back stack. The top entry's name
 * is matched by suffix against each FragmentKind tag, and the matching kind's fragment is looked
 * up by that tag.
 */
package com.google.android.libraries.navigation.internal.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.libraries.navigation.internal.base.Checks;

/**
 * Reads fragments from the back stack of a {@link FragmentActivity}.
 */
public class FragmentStackReader {
  private final FragmentManager fragmentManager;

  public FragmentStackReader(FragmentActivity fragmentActivity) {
    this.fragmentManager = fragmentActivity.getSupportFragmentManager();
  }

  private Fragment findFragmentByKind(FragmentKind fragmentKind) {
    return fragmentManager.findFragmentByTag(fragmentKind.tag);
  }

  /**
   * Counts from the top, where i = 0 is the last entry; with 3 entries, i = 1 reads index 1.
   * Returns null if the stack has i or fewer entries, which includes an empty stack.
   */
  private FragmentManager.BackStackEntry getBackStackEntryFromTop(int i) {
    int backStackEntryCount = this.fragmentManager.getBackStackEntryCount();
    if (backStackEntryCount > i) {
      return this.fragmentManager.getBackStackEntryAt((backStackEntryCount - 1) - i);
    }
    return null;
  }

  private String getTopEntryName(int i) {
    FragmentManager.BackStackEntry backStackEntryFromTop = getBackStackEntryFromTop(0);
    // A missing or unnamed entry gives the empty string, which ends with neither tag, so
    // getCurrentFragment returns null.
    return (backStackEntryFromTop == null || backStackEntryFromTop.getName() == null)
        ? ""
        : Checks.checkNotNull(backStackEntryFromTop.getName());
  }

  /**
   * Returns the fragment whose kind matches the top back stack entry, or null if none matches.
   */
  public final Fragment getCurrentFragment() {
    String topEntryName = getTopEntryName(0);
    // Activity kind is tested first, so a name like "x-activity-fragment" resolves to the fragment
    // tagged "activity-fragment".
    if (topEntryName.endsWith(FragmentKind.ACTIVITY_FRAGMENT.tag)) {
      return findFragmentByKind(FragmentKind.ACTIVITY_FRAGMENT);
    }
    return topEntryName.endsWith(FragmentKind.DIALOG_FRAGMENT.tag)
        ? findFragmentByKind(FragmentKind.DIALOG_FRAGMENT)
        : null;
  }
}
