package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.abh.ba_2;

import java.util.Map;

/** Provides CustomTimestamps to enrich the logged client startup metrics. */
public interface CustomTimestampProvider {
  /**
   * Keys are timing ids and values absolute timestamps; absent means none.
   */
  ba_2<at<Map<Integer, Long>>> getCustomTimestamps();
}
