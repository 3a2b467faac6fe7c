/*
 * Names the ai_2 specialization that takes an aq and returns an aq.
 */
package com.google.android.libraries.navigation.internal.ms;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.impression.aq;

public interface LocationTransform extends ai_2<aq, aq> {}
