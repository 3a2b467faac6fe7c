package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.diagnostics.MetricExtensionProto;

/** Provides MetricExtensions to enrich the logged client startup metrics. */
public interface MetricExtensionProvider {
  /**
   * Completes with absent when no extension applies.
   */
  ba_2<at<MetricExtensionProto.MetricExtension>> getMetricExtensions();
}
