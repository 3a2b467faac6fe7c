/*
 * Abstract view of a pack by name, version code and location; the name and location may be null.
 */
package app.assetpack;

import androidx.annotation.Nullable;

public abstract class PackInfo {
  @Nullable
  public abstract String getName();

  public abstract int getVersionCode();

  @Nullable
  public abstract String getLocation();
}
