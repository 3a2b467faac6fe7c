/*
 * Single-method source of the NavModel that callers read state from.
 */
package com.google.android.libraries.navigation.internal.navprovider;

import com.google.android.libraries.navigation.internal.navmodel.NavModel;

public interface NavProvider {
  NavModel model();
}
