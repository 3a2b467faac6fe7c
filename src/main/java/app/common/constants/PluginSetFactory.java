/*
 * Builds the Analytics instance from the provided plugin set, a throttler and the tag set held
 * statically by ProviderTags. Both providers are resolved before the null checks, so a null from
 * either stops construction with an exception naming that parameter.
 */
package app.common.constants;

import analytics.Analytics;
import analytics.AnalyticsPlugin;
import analytics.Throttler;
import app.analytics.events.ProviderTags;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PluginSetFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Set<AnalyticsPlugin>> plugins;
  public final javax.inject.Provider<Throttler> throttler;

  public PluginSetFactory(javax.inject.Provider<Set<AnalyticsPlugin>> plugins,
      javax.inject.Provider<Throttler> throttler) {
    this.plugins = plugins;
    this.throttler = throttler;
  }

  @Override
  public final Object get() {
    Set<AnalyticsPlugin> pluginSet = plugins.get();
    Throttler throttlerInstance = throttler.get();
    Intrinsics.checkNotNullParameter(pluginSet, "plugins");
    Intrinsics.checkNotNullParameter(throttlerInstance, "throttler");
    // Reading the instance makes sure the tags holder is initialized.
    ProviderTags providerTags = ProviderTags.INSTANCE;
    // Every Analytics built here receives the same static set object read from ProviderTags.
    LinkedHashSet tags = ProviderTags.tags;
    return new Analytics(pluginSet, throttlerInstance, tags);
  }
}
