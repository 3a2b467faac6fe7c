package com.google.android.libraries.navigation.internal.uristorage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Accesses data storage addressed by uris.
 *
 */

public interface UriStorage {

  /**
   * The scheme this storage answers to. DelegatingUriStorage puts the delegate's scheme into every
   * uri it forwards.
   */
  String getScheme();

  void delete(Uri uri) throws IOException;

  boolean exists(Uri uri) throws IOException;

  /**
   * May throw instead of returning when the storage has no file form, as DelegatingUriStorage
   * always does.
   */
  File toFile(Uri uri) throws IOException;

  /** Opens an input stream for reading the data that the {@code uri} refers to. */
  InputStream openInputStream(Uri uri) throws IOException;

  /** Opens an output stream for the data that the {@code uri} refers to for writing. */
  OutputStream openOutputStream(Uri uri) throws IOException;

  void copy(Uri srcUri, Uri dstUri) throws IOException;

}
