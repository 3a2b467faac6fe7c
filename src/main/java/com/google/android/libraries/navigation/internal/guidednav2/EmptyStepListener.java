/*
 * A do-nothing listener whose constructor ignores the instruction text it receives.
 */
package com.google.android.libraries.navigation.internal.guidednav2;

final class EmptyStepListener implements com.google.android.libraries.navigation.internal.dw.g_2.a_2 {
    public EmptyStepListener(StepInstructionText instructionText) {
    }
}
