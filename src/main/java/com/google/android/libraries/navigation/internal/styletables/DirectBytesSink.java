package com.google.android.libraries.navigation.internal.styletables;

/**
 * A {@link GlobalStyleTables.BytesConsumer} that passes received bytes, together with its
 * transaction, to the style tables.
 */
public final class DirectBytesSink implements GlobalStyleTables.BytesConsumer {

  private Delivery.Mode mode;
  private GlobalStyleTables tables;
  private Transaction transaction;

  public DirectBytesSink(GlobalStyleTables tables, Transaction transaction, Delivery.Mode mode) {
    this.tables = tables;
    this.transaction = transaction;
    this.mode = mode;
  }

  @Override
  public void onBytesReceived(byte[] bytes) {
    // Every chunk goes to the transaction and mode fixed at construction; nothing is held between
    // calls.
    tables.processStyleTableResource(transaction, bytes, mode);
  }
}
