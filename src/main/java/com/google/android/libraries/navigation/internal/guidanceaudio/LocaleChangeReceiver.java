/*
 * Pushes the current default locale to the engine's cached and locale-aware audio providers. It
 * does so on every broadcast it receives, whatever the intent.
 */
package com.google.android.libraries.navigation.internal.guidanceaudio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

final class LocaleChangeReceiver extends BroadcastReceiver {
   private final VoiceEngine engine;

   /**
    * Both providers are fetched through VoiceEngine's lazy accessors and get the same locale.
    */
   @Override
   public final void onReceive(Context context, Intent intent) {
      ((CachedAudioProvider)VoiceEngine.getCachedAudioProvider(this.engine).get()).setLocale(Locale.getDefault());
      ((LocaleAwareAudioProvider)VoiceEngine.getLocaleAwareAudioProvider(this.engine).get()).setLocale(Locale.getDefault());
   }

   public LocaleChangeReceiver(VoiceEngine engine) {
      super();
      this.engine = engine;
   }
}
