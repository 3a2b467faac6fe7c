/*
 * Supplies the TextDelegate that the binder reads when a TEXT_DELEGATE_FACTORY value is bound.
 */
package com.google.android.libraries.navigation.internal.animationview;

import com.google.android.libraries.navigation.internal.animation.TextDelegate;

public interface TextDelegateProvider {
    TextDelegate getTextDelegate();
}
