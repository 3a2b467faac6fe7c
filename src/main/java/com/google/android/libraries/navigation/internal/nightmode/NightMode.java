/*
 * Builds day/night color and drawable pairs from resource ids or providers, and decides which
 * variant applies for a Context. A NightModeState is sought first from a NightModeProvider in the
 * Context's wrapper chain, then from an activity component, and then from a NightModeHost in the
 * ComponentRegistry. Lookups that throw RuntimeException count as not found. Only a state
 * reporting night mode yields night; everything else yields day.
 */
package com.google.android.libraries.navigation.internal.nightmode;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.google.android.libraries.navigation.internal.components.ActivityComponentUtil;
import com.google.android.libraries.navigation.internal.components.ComponentRegistry;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeHost;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeProvider;
import com.google.android.libraries.navigation.internal.nightmode2.NightModeState;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.logging.Feature2;
import com.google.android.libraries.navigation.internal.logging.Logger2;

public class NightMode {
	private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/bh/h");
	private static boolean nightEnabled = false;

	/**
	 * Wraps the resource ids into providers and defers to the provider overload.
	 */
	public static DayNightColor createColorDayNight(@ColorRes int dayColor, @ColorRes int nightColor) {
		return createColorDayNight(ButtonFactory.colorResource(dayColor), ButtonFactory.colorResource(nightColor));
	}

	public static DayNightColor createColorDayNight(ColorSource day, ColorSource night) {
		return new DayNightColor(day, night);
	}

	public static DayNightDrawable createDrawableDayNight(@DrawableRes int dayDrawable, @DrawableRes int nightDrawable) {
		return createDrawableDayNight(ButtonFactory.drawableResource(dayDrawable), ButtonFactory.drawableResource(nightDrawable));
	}

	public static DayNightDrawable createDrawableDayNight(DrawableProvider day, DrawableProvider night) {
		return new DayNightDrawable(day, night);
	}

	public static <T> T choose(DayNightValue<T> day, Context context) {
		// The parameter named day is the whole pair; its night variant is returned when
		// isNightMode is true.
		return NightMode.isNightMode(context) ? day.getNight() : day.getDay();
	}

	private static boolean readNightFlag(Context context) {
		// Unwraps through getBaseContext until a NightModeProvider is found or the Context is no
		// longer a wrapper.
		while (context instanceof ContextWrapper) {
			if (context instanceof NightModeProvider) {
				return ((NightModeProvider) context).isDark();
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return false;
	}

	public static boolean isNightMode(Context context) {
		NightModeState config = NightMode.resolveConfigOrDefault(context);
		// A missing state and a state that is not in night mode both fall through to the day
		// answer.
		if (config != null && config.isNightMode()) {
			return true;
		}
		readNightFlag(context);
		return false;
	}

	private static NightModeState resolveConfigOrDefault(Context context) {
		NightModeState config = NightMode.resolveConfig(context);
		if (config != null) {
			return config;
		}
		// Consulted only when neither the Context chain nor the activity component produced a
		// state.
		config = NightMode.findDefaultConfig();
		if (config == null) {
			Logger2.global.atLevel(Feature2.MEDIUM);
		}
		return config;
	}

	private static NightModeState resolveConfig(Context context) {
		NightModeState config = NightMode.findConfigInContext(context);
		if (config != null) {
			return config;
		}
		return NightMode.findInjectedConfig(context);
	}

	private static NightModeState findConfigInContext(Context context) {
		// A Context that is a NightModeProvider but not a ContextWrapper is never examined, and
		// yields null.
		while (context instanceof ContextWrapper) {
			if (context instanceof NightModeProvider) {
				return ((NightModeProvider) context).getState();
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	private static NightModeState findInjectedConfig(Context context) {
		try {
			// Any RuntimeException from the component lookup or from getState yields null instead
			// of propagating.
			return ((NightModeProvider) ActivityComponentUtil.getActivityComponent(NightModeProvider.class, context)).getState();
		} catch (RuntimeException e1) {
			return null;
		}
	}

	private static NightModeState findDefaultConfig() {
		try {
			// Same pattern: a RuntimeException is treated as having no default state.
			return ((NightModeHost) ComponentRegistry.getComponent(NightModeHost.class)).getNightModeCallback();
		} catch (RuntimeException e1) {
			return null;
		}
	}
}
