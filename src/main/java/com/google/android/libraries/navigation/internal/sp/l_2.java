package com.google.android.libraries.navigation.internal.sp;

// Phases of a double-tap gesture.
final class l_2
{
	// no double tap in progress
	public static final int a = 1;
	// second tap down, not yet dragged
	public static final int b = 2;
	// second tap dragged vertically, zooming
	public static final int c = 3;
	/**
	 * Holds all three phase values in order a, b, c.
	 */
	private static final int[] d = a();

	private static int[] a()
	{
		return (new int[]{a, b, c});
	}
}
