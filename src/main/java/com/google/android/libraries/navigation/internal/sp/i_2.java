/*
 * Touch listener that hands every touch event to the detector's one-argument a and returns its
 * result as the consumed flag.
 */
package com.google.android.libraries.navigation.internal.sp;

import android.view.MotionEvent;
import android.view.View;

import app.render.f0_2;

final class i_2 implements View.OnTouchListener
{
	private final f0_2 a;

	public i_2(f0_2 hoverDetector)
	{
		a = hoverDetector;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		return a.a(event);
	}
}
