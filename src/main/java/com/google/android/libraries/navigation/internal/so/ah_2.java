package com.google.android.libraries.navigation.internal.so;

// 提供状态机状态的常量。
final class ah_2 {

	// 视口处于稳定的空闲状态。
	public static final int a = 1;

	// 视口目前正在移动。
	public static final int b = 2;

	// The viewport stopped moving and the movement has not been reported yet.
	public static final int c = 3;

	//所有可能的状态值的列表。
	private static final int[] d = a();

	/**
	 * Returns the three states in numeric order.
	 */
	private static int[] a() {
		return new int[] {a, b, c};
	}
}
