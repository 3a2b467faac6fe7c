package app.auth.flow;

import android.app.Activity;

import androidx.annotation.NonNull;

/** Launches a sign in flow from the given activity. */
public abstract class SignInLauncher {
  /**
   * Subclasses start the sign in flow with the given activity as the context.
   */
  public abstract void launch(@NonNull Activity activity);
}
