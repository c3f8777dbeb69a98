/*
 * Wraps the camera state as a no-argument function that returns whether the camera is moving at
 * the moment of each call.
 */
package app.galdatro.pinpoint

import com.google.maps.android.compose.CameraPositionState

class IsCameraMovingGetter(
    private val cameraState: CameraPositionState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return cameraState.isMoving
    }
}
