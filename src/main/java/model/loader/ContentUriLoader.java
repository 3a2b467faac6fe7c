/*
 * Lets Glide load file, android.resource and content Uris by pairing one generic loader with
 * pluggable fetcher factories. When Glide calls build on a nested factory, it creates a loader
 * that holds that factory as its opener. The loader accepts a Uri only if its scheme is in
 * SCHEMES. It then asks the opener for a fetcher that reads the Uri through the factory's
 * ContentResolver as a ParcelFileDescriptor, AssetFileDescriptor or InputStream. The three
 * factories differ only in that data type and fetcher.
 */
package model.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads data for file, android.resource and content {@link Uri}s.
 *
 * @param <Data> The type of data that this loader will load.
 */
public final class ContentUriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Matched exactly and case-sensitively against Uri.getScheme(). A Uri with no scheme gives null,
   * which the set does not contain, so handles() returns false for it.
   */
  public static final Set<String> SCHEMES = Collections.unmodifiableSet(
      new HashSet<>(
          Arrays.asList(
              ContentResolver.SCHEME_FILE,
              ContentResolver.SCHEME_ANDROID_RESOURCE,
              ContentResolver.SCHEME_CONTENT)));

  public final UriFetcherFactory<Data> opener;

  /**
   * Supplies the fetcher for one Uri; buildLoadData calls it once per load request.
   */
  public interface UriFetcherFactory<Data> {
    DataFetcher<Data> buildFetcher(Uri uri);
  }

  public ContentUriLoader(UriFetcherFactory<Data> opener) {
    this.opener = opener;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull com.bumptech.glide.load.Options options) {
    // The cache key is the Uri alone, so width, height and options never change it, and the same
    // Uri at two sizes shares one source key.
    return new LoadData<>(new com.bumptech.glide.signature.ObjectKey(uri),
            opener.buildFetcher(uri));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return SCHEMES.contains(uri.getScheme());
  }

  public static final class ContentResolverParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver resolver;

    public ContentResolverParcelFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // The multi-factory is not used, because this factory is its own fetcher source.
      return new ContentUriLoader<>(this);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(resolver, uri);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final class ContentResolverAssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public ContentResolverAssetFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ContentUriLoader<>(this);
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      // Each call makes a new fetcher, and all of them share the one resolver.
      return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(resolver, uri);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final class ContentResolverStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
      UriFetcherFactory<InputStream> {
    public final ContentResolver resolver;

    public ContentResolverStreamFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new ContentUriLoader<>(this);
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.StreamLocalUriFetcher(resolver, uri);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
