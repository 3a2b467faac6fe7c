package com.google.android.libraries.navigation.internal.icon;

import java.io.IOException;

/** Interface for fetching the raw bytes from a url. */
public interface ByteFetcher {
  /**
   * Fetch the bytes in the url.
   */
  byte[] fetch(String name) throws IOException;
}
