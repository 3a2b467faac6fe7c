/*
 * Provides a cv that does nothing: every void method has an empty body, the getter returns null,
 * and the two boolean queries return fixed answers.
 */
package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.labels2.bs;
import com.google.android.libraries.navigation.internal.labels2.cv;
import com.google.android.libraries.navigation.internal.labels2.cy;
import com.google.android.libraries.navigation.internal.style2.aq;
import com.google.android.libraries.navigation.internal.tf.c_2;

// Implementation of cv whose methods do nothing.
public class a_2 implements cv {

	@Override
	public u_2 a() {
		return null;
	}

	@Override
	public void a(cy batch) {}

	@Override
	public void a(bs lc) {}

	@Override
	public void b(bs lc) {}

	@Override
	public final boolean d() {
		// Always reports true, and since the method is final a subclass cannot change this answer.
		return true;
	}

	public void a(c_2 tileKey, boolean hasNewTile, aq styleId) {}

	public boolean b(c_2 tileKey, boolean hasNewTile, aq styleId) {
		// Always false, whatever tile key, flag or style id is given.
		return false;
	}

	public void c() {}

	public void e() {}

	public void g() {}

	public void h() {}
}
