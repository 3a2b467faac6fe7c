/*
 * Turns a consent trigger into a gate. ConsentSettingsFactory yields the expression. A type 1
 * expression resolves straight to the gate of its single checkbox condition. Any other type is
 * wrapped in an ExpressionGate that evaluates it later, on each isEnabled call, through the same
 * ConditionResolver. The shared INSTANCE uses DefaultConditionResolver.
 */
package com.google.android.libraries.navigation.internal.gating;

import com.google.android.libraries.navigation.internal.checkbox.CheckboxCondition;
import com.google.android.libraries.navigation.internal.checkbox.ConditionExpression;
import com.google.android.libraries.navigation.internal.checkbox.ConsentTrigger;
import com.google.android.libraries.navigation.internal.consent.ConsentSettingsFactory;
import com.google.android.libraries.navigation.internal.request.RequestParams;

public final class ExpressionEvaluator implements ExpressionResolver {
  // Resolves single checkbox conditions.
  private final ConditionResolver resolver;

  public static final ExpressionEvaluator INSTANCE = new ExpressionEvaluator(DefaultConditionResolver.INSTANCE);

  /**
   * @param resolver used to resolve single checkbox conditions
   */
  private ExpressionEvaluator(ConditionResolver resolver) {
    this.resolver = resolver;
  }

  /**
   * Resolves a single checkbox condition directly, and any other expression to an ExpressionGate.
   */
  @Override
  public Gate resolve(ConsentTrigger conditionExpression, RequestParams tokenRequest) {
    ConditionExpression.ConsentSettingsBuilder expression = ConsentSettingsFactory.getConsentSettings(conditionExpression);
    if (expression.type == 1) {
      // An unknown condition number maps to CB_NONE, which is then resolved like any other
      // condition.
      CheckboxCondition condition =
          expression.type == 1
              ? CheckboxCondition.forNumber((int) expression.value)
              : CheckboxCondition.CB_NONE;
      if (condition == null) {
        condition = CheckboxCondition.CB_NONE;
      }
      return resolver.resolve(condition, tokenRequest);
    }
    return ExpressionGate.create(resolver, expression, tokenRequest);
  }
}
