/*
 * One provider's value goes to whichever one-argument constructor the id picks; only ids 1 and 8
 * are handled, and every other id throws AssertionError from get().
 */
package app.di5;

import android.content.Context;

import app.factory2.SearchResultMapper;

import com.veltavik.kit.utils.BitmapUtils;

import javax.inject.Provider;

/**
 * One provider class serving several bindings; the id fixed at construction picks which object
 * get() builds from the provider, and each call builds a new one.
 */
public final class ConverterFactory implements dagger.internal.Factory {
  public final Provider provider;
  public final int id;

  public ConverterFactory(Provider provider, int id) {
    this.provider = provider;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 1:
        return new SearchResultMapper(ProviderValues.get(provider));
      case 8:
        // Here the provider's value is cast straight to Context, so a value of another type fails
        // with ClassCastException.
        return new BitmapUtils((Context) provider.get());
      default:
        throw new AssertionError(id);
    }
  }
}
