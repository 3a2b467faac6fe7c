/*
 * Holds a public, mutable view reference and looks up its ViewElement through ViewTags, giving
 * null while no view is set.
 */
package com.google.android.libraries.navigation.internal.nf;

import android.view.View;

import com.google.android.libraries.navigation.internal.logging2.ViewTags;
import com.google.android.libraries.navigation.internal.ms.ViewElement;

public class TaggedView {

  public View view;

  public final ViewElement getWrapper() {
    return view != null ? ViewTags.getElement(view) : null;
  }

}
