package com.google.android.libraries.navigation.internal.uristorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An endpoint that provides streams for access to the data for a single entity.
 *
 */

public interface StreamEndpoint {

  /**
   * Returns the name of the entity represented by this endpoint.
   */
  String getName();

  /**
   * Returns a user friendly name for the entity represented by this endpoint.
   */
  String getDisplayName();

  /**
   * Returns an input stream to read data that the endpoint references.
   */
  InputStream openInputStream() throws IOException;

  /**
   * Returns an output stream to write into the entity referenced by this endpoint.
   */
  OutputStream openOutputStream() throws IOException;
}
