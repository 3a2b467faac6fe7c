package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.afo.cf_2;

import java.util.Objects;

/**
 * Holds config parameter, associated with the given account.
 *
 * @param <T> is the parameter type.
 */
final class AccountParameter<T extends cf_2> extends NavigationContext.Key<T> {
  private final String accountId;
  private final T parameter;

  /**
   * Creates AccountParameter.
   *
   * @param accountId is the account id.
   * @param parameter is the config parameter.
   */
  public AccountParameter(String accountId, T parameter) {
    // Both fields are required because equals and hashCode read them without null checks.
    Objects.requireNonNull(accountId, "Null accountId");
    this.accountId = accountId;
    Objects.requireNonNull(parameter, "Null parameter");
    this.parameter = parameter;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any key with an equal key string and value counts as equal, not only another
    // AccountParameter.
    if (o instanceof NavigationContext.Key) {
      NavigationContext.Key<?> other = (NavigationContext.Key<?>) o;
      if (accountId.equals(other.getKey()) && parameter.equals(other.getValue())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The account hash is mixed with a constant and multiplied before the parameter hash is
    // combined, so swapping the two fields gives a different hash.
    return (accountId.hashCode() ^ 0xf4243) * 1000003 ^ parameter.hashCode();
  }

  @Override
  public final String toString() {
    return "ParameterWithAccountId{accountId=" + accountId + ", parameter=" + String.valueOf(parameter)
        + "}";
  }

  /**
   * Returns the config parameter.
   */
  @Override
  public final T getValue() {
    return parameter;
  }

  /**
   * Returns the account id.
   */
  @Override
  public final String getKey() {
    return accountId;
  }
}
