/*
 * Abstracts how views are made and placed: attaching a view to a parent, creating a themed
 * context, building a view by class with attribute and style resources, and inflating a layout
 * resource; ViewHierarchyFactory uses attachView to reattach reused views.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

public interface ViewFactory {
    void attachView(ViewGroup viewGroup, View view, boolean z);

    Context createContext(@StyleRes Integer num, ViewGroup viewGroup);

    <T extends View> T createView(Class<T> cls, @AttrRes int i, @StyleRes int i2, Integer num, ViewGroup viewGroup, boolean z);

    View inflate(@LayoutRes int i, @StyleRes Integer num, ViewGroup viewGroup, boolean z);
}
