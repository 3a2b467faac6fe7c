/*
 * Downscales, rotates and re-encodes images, turns bitmaps into black silhouettes, and loads
 * bitmaps through Coil under a time limit. compressImageStream reads one stream three times
 * through withMark: for EXIF orientation, for bounds only, then for a subsampled decode. It then
 * scales the longest side to 1024 px, applies the rotation and passes the result to
 * compressBitmap, which writeToStream also uses.
 */
package com.veltavik.kit.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import coil.imageLoader
import coil.request.ImageRequest
import com.veltavik.kit.extensions.withMark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.threeten.bp.Duration
import app.result.MarkableInputStream
import java.io.InputStream
import java.io.OutputStream

class BitmapUtils(val context: Context) {

  private val quality = 80

  suspend fun compressImageStream(
    inputStream: InputStream,
    outputStream: OutputStream
  ) = withContext(Dispatchers.IO) {
    val markableStream = MarkableInputStream(inputStream)

    val exif = markableStream.withMark {
      ExifInterface(this)
    }

    val optionsJustBounds = markableStream.withMark {
      BitmapFactory.Options().apply {
        inJustDecodeBounds = true
      }.also { options ->
        BitmapFactory.decodeStream(markableStream, null, options)
      }
    }

    var sampleSize = 1
    val desiredSize = 1024

    var height: Int = optionsJustBounds.outHeight
    var width: Int = optionsJustBounds.outWidth
    // Halves while both sides stay at least 1024 after halving; e.g. 4000x3000 gives sampleSize 2
    // (2000x1500), since a further halving to 1000x750 would fall below.
    while ((width / 2 >= desiredSize) && (height / 2 >= desiredSize)) {
      width /= 2
      height /= 2
      sampleSize *= 2
    }

    // If decoding yields null the block returns early, writing nothing and leaving both streams
    // open.
    val bitmap = markableStream.withMark {
      val options = BitmapFactory.Options().apply {
        inSampleSize = sampleSize
      }
      BitmapFactory.decodeStream(markableStream, null, options)
    } ?: return@withContext

    inputStream.close()
    markableStream.close()

    val max = Math.max(bitmap.width, bitmap.height).toFloat()
    // One factor for both axes keeps the aspect ratio: 2000x1500 gives 1024/2000 = 0.512, so
    // 1024x768; images whose longest side is under 1024 are enlarged.
    val heightFactor = desiredSize / max
    val widthFactor = desiredSize / max
    val scaleMatrix = Matrix().apply {
      postScale(widthFactor, heightFactor)
    }

    // Rotation is posted after the scale, so it turns the already scaled image; other orientation
    // values, such as flips, are left unapplied.
    when (
      exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL,
      )
    ) {
      ExifInterface.ORIENTATION_ROTATE_90 -> scaleMatrix.postRotate(90f)
      ExifInterface.ORIENTATION_ROTATE_180 -> scaleMatrix.postRotate(180f)
      ExifInterface.ORIENTATION_ROTATE_270 -> scaleMatrix.postRotate(270f)
    }

    val scaledBitmap = Bitmap.createBitmap(
      bitmap,
      0, 0,
      bitmap.width, bitmap.height,
      scaleMatrix,
      true
    )

    compressBitmap(scaledBitmap, quality, outputStream)

    bitmap.recycle()
    scaledBitmap.recycle()
  }

  fun createSilhouette(src: Bitmap): Bitmap {
    val bitmap = Bitmap.createBitmap(src.width, src.height, src.config ?: Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val paint = Paint()
    // SRC_IN keeps the source's alpha and replaces its colour with black, so transparent areas
    // stay transparent.
    val filter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)

    paint.colorFilter = filter

    canvas.drawBitmap(src, 0f, 0f, paint)

    return bitmap
  }

  suspend fun writeToStream(
    stream: OutputStream,
    bitmap: Bitmap,
  ) = withContext(Dispatchers.IO) {
    compressBitmap(bitmap, quality, stream)
  }

  private fun compressBitmap(
    bitmap: Bitmap,
    quality: Int,
    stream: OutputStream
  ) {
    // Bitmaps with alpha go to PNG, which ignores the quality value, so transparency survives;
    // others go to lossy JPEG at quality 80.
    if (bitmap.hasAlpha()) {
      bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream)
    } else {
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
  }

  suspend fun getBitmap(
    uri: Uri,
    timeout: Duration,
    resolution: Int? = null,
  ): Bitmap? {
    // withTimeout throws a TimeoutCancellationException once the time passes; a missing drawable,
    // or one that is not a BitmapDrawable, yields null.
    return withTimeout(timeout.toMillis()) {
      val request = ImageRequest.Builder(context).apply {
        data(uri)
        if (resolution != null) {
          size(resolution, resolution)
        }
      }.build()
      val drawable = context.imageLoader
        .execute(request)
        .drawable
      (drawable as? BitmapDrawable)?.bitmap
    }
  }
}
