/*
 * Accepts only http and https Uris and turns each into a GlideUrl built from the Uri's full
 * string. Fetching, keys and caching are then left to the GlideUrl loader it wraps. The factory
 * looks that loader up in Glide's registry when build is called.
 */
package model.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads http and https {@link Uri}s by passing them on to a loader for {@link GlideUrl}s.
 */
public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Compared case-sensitively, so a Uri whose scheme is written as HTTPS is not handled.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                      @NonNull com.bumptech.glide.load.Options options) {
    GlideUrl glideUrl = new GlideUrl(uri.toString());
    // Returns whatever the wrapped loader returns, including null if it declines the GlideUrl.
    return urlLoader.buildLoadData(glideUrl, width, height, options);
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  /** Factory for loading {@link InputStream}s from http/https {@link android.net.Uri}s. */
  public static final class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    @NonNull
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Resolves the GlideUrl-to-InputStream loader at build time, so the loader registered for
      // that pair is the one used.
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
