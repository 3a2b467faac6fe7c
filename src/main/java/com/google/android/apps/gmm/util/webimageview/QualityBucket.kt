package com.google.android.apps.gmm.util.webimageview

/**
 * Image quality levels; [qualityBucket] is the value applied to the FIFE options.
 */
internal enum class QualityBucket(val qualityBucket: Int) {
  /**
   * Lower numbers mean higher quality: BEST is 0 and LOW is 3.
   */
  BEST(0),
  GOOD(1),
  LOWER(2),
  LOW(3)
}
