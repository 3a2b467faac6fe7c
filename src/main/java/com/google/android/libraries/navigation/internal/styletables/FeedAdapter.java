package com.google.android.libraries.navigation.internal.styletables;

import com.google.android.libraries.navigation.internal.style2.TileUpdate;

final class FeedAdapter implements com.google.android.libraries.navigation.internal.callback.Callback {

  private TileUpdate feed;

  /**
   * Constructs a new {@code FeedAdapter} for the given {@code TileUpdate}.
   *
   * @param feed the wrapped tile update
   */
  public FeedAdapter(TileUpdate feed) {
    // Stores the reference only; the update is not copied or inspected here.
    this.feed = feed;
  }
}
