/*
 * Picks which AssetPackService a_7 returns. If LocalTestingConfig.getLocalTestingDir gives null
 * (no meta-data, no key, or the package lookup fails), it returns serviceProvider's result;
 * otherwise it returns localTestingProvider's. Both providers first go through td.d0_2.c, but the
 * ternary calls a_7 on the chosen one only.
 */
package app.assetpack;

import android.content.Context;

public final class LocalTestingAwareFactory implements td.e0_2 {

  public final td.e0_2<Context> contextProvider;

  public final td.e0_2<com.google.android.play.core.assetpacks.a_2> serviceProvider;

  public final td.e0_2<PackFileManager> localTestingProvider;

  public LocalTestingAwareFactory(
      td.e0_2<Context> contextProvider,
      td.e0_2<com.google.android.play.core.assetpacks.a_2> serviceProvider,
      td.e0_2<PackFileManager> localTestingProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.localTestingProvider = localTestingProvider;
  }

  @Override
  public final Object a_7() {
    // contextProvider must really be a ContextProvider; any other td.e0_2 here fails with
    // ClassCastException.
    Context context = ((ContextProvider) this.contextProvider).a_7();
    td.b0_2 serviceProvider = td.d0_2.c(this.serviceProvider);
    td.b0_2 localTestingProvider = td.d0_2.c(this.localTestingProvider);
    // Use the local testing implementation only when a local testing directory is configured
    AssetPackService service =
        (AssetPackService)
            (LocalTestingConfig.getLocalTestingDir(context) == null
                ? serviceProvider.a_7()
                : localTestingProvider.a_7());
    td.r_2.e(service);
    return service;
  }
}
