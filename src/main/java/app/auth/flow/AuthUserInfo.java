/*
 * Gives read access to a provider id, which is declared non-null, and to an optional email and
 * display name.
 */
package app.auth.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Interface representing auth user info. */
public interface AuthUserInfo {
  @NonNull
  String getProviderId();

  @Nullable
  String getEmail();

  @Nullable
  String getDisplayName();
}
