/*
 * Shared ThreadFactory that names every thread it creates UpdateListenerExecutor and leaves all
 * other settings to the Thread constructor.
 */
package app.assetpack;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {

  public static final UpdateListenerThreadFactory INSTANCE = new UpdateListenerThreadFactory();

  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "UpdateListenerExecutor");
  }
}
