/*
 * Copies the camera's current target and zoom into the shared target and zoom states after a user
 * drag, so later animations and newly built camera states start where the user left the map.
 */
package app.galdatro.pinpoint

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState

class CameraGestureEffect(
    private val cameraState: CameraPositionState,
    private val isProgrammaticMove: State<Boolean>,
    private val targetLatLng: MutableState<LatLng>,
    private val zoomState: MutableState<Float>
) {
    operator fun invoke() {
        // Follow the camera only when the user moved the map by hand.
        if (cameraState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE && !isProgrammaticMove.value) {
            val pos = cameraState.position.target
            targetLatLng.value = pos
            zoomState.value = cameraState.position.zoom
        }
    }
}
