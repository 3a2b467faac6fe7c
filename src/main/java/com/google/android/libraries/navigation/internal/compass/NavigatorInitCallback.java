/*
 * The terms-check callback that NavigatorProvider passes to TermsChecker. Its public fields let
 * ErrorReportRunnable reach the provider and environment.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.environment.NavEnvironment;

final class NavigatorInitCallback implements TermsCheckCallback {

  public final NavigatorProvider provider;
  public final NavEnvironment environment;

  public NavigatorInitCallback(NavigatorProvider navigatorProvider, NavEnvironment environment) {
    this.provider = navigatorProvider;
    this.environment = environment;
  }

  /**
   * Every result, including 0 for success, is moved onto the provider's background executor, so
   * navigator creation never runs on the checker's thread.
   */
  @Override
  public final void onError(@NavigationApi.ErrorCode int code) {
    NavigatorProvider.getBackgroundExecutor(this.provider)
        .execute(new ErrorReportRunnable(this, code));
  }
}
