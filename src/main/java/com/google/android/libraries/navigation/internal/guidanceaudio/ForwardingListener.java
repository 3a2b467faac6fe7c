package com.google.android.libraries.navigation.internal.guidanceaudio;

/**
 * A lambda class used for forwarding listener addition and removals.
 *
 * <p>This class is used by {@link AudioCueCache.FileCue } to forward listener calls to the
 * requester.
 */
final class ForwardingListener implements TtsListenerRegistry {
  private final AudioCueCache.FileCue parent;
  private final TtsListenerRegistry listener;

  public ForwardingListener(AudioCueCache.FileCue parent, TtsListenerRegistry listener) {
    this.parent = parent;
    this.listener = listener;
  }

  @Override
  public final void addListener(Cue cue) {
    // Clearing the delegate makes the next play on the parent register itself again instead of
    // replaying the finished delegate.
    parent.delegate = null;
    // The parent, not the passed cue, is reported, so the requester only ever sees the FileCue.
    listener.addListener(parent);
  }

  @Override
  public final void removeListener(Cue cue) {
    listener.removeListener(parent);
  }
}
