package com.google.android.libraries.navigation.internal.uristorage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Converts UriStorage URIs to File objects where the storage supports it.
 *
 */

public final class UriFiles {

  /** The given uri storage does not support conversion to File, so this always throws. */
  public static File uriToFile(UriStorage storage, Uri uri) throws IOException {
    // Always throws, whatever the storage or uri. The message names the storage scheme and the
    // uri, and a null uri appears as null.
    throw new com.google.android.libraries.navigation.internal.storageerrors.UnsupportedStorageOperationException(
        "Cannot convert uri to file " + storage.getScheme() + " " + String.valueOf(uri));
  }
}
