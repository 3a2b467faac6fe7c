/*
 * Holds a provider id, which may be null, and a map of parameters, both as public mutable fields
 * set by the constructor.
 */
package app.auth.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/** Data class representing provider data. */
public final class ProviderData {
  @Nullable public String providerId;
  public Map<String, Object> params;

  public ProviderData(@Nullable String providerId, @NonNull Map<String, Object> params) {
    this.providerId = providerId;
    this.params = params;
  }
}
