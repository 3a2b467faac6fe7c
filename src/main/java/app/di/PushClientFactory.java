/*
 * Dagger factory that builds a new IntercomPushClient on each get call, with Holder keeping one
 * shared factory instance.
 */
package app.di;

import dagger.internal.Factory;

import io.intercom.android.sdk.push.IntercomPushClient;

public final class PushClientFactory implements Factory {

  @Override
  public Object get() {
    return new IntercomPushClient();
  }

  public static final class Holder {
    public static final PushClientFactory instance = new PushClientFactory();
  }
}
