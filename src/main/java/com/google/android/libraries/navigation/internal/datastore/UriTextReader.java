package com.google.android.libraries.navigation.internal.datastore;

import android.net.Uri;

import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.base.RouteAction;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureTransformer;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.hash.HashFunction;
import com.google.android.libraries.navigation.internal.hash.HashFunctions;
import com.google.android.libraries.navigation.internal.source.StringSource;

/**
 * Derives a hashed string for a uri from the uri and a string supplied asynchronously.
 *
 */

final class UriTextReader {

  private final StringSource source;

  private final HashFunction reader;

  private UriTextReader(StringSource source, HashFunction reader) {
    this.source = source;
    this.reader = reader;
  }

  /** Creates a new uri text reader using the given string source. */
  public static UriTextReader of(StringSource source) {
    // Every reader uses the same default hash function, so equal input gives equal text across
    // readers.
    HashFunction reader = HashFunctions.DEFAULT;
    return new UriTextReader(source, reader);
  }

  /** Returns the hash of the given uri joined with the string of the source. */
  public final ListenableFuture<String> readText(Uri uri) {
    // Completes when the source's string does. Because the direct executor is used, the hash is
    // computed on the thread that completes the source.
    return FutureTransformer.transform(
        source.get(),
        new Function2<String, String>() {
          @Override
          public String apply(String desc) {
            // The uri and the string are joined with no separator, so uri "a/b" with "c" hashes
            // the same as "a/" with "bc". A null uri contributes "null".
            return reader.hashString(String.valueOf(uri) + desc, RouteAction.UTF_8).toString();
          }
        },
        DirectExecutor.INSTANCE);
  }
}
