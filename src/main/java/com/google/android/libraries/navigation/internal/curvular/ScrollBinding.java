/*
 * Holds a full table of relative-layout rules, one slot per RelativeLayout verb, and writes that
 * table onto a view's RelativeLayout.LayoutParams.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.libraries.navigation.internal.base.Checks;

import java.util.Arrays;
import java.util.List;

public abstract class ScrollBinding {
  /**
   * Sized from a fresh LayoutParams so the table has exactly as many slots as the platform's rule
   * array.
   */
  private static final int RULE_COUNT = (new RelativeLayout.LayoutParams(0, 0)).getRules().length;

  public abstract List<LayoutRule> getRules2();

  public static ScrollBinding fromRules(LayoutRule[] rules) {
    LayoutRule[] slots = new LayoutRule[RULE_COUNT];
    LayoutRule[] source = rules;
    int count = rules.length;

    for(int index = 0; index < count; ++index) {
      LayoutRule rule = source[index];
      // Each rule lands at its own rule number; a later rule with the same number replaces the
      // earlier one, and unused slots stay null.
      slots[rule.getRule()] = rule;
    }

    List<LayoutRule> rulesList = Arrays.asList(slots);
    return new ScrollBindingImpl(rulesList);
  }

  public final void applyTo(View view, WidthUtil coordinates) {
      // The view must carry RelativeLayout.LayoutParams; a view with no params at all is left
      // untouched.
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
      if (layoutParams != null) {
          List<LayoutRule> rules = getRules2();
          int size = rules.size();

          for(int verb = 0; verb < size; ++verb) {
              LayoutRule rule = rules.get(verb);
              // A missing rule clears the verb; a rule without anchor sets it to RelativeLayout.TRUE.
              int subject;
              if (rule == null) {
                  subject = 0;
              } else {
                  ActionBinding anchor = rule.getAnchor();
                  // The anchor is resolved to a sibling's id through the view's parent; a missing
                  // sibling fails checkNotNull.
                  subject = anchor != null ? Checks.checkNotNull(coordinates.findView((View) view.getParent(), anchor)).getId() : -1;
              }

              layoutParams.addRule(verb, subject);
          }

          view.setLayoutParams(layoutParams);
      }

  }
}
