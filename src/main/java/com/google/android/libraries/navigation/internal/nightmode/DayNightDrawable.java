/*
 * A DrawableProvider holding a day drawable and a night drawable. Each time a drawable is created,
 * NightMode.choose picks one of the two for the given Context. Both values are passed to the
 * superclass and must be non-null.
 */
package com.google.android.libraries.navigation.internal.nightmode;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;

public class DayNightDrawable
		extends DrawableProvider
		implements DayNightValue<DrawableProvider> {
	private final DrawableProvider dayDrawable;
	private final DrawableProvider nightDrawable;

	public DayNightDrawable(DrawableProvider day, DrawableProvider night) {
		super(new Object[]{day, night});
		// Both are null-checked only after the pair has gone to the superclass constructor.
		this.dayDrawable = Checks.checkNotNull(day);
		this.nightDrawable = Checks.checkNotNull(night);
	}

	public final DrawableProvider getDay() {
		return this.dayDrawable;
	}

	public final DrawableProvider getNight() {
		return this.nightDrawable;
	}

	@Override
	public final Drawable createDrawable(Context context) {
		// Runs NightMode.isNightMode afresh on every call through choose.
		return ((DrawableProvider) NightMode.choose(this, context)).createDrawable(context);
	}

	@Override
	public final boolean isConstant() {
		return true;
	}
}
