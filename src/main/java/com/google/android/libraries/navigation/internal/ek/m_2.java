/*
 * Takes a navconfig al_2 value in its constructor and declares no fields.
 */
package com.google.android.libraries.navigation.internal.ek;

import com.google.android.libraries.navigation.internal.navconfig.al_2;

public final class m_2 implements com.google.android.libraries.navigation.internal.jf.a_2 {
    public m_2(al_2 value) {
    }
}
