// Stand-in for androidx.databinding:databinding-adapters (not served): the View adapter that the
// generated bindings call.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
  private ViewBindingAdapter() {}

  public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
    view.setOnClickListener(clickListener);
    view.setClickable(clickable);
  }
}
