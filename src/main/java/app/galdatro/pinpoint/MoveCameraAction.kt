/*
 * Reads the same target and zoom states that CameraGestureEffect writes and CameraAnimateEffect
 * animates to, so a camera built here starts where those left it.
 */
package app.galdatro.pinpoint

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

// Creates the camera state already placed at the stored target and zoom.
class MoveCameraAction(
    private val targetLatLng: MutableState<LatLng>,
    private val zoomState: MutableState<Float>
) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        // Each call returns a new instance; the values are read at call time, so later state
        // changes do not move it.
        return CameraPositionState().apply {
            position = CameraPosition(
                targetLatLng.value,
                zoomState.value,
                0f,
                0f
            )
        }
    }
}
