/*
 * Singleton EnumVerifier that accepts a number only when RecordingState.forNumber maps it to a
 * constant, so 0 through 4 pass and every other value fails.
 */
package com.google.android.libraries.navigation.internal.zp;

import com.google.android.libraries.navigation.internal.afo.EnumVerifier;

final class RecordingStateVerifier implements EnumVerifier {
  public static final EnumVerifier VERIFIER = new RecordingStateVerifier();

  private RecordingStateVerifier() {}

  @Override
  public final boolean isValidNumber(int number) {
    return VoiceProtos.VoiceMessage.RecordingState.forNumber(number) != null;
  }
}
