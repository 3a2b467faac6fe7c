/*
 * Gives the manifest's local_testing_dir value on each a_7 call by getting the Context and calling
 * LocalTestingConfig.getLocalTestingDir; null means the setting is absent.
 */
package app.assetpack;

import android.content.Context;
import androidx.annotation.Nullable;

public final class LocalTestingConfigProvider implements td.e0_2 {

  /**
   * Provider supplying the context used to read the meta-data.
   */
  public final td.e0_2<Context> contextProvider;

  public LocalTestingConfigProvider(td.e0_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public final Object a_7() {
    Context context = ((ContextProvider) this.contextProvider).a_7();
    return LocalTestingConfig.getLocalTestingDir(context);
  }
}
