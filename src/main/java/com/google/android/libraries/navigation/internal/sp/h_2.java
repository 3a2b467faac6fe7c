/*
 * Hover listener that passes each hover event to the detector, together with a k callback bound to
 * this listener so it can reach owner a.
 */
package com.google.android.libraries.navigation.internal.sp;

import android.view.MotionEvent;
import android.view.View;

import app.render.f0_2;

final class h_2 implements View.OnHoverListener
{
	private final f0_2 b;
	public final g_2 a;

	public h_2(g_2 ownerRef, f0_2 hoverDetector)
	{
		a = ownerRef;
		b = hoverDetector;
	}

	@Override
	public final boolean onHover(View view, MotionEvent event)
	{
		return b.a(event, new k(this));
	}
}
