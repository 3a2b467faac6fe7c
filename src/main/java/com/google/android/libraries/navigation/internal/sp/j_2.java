/*
 * Turns gesture-detector callbacks into camera changes made through controller d: pans, pinch and
 * one-finger zooms, double-tap zoom, rolls and two-finger vertical drags. Each gesture is gated by
 * a flag in settings o. Most of them move the camera, report a gesture kind to c, and then notify
 * callback f, which is set through a(m_2) and may be null. Field j follows the double-tap phase
 * through the l_2 constants. When n is set by a mode other than OFF, zooms and rolls use a fixed
 * point instead of the fingers. Flags m, l and k record which multi-finger gestures are running,
 * and g() combines them to lock panning.
 */
package com.google.android.libraries.navigation.internal.sp;

import android.view.MotionEvent;

import com.google.android.libraries.navigation.internal.routing.v_2;
import com.google.android.libraries.navigation.internal.routing.x_2;
import com.google.android.libraries.navigation.internal.styledline.bc_2;
import com.google.android.libraries.navigation.internal.gesture.m_2;
import com.google.android.libraries.navigation.internal.gesture.p_2;
import com.google.android.libraries.navigation.internal.gesture.t_2;
import com.google.android.libraries.navigation.internal.gesture.w_2;

public final class j_2 extends com.google.android.libraries.navigation.internal.rw.f_2
		implements com.google.android.libraries.navigation.internal.rw.j_2
{
	/**
	 * ln 2, so that dividing a natural log by it gives a base-2 log.
	 */
	private static final double a = Math.log(2);
	private m_2 f;
	private final b_2 d;
	private final com.google.android.libraries.navigation.internal.sx.i_2 c;
	private volatile bc_2 e;
	/**
	 * Double-tap phase; g and h hold the second tap's position, and i holds the last y used by
	 * drag-zoom.
	 */
	private int j = l_2.a;
	private float g;
	private float h;
	private float i;
	private boolean m;
	private boolean l;
	private boolean k;
	private boolean n;
	private final w_2 o = new w_2();
	/**
	 * Drag-zoom slop in pixels, round(scale * 20); for example, scale 1.5 gives 30.
	 */
	private final float b;

	public j_2(com.google.android.libraries.navigation.internal.pz.b_2 clock,
			com.google.android.libraries.navigation.internal.je.e configProvider, b_2 cameraController, float scale)
	{
		this.d = cameraController;
		c = new com.google.android.libraries.navigation.internal.sx.i_2(clock, configProvider);
		b = a(scale, 20);
	}

	private static int a(float value, int perUnit)
	{
		return Math.round(value * (float) perUnit);
	}

	private final boolean f(MotionEvent event)
	{
		boolean handled = false;
		// o.c gates double-tap zoom; without it, or without a callback, the tap is left unhandled.
		if (!o.c)
		{
			return handled;
		}
		else if (this.f == null)
		{
			return handled;
		}
		else
		{
			float centerX;
			float centerY;
			if (this.h())
			{
				// In fixed-anchor mode the zoom centres on f's size scaled by the camera's m
				// factors, not on the tap.
				com.google.android.libraries.navigation.internal.ro.d size = this.d.a.m;
				centerX = this.f.e();
				centerX = size.a() * centerX;
				centerY = this.f.d();
				centerY = size.b() * centerY;
			}
			else
			{
				centerX = event.getX();
				centerY = event.getY();
			}

			float delta;
			if (this.h())
			{
				// Zooms in by one level over 330, anchored only when n is clear.
				delta = this.d.a(1.0F, 330);
			}
			else
			{
				delta = this.d.a(1.0F, centerX, centerY, 330);
			}

			this.c.a(x_2.DOUBLE_TAP, null, this.d.a.j);
			m_2 callback = this.f;
			handled = true;
			if (callback != null)
			{
				callback.a(delta, centerX, centerY, handled);
			}

			return handled;
		}
	}

	private final boolean g(MotionEvent event)
	{
		boolean handled = false;
		int action = event.getAction();
		boolean isUp = false;
		if (this.f == null)
		{
			return handled;
		}
		else
		{
			// Dragging the second tap past the touch slop switches to one-finger zoom.
			if (this.j == l_2.b)
			{
				// Vertical distance from the second tap, rounded; it must strictly exceed b before
				// drag-zoom begins.
				float dragDistance = (float) Math.round(Math.abs(this.h - event.getY()));
				if (dragDistance > this.b)
				{
					this.j = l_2.c;
					// Sets the baseline so that the first zoom step is measured from where the
					// slop was crossed.
					this.i = event.getY();
				}
			}

			// Action 2 is ACTION_MOVE and 1 is ACTION_UP; other actions do not zoom.
			if (this.j == l_2.c && (action == 2 || action == 1))
			{
				if (!this.o.e)
				{
					return false;
				}
				else
				{
					float dragY = event.getY() - this.i;
					// Works out to 4 * dragY / f.d(): dragging 50 px down on a height of 1000
					// gives 0.2.
					float delta = dragY / (float) -this.f.d();
					delta *= 4.0F;
					delta *= -1;
					float zoomAmount = this.d.a(delta);
					if (action == MotionEvent.ACTION_UP)
					{
						isUp = true;
					}

					if (isUp)
					{
						// On release, d.d() is added to the step before f is told that the gesture
						// ended.
						zoomAmount += this.d.d();
					}

					if (dragY > 0.0F)
					{
						this.c.a(x_2.PINCH_OPEN, null, this.d.a.j);
					}
					else if (dragY < 0.0F)
					{
						this.c.a(x_2.PINCH_CLOSED, null, this.d.a.j);
					}

					this.f.a(zoomAmount, this.g, this.h, isUp);
					// Moving the baseline makes each move incremental rather than cumulative.
					this.i = event.getY();
					handled = true;
					return handled;
				}
			}

			return handled;
		}
	}

	private final boolean j(p_2 touch)
	{
		if (this.f == null)
		{
			return false;
		}
		else
		{
			float currentX = touch.a;
			float currentY = touch.b;
			float previousX = touch.c;
			// Example: 64 px to the right below the centre gives 64 * π/256 ≈ 0.785, and above the
			// centre gives the negative. A touch exactly on the centre line gives 0.
			float centerX = this.f.e() / 2.0F;
			float centerY = this.f.d() / 2.0F;
			// Horizontal movement, signed by the side of the centre it happens on, becomes a roll.
			return this.a((float) ((currentX - previousX) * Math.signum(currentY - centerY) * 3.141592653589793 / 256.0), centerX, centerY);
		}
	}

	@Override
	public final void b(p_2 touchEvent)
	{
		this.j(touchEvent);
	}

	@Override
	public final void c(p_2 touchEvent)
	{
		this.a(touchEvent.c());
		// Ends the two-finger drag that i(p_2) marked, which unlocks panning in g().
		this.m = false;
	}

	@Override
	public final com.google.android.libraries.navigation.internal.rw.k d()
	{
		return this.o;
	}

	@Override
	public final boolean e(p_2 touchEvent)
	{
		// Marks a roll as running; a(p_2) clears it.
		if (this.o.g)
		{
			this.l = true;
		}

		float delta = touchEvent.a();
		return this.a(delta, touchEvent.a, touchEvent.b);
	}

	@Override
	public final boolean h(p_2 touchEvent)
	{
		return this.a(touchEvent.c());
	}

	@Override
	public final boolean i(p_2 touchEvent)
	{
		if (o.f)
		{
			m = true;
		}

		return a(touchEvent.c());
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event)
	{
		this.j = l_2.b;
		this.g = event.getX();
		this.h = event.getY();
		return false;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent motionEvent)
	{
		// Ignores events unless onDoubleTap started a double tap.
		if (this.j == l_2.a)
		{
			return false;
		}
		else
		{
			this.d.e();
			boolean handled = false;
			int action = motionEvent.getAction();
			// A release that never crossed the slop is a plain double tap; everything else goes to
			// drag-zoom.
			if (action == MotionEvent.ACTION_UP && this.j != l_2.c)
			{
				handled |= this.f(motionEvent);
			}
			else
			{
				handled |= this.g(motionEvent);
			}

			// Up or cancel ends the double tap, so later events are ignored until the next
			// onDoubleTap.
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			{
				this.j = l_2.a;
			}

			return handled;
		}
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent motionEvent)
	{
		if (this.o.i && this.f != null)
		{
			float x = motionEvent.getX();
			float y = motionEvent.getY();
			this.f.b(x, y);
		}

		// Consumes the tap even when nothing is forwarded.
		return true;
	}

	private final boolean b(t_2 scrollEvent)
	{
		if (this.f == null)
		{
			return false;
		}
		else
		{
			float scale = 1.0F;
			if (e != null)
			{
				scale = e.a();
			}

			// The pan is scaled by e's a() when e is set. Slot 2 starts from the event's b() and
			// slot 3 from its a(); the controller receives all four.
			float[] deltas = new float[]{scrollEvent.c().a * scale, scrollEvent.c().b * scale, scrollEvent.b(), scrollEvent.a()};
			boolean isPinching = false;
			if (this.j == l_2.c)
			{
				isPinching = true;
			}

			if (isPinching)
			{
				// During a one-finger zoom vertical movement zooms instead of panning.
				float vertical = deltas[1];
				deltas[0] = 0.0F;
				deltas[1] = 0.0F;
				// Drag-zoom turns vertical scroll into zoom: 100 px on a height of 800 gives 0.5.
				vertical = vertical / (float) this.f.d() * 4.0F;
				deltas[2] = vertical;
			}
			else
			{
				deltas[0] *= -1.0F;
				deltas[1] *= -1.0F;
			}

			// Panning is cut while g() reports a locking gesture, and also when pans are disabled.
			if (this.g() || !this.o.a && (deltas[0] != 0.0F || deltas[1] != 0.0F))
			{
				deltas[0] = 0.0F;
				deltas[1] = 0.0F;
			}

			// Zoom is gated by o.e during drag-zoom and by o.b otherwise.
			if (deltas[2] != 0.0F)
			{
				if (isPinching)
				{
					if (!o.e)
					{
						deltas[2] = 0.0F;
					}
				}
				else if (!o.b)
				{
					deltas[2] = 0.0F;
				}
			}

			if (!o.g && deltas[3] != (float) 0.0F)
			{
				deltas[3] = 0.0F;
			}

			this.d.a(deltas);
			return true;
		}
	}

	private final boolean h()
	{
		boolean result = false;
		if (n)
		{
			result = true;
		}

		return result;
	}

	private final boolean g()
	{
		// True during a two-finger drag, or in fixed-anchor mode while a roll or a scale is
		// running.
		return m || n && (l || k);
	}

	@Override
	public final void a(t_2 scrollEvent)
	{
		this.b(scrollEvent);
	}

	@Override
	public final boolean d(MotionEvent motionEvent)
	{
		if (this.f != null)
		{
			float x = motionEvent.getX();
			float y = motionEvent.getY();
			return this.f.d(x, y);
		}
		else
		{
			return false;
		}
	}

	@Override
	public final void a(MotionEvent motionEvent)
	{
		// Forwarded only when no double tap is in progress.
		if (this.j == l_2.a && this.o.h)
		{
			if (this.f != null)
			{
				float x = motionEvent.getX();
				float y = motionEvent.getY();
				this.f.a(x, y);
			}
		}
	}

	@Override
	public final boolean c(MotionEvent motionEvent)
	{
		if (this.f != null)
		{
			float x = motionEvent.getX();
			float y = motionEvent.getY();
			return this.f.c(x, y);
		}
		else
		{
			return false;
		}
	}

	@Override
	public final boolean d(p_2 touchEvent)
	{
		float delta = touchEvent.a();
		return this.a(delta, touchEvent.a, touchEvent.b);
	}

	@Override
	public final boolean c(p_2 touchEvent, boolean isScaleEnd)
	{
		// Sets k, which makes the boolean-true path of a(boolean, ...) return at once and zeros
		// small pinch noise.
		this.k = true;
		float scaleFactor = touchEvent.b();
		return this.a(isScaleEnd, scaleFactor, touchEvent.a, touchEvent.b);
	}

	@Override
	public final void a(p_2 touchEvent)
	{
		float delta = touchEvent.a();
		this.a(delta, touchEvent.a, touchEvent.b);
		this.l = false;
	}

	@Override
	public final boolean c()
	{
		if (this.f != null)
		{
			this.f.h();
		}

		return true;
	}

	@Override
	public final void a(p_2 touchEvent, boolean isScaleBegin)
	{
		this.k = false;
		float scaleFactor = touchEvent.b();
		this.a(isScaleBegin, scaleFactor, touchEvent.a, touchEvent.b);
	}

	@Override
	public final void a(com.google.android.libraries.navigation.internal.ta.a_2 mode)
	{
		// Callback f is told the opposite of n.
		n = mode != com.google.android.libraries.navigation.internal.ta.a_2.OFF;
		if (f != null)
		{
			f.f().a(n ^ true);
		}
	}

	@Override
	public final void a(m_2 callback)
	{
		this.f = callback;
	}

	@Override
	public final boolean b()
	{
		if (this.f != null)
		{
			this.f.m();
		}

		return true;
	}

	@Override
	public final boolean b(MotionEvent motionEvent)
	{
		d.f();
		if (this.f != null)
		{
			this.f.g();
		}

		return true;
	}

	@Override
	public final boolean g(p_2 touchEvent)
	{
		p_2 event = touchEvent;
		return this.j(event);
	}

	@Override
	public final boolean b(p_2 touchEvent, boolean isCancelled)
	{
		float scaleFactor = touchEvent.b();
		return this.a(isCancelled, scaleFactor, touchEvent.a, touchEvent.b);
	}

	@Override
	public final boolean b(MotionEvent motionEvent, MotionEvent motionEvent1, float posX, float posY)
	{
		// A locking gesture consumes the scroll without panning.
		if (this.g())
		{
			return true;
		}
		else if (!this.o.a)
		{
			if (this.f != null)
			{
				// With pans disabled, f.i() is still called and the scroll is consumed.
				this.f.i();
			}

			return true;
		}
		else
		{
			this.d.a(posX, posY);
			this.c.a(x_2.DRAG, null, this.d.a.j);
			if (this.f != null)
			{
				this.f.k();
			}

			return true;
		}
	}

	@Override
	public final boolean f(p_2 touchEvent)
	{
		p_2 event = touchEvent;
		return this.j(event);
	}

	@Override
	public final void e()
	{
	}

	@Override
	public final void f()
	{
	}

	@Override
	public final boolean e(MotionEvent motionEvent)
	{
		return false;
	}

	private final boolean a(float delta, float anchorX, float anchorY)
	{
		// Returns false with no side effects when rolls are disabled.
		if (this.o.g)
		{
			// In a locking gesture or fixed-anchor state the roll has no anchor point.
			if (this.g())
			{
				this.d.b(delta);
			}
			else
			{
				this.d.b(anchorX, anchorY, delta);
			}

			this.c.a(x_2.ROLL, null, this.d.a.j);
			if (this.f != null)
			{
				this.f.j();
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	private final boolean a(float delta)
	{
		if (this.o.f)
		{
			float y = delta;
			// The sign is flipped before the camera call, and the flipped value picks UP
			// (positive) or DOWN (zero or negative).
			y *= -1;
			this.d.c(y);
			if (y > 0.0F)
			{
				this.c.a(x_2.TWO_FINGER_DRAG, v_2.UP, this.d.a.j);
			}
			else
			{
				this.c.a(x_2.TWO_FINGER_DRAG, v_2.DOWN, this.d.a.j);
			}

			if (this.f != null)
			{
				this.f.l();
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	private final boolean a(boolean forceUpdate, float scaleFactor, float focusX, float focusY)
	{
		// Returns at once when the flag is true while k is set, with no zoom and no callback.
		if (forceUpdate && k)
		{
			return true;
		}
		else if (this.f == null)
		{
			return false;
		}
		else
		{
			com.google.android.libraries.navigation.internal.ro.d scale = this.d.a.m;
			float x = this.f.e();
			x = scale.a() * x;
			float y = this.f.d();
			y = scale.b() * y;
			float zoom;
			// This path zooms out one level over 330, gated by o.d; a disabled gate still returns
			// true.
			if (forceUpdate)
			{
				if (!this.o.d)
				{
					return true;
				}

				zoom = this.d.a(-1.0F, 330);
				this.c.a(x_2.PINCH_CLOSED, null, this.d.a.j);
				forceUpdate = true;
			}
			else
			{
				if (!this.o.b)
				{
					return true;
				}

				// Zoom levels are powers of two of the pinch scale.
				float logScale = (float) (Math.log(scaleFactor) / a);
				// log2 of the scale: 2 gives 1, and 0.5 gives -1. While k is set, factors strictly
				// between 0.999 and 1.001001 count as 0.
				if (k && scaleFactor > 0.999F && scaleFactor < 1.001001F)
				{
					logScale = 0.0F;
				}

				// Without a lock the zoom anchors at the focus, and the focus is what f receives.
				if (!this.g())
				{
					zoom = this.d.a(logScale, focusX, focusY);
					y = focusY;
					x = focusX;
				}
				else
				{
					zoom = this.d.a(logScale);
				}

				if (logScale > 0.0F)
				{
					this.c.a(x_2.PINCH_OPEN, null, this.d.a.j);
				}
				else if (logScale < 0.0F)
				{
					this.c.a(x_2.PINCH_CLOSED, null, this.d.a.j);
				}

				// f's last argument is true unless k is set.
				forceUpdate = k ^ true;
			}

			this.f.a(zoom, x, y, forceUpdate);
			return true;
		}
	}
}
