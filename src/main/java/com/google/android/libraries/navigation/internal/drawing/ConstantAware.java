package com.google.android.libraries.navigation.internal.drawing;

/** Interface allowing a class-extensions based detection of constants. */
public interface ConstantAware {
  /**
   * Whether the value counts as true. ConstantChecks asks this before its ConfigValue rule.
   */
  boolean isTrue();
}
