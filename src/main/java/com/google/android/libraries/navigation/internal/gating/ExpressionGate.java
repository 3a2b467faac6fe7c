/*
 * Holds an expression, resolver and request, and evaluates the expression afresh on every
 * isEnabled call, so the answer follows the current state of the gates the resolver returns. AND
 * clauses need every listed condition and every nested OR clause. OR clauses accept the first
 * listed condition or nested AND clause that holds. Both stop early and test conditions before
 * nested clauses, and matchesAll and matchesAny recurse as deep as the expression nests. Unknown
 * condition numbers are treated as CB_NONE.
 */
package com.google.android.libraries.navigation.internal.gating;

import com.google.android.libraries.navigation.internal.checkbox.CheckboxCondition;
import com.google.android.libraries.navigation.internal.checkbox.ConditionExpression;
import com.google.android.libraries.navigation.internal.checkbox.ConditionExpression.AndClause;
import com.google.android.libraries.navigation.internal.checkbox.ConditionExpression.ConsentListBuilder;
import com.google.android.libraries.navigation.internal.request.RequestParams;

// Gate that evaluates an AND/OR expression of checkbox conditions, or a single condition.
public final class ExpressionGate implements Gate {
  private final ConditionResolver resolver;
  private final ConditionExpression.ConsentSettingsBuilder expression;
  private final RequestParams params;

  private ExpressionGate(
      ConditionResolver resolver,
      ConditionExpression.ConsentSettingsBuilder expression,
      RequestParams params) {
    this.resolver = resolver;
    this.expression = expression;
    this.params = params;
  }

  public static ExpressionGate create(
      ConditionResolver resolver,
      ConditionExpression.ConsentSettingsBuilder expression,
      RequestParams params) {
    return new ExpressionGate(resolver, expression, params);
  }

  // Type 2 is an AND clause, type 3 an OR clause; anything else is a single checkbox.
  private Boolean evaluate() {
    if (expression.type == 2) {
      return matchesAll(
          expression.type == 2
              ? (AndClause) expression.value
              : AndClause.DEFAULT_INSTANCE);
    }

    if (expression.type == 3) {
      return matchesAny(
          expression.type == 3
              ? (ConsentListBuilder) expression.value
              : ConsentListBuilder.DEFAULT_INSTANCE);
    }

    // Type 1 takes the condition number from value; any other type resolves CB_NONE's gate.
    CheckboxCondition condition;
    if (expression.type == 1) {
      condition = CheckboxCondition.forNumber((int) expression.value);
      if (condition == null) {
        condition = CheckboxCondition.CB_NONE;
      }
    } else {
      condition = CheckboxCondition.CB_NONE;
    }
    return resolver.resolve(condition, params).isEnabled();
  }

  // Returns true if every condition and every OR clause of the clause holds.
  private boolean matchesAll(AndClause clause) {
    // An AND clause with no conditions and no OR clauses returns true.
    for (int i = 0; i < clause.conditionIds.size(); i++) {
      CheckboxCondition condition = CheckboxCondition.forNumber(clause.conditionIds.getInt(i));
      if (condition == null) {
        condition = CheckboxCondition.CB_NONE;
      }
      if (!resolver
          .resolve(condition, params)
          .isEnabled()) {
        return false;
      }
    }
    for (ConsentListBuilder orClause : clause.orClauses) {
      if (!matchesAny(orClause)) {
        return false;
      }
    }
    return true;
  }

  // Returns true if any condition or any AND clause of the clause holds.
  private boolean matchesAny(ConsentListBuilder clause) {
    // An OR clause with no conditions and no AND clauses returns false.
    for (int i = 0; i < clause.conditionIds.size(); i++) {
      CheckboxCondition condition = CheckboxCondition.forNumber(clause.conditionIds.getInt(i));
      if (condition == null) {
        condition = CheckboxCondition.CB_NONE;
      }
      if (resolver
          .resolve(condition, params)
          .isEnabled()) {
        return true;
      }
    }
    for (AndClause andClause : clause.andClauses) {
      if (matchesAll(andClause)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isEnabled() {
    return evaluate();
  }
}
