/*
 * Immutable StartupConfigurations holding enablement and the two optional providers, each assigned
 * once in the constructor without null checks. equals, hashCode and toString use exactly those
 * three fields in the same order. A null enablement passed here directly would make equals and
 * hashCode throw NullPointerException.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.battery.BatteryEnablement;

final class StartupConfigurationsValue extends StartupConfigurations {
  private final BatteryEnablement enablement;
  private final at<MetricExtensionProvider> metricExtensionProvider;
  private final at<CustomTimestampProvider> customTimestampProvider;

  public StartupConfigurationsValue(
      BatteryEnablement enablement,
      at<MetricExtensionProvider> metricExtensionProvider,
      at<CustomTimestampProvider> customTimestampProvider) {
    this.enablement = enablement;
    this.metricExtensionProvider = metricExtensionProvider;
    this.customTimestampProvider = customTimestampProvider;
  }

  /**
   * Equal to any StartupConfigurations whose three getters return equal values, not only to this
   * class. The comparison goes through the other object's getters.
   */
  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof StartupConfigurations) {
      StartupConfigurations that = (StartupConfigurations) object;
      if (this.enablement.equals(that.getEnablement())
          && this.metricExtensionProvider.equals(that.getMetricExtensionProvider())
          && this.customTimestampProvider.equals(that.getCustomTimestampProvider())) {
        return true;
      }
    }

    return false;
  }

  /**
   * Folds the three field hashes with XOR and multiplication by 1000003, letting int overflow
   * wrap. Instances of this class that are equal have equal fields and so equal hashes.
   */
  @Override
  public final int hashCode() {
    return (((this.enablement.hashCode() ^ 1000003)
                    * 1000003
                ^ this.metricExtensionProvider.hashCode())
            * 1000003
        ^ this.customTimestampProvider.hashCode());
  }

  /**
   * String.valueOf prints null fields as the text null instead of throwing.
   */
  @Override
  public final String toString() {
    String enablementText = String.valueOf(this.enablement);
    String metricExtensionProviderText = String.valueOf(this.metricExtensionProvider);
    String customTimestampProviderText = String.valueOf(this.customTimestampProvider);
    return "StartupConfigurations{enablement=" + enablementText + ", metricExtensionProvider="
        + metricExtensionProviderText + ", customTimestampProvider=" + customTimestampProviderText + "}";
  }

  @Override
  public final BatteryEnablement getEnablement() {
    return this.enablement;
  }

  @Override
  public final at<CustomTimestampProvider> getCustomTimestampProvider() {
    return this.customTimestampProvider;
  }

  @Override
  public final at<MetricExtensionProvider> getMetricExtensionProvider() {
    return this.metricExtensionProvider;
  }
}
