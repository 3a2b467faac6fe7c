/*
 * Turns an image URL into a QualifiedUrl. Non-FIFE URLs are logged and wrapped unchanged in
 * FullyQualifiedUrl. FIFE URLs get the requested width and height, then an optional quality bucket
 * and a crop or stretch mode, and are rebuilt with those options. The quality bucket comes from
 * the device's quality level but is written into the URL only when data saver is on. The chosen
 * bucket is still stored on the result, and isDegradedUrl reads it from there.
 */
package com.google.android.apps.gmm.util.webimageview

import android.widget.ImageView.ScaleType
import com.google.android.libraries.navigation.internal.features.NavigationContext
import com.google.android.libraries.navigation.internal.imageurl.FifeUrlUtil
import com.google.android.libraries.navigation.internal.logging.LogSites
import com.google.android.libraries.navigation.internal.logging.Logger2
import com.google.android.libraries.navigation.internal.navconfig2.SegmentBase
import com.google.android.libraries.navigation.internal.flags3.ClientFactory

/** A safe implementation of [BaseWebImageView.UrlTransform] for FIFE URLs. */
object SafeFifeUrlQualifier : BaseWebImageView.UrlTransform {

  private val logger = Logger2.forEnclosingClass()

  @JvmStatic
  fun qualifyUrl(
    gmmSettings: ClientFactory,
    clientParameters: NavigationContext,
    url: String,
    width: Int,
    height: Int,
    scaleType: ScaleType?
  ): QualifiedUrl {
    if (!FifeUrlUtil.isFifeUrl(url)) {
      Logger2.loggingApi
        .withInjectedLogSite(
          LogSites.injectedLogSite(
            "com/google/android/apps/gmm/util/webimageview/SafeFifeUrlQualifier",
            "qualifyUrl",
            92,
            "SafeFifeUrlQualifier.kt"
          )
        )
        .log("%s is not a FIFE url, returning as is.", url)
      return FullyQualifiedUrl(url)
    }

    val fifeOptions = FifeUrls.getImageUrlOptions(url).setWidth(width, false).setHeight(height, false)

    // Apply quality override
    val deviceInfo = clientParameters.getDeviceInfo()
    // A number that forNumber does not recognise gives null, which falls back to BEST_QUALITY and
    // so to QualityBucket.BEST.
    val qualityLevel =
      SegmentBase.QualityLevel.forNumber(deviceInfo.qualityLevel) ?: SegmentBase.QualityLevel.BEST_QUALITY
    val dataSaverIsEnabled = deviceInfo.enabled
    // Any other enum constant maps to null, so the URL gets no quality bucket.
    val qualityOverride =
      when (qualityLevel) {
        SegmentBase.QualityLevel.BEST_QUALITY -> QualityBucket.BEST
        SegmentBase.QualityLevel.GOOD_QUALITY -> QualityBucket.GOOD
        SegmentBase.QualityLevel.LOWER_QUALITY -> QualityBucket.LOWER
        SegmentBase.QualityLevel.LOW_QUALITY -> QualityBucket.LOW
        else -> null
      }
    // For example, level LOWER with data saver off leaves the URL without a quality bucket, but
    // the result still carries LOWER.
    if (dataSaverIsEnabled && qualityOverride != null) {
      fifeOptions.setQualityBucket(qualityOverride.qualityBucket, false)
    }

    // CENTER and CENTER_CROP both turn on auto-crop and FIT_XY turns on auto-stretch. A null or
    // any other scale type adds neither.
    when (scaleType) {
      ScaleType.CENTER,
      ScaleType.CENTER_CROP -> {
        fifeOptions.setAutoCrop(true /* autoCrop */, false)
      }
      ScaleType.FIT_XY -> {
        fifeOptions.setAutoStretch(true /* autoStretch */, false)
      }
      else -> {}
    }

    // qualityOverride is passed here even when it was not applied, so isDegradedUrl reflects the
    // device level and not the URL text.
    return FifeQualifiedUrl(FifeUrls.setImageUrlOptions(fifeOptions, url), qualityOverride)
  }

  /**
   * This is overridden to satisfy the [BaseWebImageView.UrlTransform] interface. Please call
   * [qualifyUrl] instead.
   */
  override fun transform(
    url: String?,
    desiredWidthPx: Int,
    desiredHeightPx: Int,
    scaleType: ScaleType?,
  ): String {
    throw UnsupportedOperationException()
  }
}
