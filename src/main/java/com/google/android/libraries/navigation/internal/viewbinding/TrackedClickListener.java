/*
 * Logs each click on the bound view and then passes it to the wrapped target by type: a plain
 * click listener, or a view action called with the binding's model.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging2.ViewTags;
import com.google.android.libraries.navigation.internal.source.EventSource;

/**
 * Click listener that wraps a click property. It logs the click and delegates to the wrapped
 * listener or view action.
 */
final class TrackedClickListener implements View.OnClickListener
{
  private final ViewPropertyBinder owner;
  private final View view;
  /**
   * Must be a View.OnClickListener or a ViewModel2.ViewAction; any other type makes onClick throw.
   */
  private final Object target;
  private final ViewBinding binding;

  public TrackedClickListener(ViewPropertyBinder binder, View view, Object target, ViewBinding binding)
  {
    this.owner = binder;
    this.view = view;
    this.target = target;
    this.binding = binding;
  }

  @Override
  public void onClick(View v)
  {
    boolean used = false;
    LogEntry clickedElement = ViewTags.getLoggedVisualElement(ViewPropertyBinder.getHelper(owner), v,
      ViewPropertyBinder.getClientFactory(owner));
    // The event is recorded on the view captured at construction, but the logged element is looked
    // up from the clicked view v.
    ViewTags.recordEvent(EventSource.I_AM_THE_FRAMEWORK, this.view, clickedElement);
    if (target instanceof View.OnClickListener) {
      // With no model bound, the listener is skipped but still counts as handled, so no exception
      // follows.
      if (binding.model != null) {
        View.OnClickListener realListener = (View.OnClickListener) target;
        realListener.onClick(v);
      }
      used = true;
    } else if (target instanceof ViewModel2.ViewAction) {
      ViewModel2.ViewAction property = (ViewModel2.ViewAction) target;
      ViewModel2 model = binding.model;
      if (model != null) {
        property.invoke(model, v);
      }
      used = true;
    }
    // This runs before the type check, so the null event is recorded even when the target type is
    // unsupported.
    ViewTags.recordEvent(EventSource.I_AM_THE_FRAMEWORK, this.view, null);
    if (!used) {
      throw new RuntimeException("Can't apply method to an unsupported type.");
    }
  }
}
