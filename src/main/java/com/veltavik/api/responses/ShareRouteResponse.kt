package com.veltavik.api.responses

import android.net.Uri
import com.squareup.moshi.JsonClass

/** A shared route's public link. */
@JsonClass(generateAdapter = true)
data class ShareRouteResponse(val shareUrl: Uri)
