package com.google.android.apps.gmm.util.webimageview

/** QualifiedUrl implementation for FIFE URLs. */
internal data class FifeQualifiedUrl(
  override val url: String,
  val qualityOverride: QualityBucket?
) : QualifiedUrl
