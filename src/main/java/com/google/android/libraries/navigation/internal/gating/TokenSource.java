/*
 * Supplies the scopes a rule requires; an absent or empty list makes the rule match any request.
 */
package com.google.android.libraries.navigation.internal.gating;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class TokenSource {
  public abstract Optional<ImmutableList<String>> getRequiredScopes();
}
