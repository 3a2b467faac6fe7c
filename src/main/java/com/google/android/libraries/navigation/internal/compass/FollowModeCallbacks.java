/*
 * Receives each camera and follow controller FollowModeFactory creates, right after it is built.
 */
package com.google.android.libraries.navigation.internal.compass;

public interface FollowModeCallbacks {
    void registerCameraController(CameraModeController controller);

    void registerFollowController(FollowModeController controller);
}
