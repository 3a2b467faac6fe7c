package com.google.android.libraries.navigation.internal.styletables;

/**
 * A {@link GlobalStyleTables.BytesConsumer} that passes received bytes, together with its session,
 * to the style tables.
 */
public final class BufferedBytesSink implements GlobalStyleTables.BytesConsumer {

  private Delivery.Mode mode;
  private GlobalStyleTables tables;
  private Session session;

  public BufferedBytesSink(GlobalStyleTables tables, Session session, Delivery.Mode mode) {
    this.tables = tables;
    this.session = session;
    this.mode = mode;
  }

  @Override
  public void onBytesReceived(byte[] bytes) {
    // Each chunk is forwarded at once under the fixed session and mode; nothing is held between
    // calls.
    tables.processCommonResource(session, bytes, mode);
  }
}
