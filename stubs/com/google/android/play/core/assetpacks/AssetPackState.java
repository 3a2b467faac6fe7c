// Stand-in for com.google.android.play:asset-delivery (not served): the public state of one asset
// pack as Play reports it.
package com.google.android.play.core.assetpacks;

import androidx.annotation.NonNull;

public abstract class AssetPackState {
  @NonNull
  public abstract String name();

  public abstract int status();

  public abstract int errorCode();

  public abstract long bytesDownloaded();

  public abstract long totalBytesToDownload();

  public abstract int transferProgressPercentage();

  public abstract int updateAvailability();
}
