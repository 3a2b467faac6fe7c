package model.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

/**
 * Loads data from {@link Uri}s for {@link String}s that contain either file paths or
 * {@code Uri} {@code String}s.
 *
 * @param <Data> The type of data that will be loaded (ie {@link InputStream} or {@link
 *               android.os.ParcelFileDescriptor}).
 */
public final class StringUriLoader<Data> implements ModelLoader<String, Data> {
  public final ModelLoader<Uri, Data> uriLoader;

  public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
                                      @NonNull com.bumptech.glide.load.Options options) {
    // uri stays null for a null or empty model, so those strings end in a null result instead of
    // an exception.
    Uri uri = null;
    if (!TextUtils.isEmpty(model)) {
      if (model.charAt(0) == '/') {
        uri = Uri.fromFile(new File(model));
      } else {
        uri = Uri.parse(model);
        final String scheme = uri.getScheme();
        // A string with no scheme, such as "images/a.jpg", is taken as a file path built from the
        // whole string.
        if (scheme == null) {
          uri = Uri.fromFile(new File(model));
        }
      }
    }
    // Returns null when there is no Uri or the wrapped loader rejects its scheme. Since handles()
    // accepts every string, this is the only place a string is turned down.
    return uri != null && uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height,
        options) : null;
  }

  /**
   * This loader handles all strings; {@link #buildLoadData(String, int, int, com.bumptech.glide.load.Options)}
   * returns null for strings that the {@link Uri} loader can't handle.
   */
  @Override
  public boolean handles(@NonNull String model) {
    return true;
  }

  /**
   * A factory for loading {@link InputStream}s from {@link Uri}s represented as {@link String}s.
   */
  public static final class StreamFactory implements ModelLoaderFactory<String, InputStream> {

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // The Uri loader for InputStream is whatever the multi factory builds, so the accepted
      // schemes depend on that loader.
      return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * A factory for loading {@link ParcelFileDescriptor}s from {@link Uri}s represented as {@link
   * String}s.
   */
  public static final class ParcelFileDescriptorFactory implements
      ModelLoaderFactory<String, ParcelFileDescriptor> {

    @NonNull
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * A factory for loading {@link AssetFileDescriptor}s from {@link Uri}s represented as {@link
   * String}s.
   */
  public static final class AssetFileDescriptorFactory implements
      ModelLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
