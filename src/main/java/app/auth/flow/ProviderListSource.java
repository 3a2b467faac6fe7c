package app.auth.flow;

import androidx.annotation.Nullable;

import java.util.List;

/** Interface abstraction of the provider list source. */
public interface ProviderListSource {
  /** Returns the list of providers, or {@code null}. */
  @Nullable
  List<String> getProviders();
}
