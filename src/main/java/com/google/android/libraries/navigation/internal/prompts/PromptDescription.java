/*
 * Final class whose only member overrides toString.
 */
package com.google.android.libraries.navigation.internal.prompts;

public final class PromptDescription {

  @Override
  public final String toString() {
    throw new NoSuchMethodError();
  }
}
