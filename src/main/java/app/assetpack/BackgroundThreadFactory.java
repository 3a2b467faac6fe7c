/*
 * Shared ThreadFactory that names every thread it makes AssetPackBackgroundExecutor and leaves all
 * other settings to the Thread constructor.
 */
package app.assetpack;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {

  public static final BackgroundThreadFactory INSTANCE = new BackgroundThreadFactory();

  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "AssetPackBackgroundExecutor");
  }
}
