/*
 * Holds two keyed settings, each built by a1.c_2.b from a string key and a default:
 * DecodeFormat.PREFER_ARGB_8888 and Boolean.FALSE. StreamGifDecoder reads DISABLE_ANIMATION.
 */
package app.gif;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {

    public static final a1.c_2<DecodeFormat> DECODE_FORMAT = a1.c_2.b("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);

    public static final a1.c_2<Boolean> DISABLE_ANIMATION = a1.c_2.b("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
