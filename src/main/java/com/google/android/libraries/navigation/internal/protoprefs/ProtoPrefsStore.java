/*
 * Persists serialized protocol messages in SharedPreferences as Base64 text, one value per key,
 * behind a leading version byte. Each write prepends version 1 and commits synchronously, and each
 * read decodes the text, checks that byte and parses the rest with an empty extension registry.
 * Every operation first requires a background thread and then an unlocked user, and returns null
 * or false while the user is locked.
 */
package com.google.android.libraries.navigation.internal.protoprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.directboot.DirectBootUtils;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.message.ClientInfoSource;
import com.google.android.libraries.navigation.internal.message.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.message.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.message.ProtoType;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;

public final class ProtoPrefsStore {
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/yg/b");
  private final Context context;
  private final Provider<SharedPreferences> preferences;

  public ProtoPrefsStore(Context context, Provider<SharedPreferences> preferences) {
    this.context = context;
    this.preferences = preferences;
  }

  private final byte[] readBytes(String key) {
    ThreadChecks.ensureBackgroundThread();
    if (!DirectBootUtils.isUserUnlocked(context)) {
      return null;
    }
    // A missing key yields the empty string, which decodes to an empty array that readMessage
    // rejects.
    String raw = preferences.get().getString(key, "");
    // Flag 0 is Base64.DEFAULT, the same flag writeRaw encodes with.
    return Base64.decode(raw, 0);
  }

  public final boolean remove4(String key) {
    ThreadChecks.ensureBackgroundThread();
    if (!DirectBootUtils.isUserUnlocked(context)) {
      return false;
    } else {
      // commit() writes synchronously and its result reports whether the removal was stored.
      return this.preferences.get().edit().remove(key).commit();
    }
  }

  private final boolean writeRaw(final String key,
      final byte version,
      byte[] data) {
    ThreadChecks.ensureBackgroundThread();
    if (!DirectBootUtils.isUserUnlocked(this.context)) {
      return false;
    } else {
      // The array holds the version byte and then the payload; for payload 0x08 0x01 it is 0x01
      // 0x08 0x01, which encodes to text starting AQgB.
      byte[] prefixed = new byte[data.length + 1];
      byte[] header = new byte[1];
      header[0] = (byte) version;
      System.arraycopy(header, 0, prefixed, 0, 1);
      System.arraycopy(data, 0, prefixed, 1, data.length);
      return preferences.get().edit().putString(key,
                     Base64.encodeToString(prefixed, 0)).commit();
    }
  }

  public final <T extends ClientInfoSource> T readMessage(String key, ProtoType<T> protoType) {
    byte[] rawBytes = this.readBytes(key);
    // Null means the user is locked, empty means absent or blank, and any first byte other than 1
    // is an unknown version; all three read as no message.
    if ((rawBytes == null) || (rawBytes.length == 0) || (rawBytes[0] != (byte) 1)) {
      return null;
    } else {
      try {
        // Offset 1 and length minus 1 skip the version byte; malformed bytes give null instead of
        // an exception.
        return protoType.parse(rawBytes, 1, rawBytes.length - 1, ExtensionRegistry.empty());
      } catch (InvalidProtocolBufferException e) {
        return null;
      }
    }
  }

  public final <T extends ClientInfoSource> boolean write(String key, T message) {
    return writeRaw(key, (byte) 1, Checks.checkNotNull(message).toByteArray());
  }

}
