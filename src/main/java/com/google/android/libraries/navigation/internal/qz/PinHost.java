/*
 * Declares what a pin host exposes: its annotations, style, renderer, layout and pin layout, each
 * as a styledline or renderer type, plus bindTo, which attaches the host to the VE list group
 * passed in.
 */
package com.google.android.libraries.navigation.internal.qz;

import com.google.android.libraries.navigation.internal.styledline.ab_2;
import com.google.android.libraries.navigation.internal.styledline.ao_2;
import com.google.android.libraries.navigation.internal.styledline.at;
import com.google.android.libraries.navigation.internal.styledline.bn_2;

public interface PinHost {
  at getAnnotations();

  bn_2 getStyle();

  void bindTo(com.google.android.libraries.navigation.internal.rn.i_2 veListGroup);

  com.google.android.libraries.navigation.internal.rd.e getRenderer();

  ab_2 getLayout();

  ao_2 getPinLayout();
}
