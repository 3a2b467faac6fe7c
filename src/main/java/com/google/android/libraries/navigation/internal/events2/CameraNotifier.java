/*
 * Wraps one CameraUpdate so that MapEventDispatcher.postCameraUpdate can hand it to the camera
 * registry's dispatch.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.base.ListenerConsumer;

public final class CameraNotifier implements ListenerConsumer {
	private CameraUpdate cameraUpdate;

	/**
	 * The listener object must be a CameraListener, or this cast throws ClassCastException.
	 */
	@Override
	public final void accept(Object listener) {
		((MapEventDispatcher.CameraListener) listener).onCameraUpdate(cameraUpdate);
	}

	public CameraNotifier(CameraUpdate cameraUpdate) {
		this.cameraUpdate = cameraUpdate;
	}
}
