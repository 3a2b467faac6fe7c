/*
 * Turns android.resource URIs into bitmap resources in two steps. The DrawableDecoder loads a
 * Drawable for the URI at the requested size. DrawableToBitmapConverter.convert then turns that
 * Drawable into a bitmap resource, using the held BitmapPool and the same width and height.
 * handles limits this to URIs with that scheme.
 */
package app.bitmap;

import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Implements a {@link decoder.ResourceDecoder} that uses a {@link Drawable} as
 * an intermediary.
 *
 */
public final class UriDrawableDecoder implements decoder.ResourceDecoder {
    public final drawable.DrawableDecoder drawableLoader;
    public final pool.BitmapPool bitmapPool;

    /**
     * @param bitmapPool The bitmap pool passed on when converting the loaded
     *                   drawable to a bitmap.
     */
    public UriDrawableDecoder(drawable.DrawableDecoder drawableLoader, pool.BitmapPool bitmapPool) {
        this.drawableLoader = drawableLoader;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public final resource.Resource decode(
        @NonNull Object source, int width, int height, @NonNull decoder.DecodeOptions options) throws IOException {

        Uri uri = (Uri) source;
        resource.Resource<Drawable> dResource = drawableLoader.decode(uri, width, height, options);
        // When the drawable decoder returns null, that null is passed through as the result
        // instead of being converted.
        return dResource == null ? null :
            DrawableToBitmapConverter.convert(bitmapPool, (Drawable) dResource.get(), width, height);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull decoder.DecodeOptions options) throws IOException {
        Uri uri = (Uri) source;
        // The comparison starts from the constant, so a URI with no scheme returns false instead
        // of throwing.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme());
    }
}
