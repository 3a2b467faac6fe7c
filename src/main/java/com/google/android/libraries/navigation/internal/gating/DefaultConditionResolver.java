/*
 * Resolves a checkbox condition to a gate by its enum ordinal. Listed ordinals map straight to the
 * constant gates. Ordinal 3 maps either to an always-on gate for signed-in users holding a
 * matching account or to the shared CheckboxGate, and every other ordinal goes to a rule lookup.
 * The constructor builds rule buckets once, for conditions CheckboxSettings.appliesTo accepts,
 * indexed by each condition's index field and each starting with an empty rule list. findGate
 * picks the first rule whose token source's scopes admit the request; an unmatched lookup falls
 * back to the always-false gate.
 */
package com.google.android.libraries.navigation.internal.gating;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.checkbox.CheckboxCondition;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.consent.CheckboxSettings;
import com.google.android.libraries.navigation.internal.request.RequestParams;

public final class DefaultConditionResolver implements ConditionResolver {

  // Rule buckets indexed by checkbox index; null where the checkbox has no bucket.
  private final RuleBucket[] buckets;

  public static final DefaultConditionResolver INSTANCE = new DefaultConditionResolver();

  private DefaultConditionResolver() {
    // The array is sized to the largest index rather than the number of conditions, so sparse
    // index values still fit; e.g. indexes 0, 3 and 7 give an array of 8.
    int maxIndex = 0;
    for (CheckboxCondition condition : CheckboxCondition.values()) {
      maxIndex = Math.max(maxIndex, condition.index);
    }
    buckets = new RuleBucket[maxIndex + 1];
    for (CheckboxCondition condition : CheckboxCondition.values()) {
      if (CheckboxSettings.appliesTo(condition)) {
        buckets[condition.index] = new RuleBucket();
        // With an empty list findGate matches no rule, so resolve returns ConstantFalseGate for
        // these conditions.
        buckets[condition.index].rules = ImmutableList.of();
      }
    }
  }

  // Returns the gate of the first rule whose scopes match, or null if none does.
  private Gate findGate(CheckboxCondition condition, RequestParams params) {
    return buckets[condition.index] == null
        ? null
        : buckets[condition.index].rules.stream()
            .filter(
                rule -> {
                  Optional<ImmutableList<String>> requiredScopes = rule.getTokenSource().getRequiredScopes();
                  // A rule with no required scopes matches any request.
                  if (!requiredScopes.isPresent() || requiredScopes.get().isEmpty()) {
                    return true;
                  }
                  Optional<ImmutableList<String>> requestedScopes = params.getRequestedScopes();
                  // Otherwise the request must name at least one scope and every requested scope
                  // must be among the required ones; e.g. required [a, b] matches requested [a]
                  // but not [a, c], and never an empty request.
                  return requestedScopes.isPresent()
                      && !requestedScopes.get().isEmpty()
                      && requiredScopes.get().containsAll(requestedScopes.get());
                })
            .findFirst()
            .map(rule -> rule.getGate())
            .orElse(null);
  }

  @Override
  public Gate resolve(CheckboxCondition condition, RequestParams params) {
    // Switches on ordinal, not on the index field, so reordering the enum constants changes which
    // gate each condition gets.
    switch (condition.ordinal()) {
      case 0:
        return ConstantFalseGate.INSTANCE;

      case 2:
        return ConstantTrueGate.INSTANCE;

      case 3:
        // Signed-in users with a matching account are enabled without reading the setting.
        if (params.isLoggedIn() && hasGoogleAccount(params.getContext())) {
          return ConstantTrueGate.INSTANCE;
        }
        return CheckboxGate.create(params, new SettingsReader(params.getContext().getApplicationContext()));

      case 4:
        return ConstantFalseGate.INSTANCE;

      case 5:
      case 6:
      case 7:
      case 8:
      case 10:
      case 11:
      case 22:
      case 23:
      case 24:
      case 25:
        return ConstantTrueGate.INSTANCE;

      // Unlisted ordinals such as 1 and 9 go to the rule buckets.
      default:
        Gate gate = findGate(condition, params);
        return gate != null ? gate : ConstantFalseGate.INSTANCE;
    }
  }

  private static boolean hasGoogleAccount(Context context) {
    AccountManager accountManager = AccountManager.get(context);

    try {
      Account[] accounts = accountManager.getAccountsByType("com.google");
      for (int i = 0; i < accounts.length; ++i) {
        Account account = accounts[i];
        String email = account.name;
        // Only the name suffix decides a match; account.type is checked for null only.
        if (email != null && account.type != null && email.endsWith("@google.com")) {
          return true;
        }
      }
    } catch (SecurityException unusedException) {
      // Lack of permissions to read accounts
      // Fall through
    }

    // Reached with no matching account or when reading accounts is denied; ordinal 3 then uses
    // CheckboxGate.
    return false;
  }
}
