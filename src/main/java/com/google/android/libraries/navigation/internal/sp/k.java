/*
 * Hover callback that passes an event to the owner's view onHoverEvent, reached through h_2.a and
 * then its a.
 */
package com.google.android.libraries.navigation.internal.sp;

import android.view.MotionEvent;

import app.render.d0_2;

final class k implements d0_2
{
	private final h_2 a;

	public k(h_2 owner)
	{
		this.a = owner;
	}

	@Override
	public final boolean a(MotionEvent event)
	{
		return a.a.a.onHoverEvent(event);
	}
}
