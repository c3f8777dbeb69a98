package app.galdatro.pinpoint

import map.view.CameraPositionState

class IsCameraMovingGetter(
    private val cameraState: CameraPositionState
) : () -> Boolean {
    /**
     * Reads isMoving at call time, so each call gets the current value.
     */
    override fun invoke(): Boolean {
        return cameraState.isMoving
    }
}
