/*
 * Forwards each storage operation to the storage returned by getDelegate, after rewriting each
 * uri's scheme to the delegate's scheme; subclasses supply getDelegate and their own scheme.
 */
package com.google.android.libraries.navigation.internal.uristorage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class maps requests from UriStorages using a certain scheme to a delegate storage with a
 * different scheme.
 *
 */

public abstract class DelegatingUriStorage implements UriStorage {

  public abstract UriStorage getDelegate();

  public Uri toDelegateUri(Uri uri) throws IOException {
    return uri.buildUpon().scheme(getDelegate().getScheme()).build();
  }

  @Override
  public File toFile(Uri uri) {
    try
    {
      // uriToFile always throws, so this never returns a file; sneakyThrow rethrows that exception
      // even though this override declares no checked exception.
      return UriFiles.uriToFile(this, uri);
    }
    catch (Throwable serr)
    {
      throw sneakyThrow(serr);
    }
  }

  @Override
  public final void delete(Uri uri) throws IOException {
    getDelegate().delete(toDelegateUri(uri));
  }

  @Override
  public InputStream openInputStream(Uri uri) throws IOException {
    return getDelegate().openInputStream(toDelegateUri(uri));
  }

  @Override
  public final OutputStream openOutputStream(Uri uri) throws IOException {
    return getDelegate().openOutputStream(toDelegateUri(uri));
  }

  @Override
  public boolean exists(Uri uri) throws IOException {
    return getDelegate().exists(toDelegateUri(uri));
  }

  @Override
  public final void copy(Uri srcUri, Uri dstUri) throws IOException {
    getDelegate().copy(toDelegateUri(srcUri), toDelegateUri(dstUri));
  }

  /** Rethrows the given throwable without declaring it as checked. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
