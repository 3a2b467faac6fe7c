/*
 * Connects an Android view to the map gesture code. The constructor builds a p_2 from the gesture
 * context and the view, wraps it in an f_2 adapter, and installs touch and hover listeners that
 * feed it. Point callbacks turn screen coordinates into map positions through the model and pass
 * them, with the map view, to listener b. Each of those callbacks does nothing while b is null.
 * Flag i, set by c() and cleared by b(), stops mode changes from reaching the gesture context.
 */
package com.google.android.libraries.navigation.internal.sp;

import ac.m0_2;

import android.view.View;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.styledline.ab_2;
import com.google.android.libraries.navigation.internal.rm.n_2;
import com.google.android.libraries.navigation.internal.rm.w_2;
import com.google.android.libraries.navigation.internal.gesture.o_2;
import com.google.android.libraries.navigation.internal.gesture.p_2;
import com.google.android.libraries.navigation.internal.gesture.r_2;

import app.render.c0_2;

public final class g_2 implements com.google.android.libraries.navigation.internal.rk.a_2
{
	public final View a;
	private final w_2 g;
	private final ab_2 h;
	private final o_2 f;
	private final com.google.android.libraries.navigation.internal.rw.j_2 e;
	private final p_2 d;
	/**
	 * True from c() until the next b(); while it is true, a(mode) drops the mode.
	 */
	private boolean i = false;
	/**
	 * Receives the map-space events. Every forward checks it for null first.
	 */
	public com.google.android.libraries.navigation.internal.rw.l_2 b;
	public com.google.android.libraries.navigation.internal.sh.c_2 c;

	public g_2(c0_2 provider, w_2 model, ab_2 mapView,
			   com.google.android.libraries.navigation.internal.rw.j_2 gestureContext, o_2 settings)
	{
		a = provider.a();
		g = model;
		h = mapView;
		this.e = gestureContext;
		this.f = settings;
		d = new p_2(gestureContext, provider.a());
		a.setClickable(true);

		f_2 gestureDetectorAdapter = new f_2(this, d);
		a.setOnTouchListener(new i_2(gestureDetectorAdapter));
		// The hover listener also gets this object, so that k can reach the view's own
		// onHoverEvent.
		a.setOnHoverListener(new h_2(this, gestureDetectorAdapter));
	}

	// Projects a screen point onto the map.
	private z_2 e(float screenX, float screenY)
	{
		// Each call passes a new eight-float scratch array to the projection built from the
		// model's b().
		return az.a(n_2.a(g.b(), screenX, screenY, new float[8]));
	}

	@Override
	public final void a(float screenX, float screenY)
	{
		if(b != null)
		{
			b.a(h, m0_2.c(e(screenX, screenY)));
		}
	}

	/**
	 * The focus point is ignored; only the velocity scale and the active flag reach the listener.
	 */
	@Override
	public final void a(float velocityScale, float focusX, float focusY, boolean isActive)
	{
		if(b != null)
		{
			b.a(velocityScale, isActive);
		}
	}

	@Override
	public final void a(com.google.android.libraries.navigation.internal.ta.a_2 mode)
	{
		// A mode sent while disabled is dropped rather than stored, so b() does not replay it.
		if(!i)
		{
			e.a(mode);
		}
	}

	@Override
	public final boolean d(float screenX, float screenY)
	{
		if(b != null)
		{
			b.a(h, m0_2.c(e(screenX, screenY)), f);
		}

		// Returns false whether or not the listener was called.
		return false;
	}

	@Override
	public final boolean c(float screenX, float screenY)
	{
		if(b != null)
		{
			m0_2.c(e(screenX, screenY));
			b.a();
		}

		return false;
	}

	@Override
	public final void b(float screenX, float screenY)
	{
		if(b != null)
		{
			b.b(h, m0_2.c(e(screenX, screenY)));
		}
	}

	@Override
	public final int d()
	{
		return a.getHeight();
	}

	/**
	 * h() and m() both report LAST_FINGER_UP.
	 */
	@Override
	public final void h()
	{
		if(b != null)
		{
			b.a(r_2.LAST_FINGER_UP);
		}
	}

	@Override
	public final void g()
	{
		if(b != null)
		{
			b.a(r_2.FIRST_FINGER_DOWN);
		}
	}

	@Override
	public final void m()
	{
		if(b != null)
		{
			b.a(r_2.LAST_FINGER_UP);
		}
	}

	@Override
	public final void b()
	{
		i = false;
		e.e();
	}

	@Override
	public final void c()
	{
		i = true;
		e.f();
	}

	@Override
	public final void j()
	{
	}

	@Override
	public final void l()
	{
	}

	@Override
	public final p_2 f()
	{
		return d;
	}

	@Override
	public final com.google.android.libraries.navigation.internal.rw.k a()
	{
		return e.d();
	}

	@Override
	public final int e()
	{
		return a.getWidth();
	}

	@Override
	public final void i()
	{
		if(b != null)
		{
			b.c();
		}
	}

	@Override
	public final void k()
	{
		if(b != null)
		{
			// Stops the parent from intercepting the rest of this touch stream, so the drag stays
			// with the map view.
			a.getParent().requestDisallowInterceptTouchEvent(true);

			b.b();
		}
	}
}
