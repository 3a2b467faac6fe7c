// Stand-in for com.google.android.play:asset-delivery (not served): the service Play binds to
// extract asset packs. Play cannot bind to it here, so it serves nothing.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class AssetPackExtractionService extends Service {
  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
