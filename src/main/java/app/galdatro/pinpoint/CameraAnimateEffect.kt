/*
 * Animates the map camera to the shared target and zoom, then reports the reached target as a
 * bounds change and moves the marker there.
 */
package app.galdatro.pinpoint

import com.fendavel.shop.feature.galdatro.module.location.LocationEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import androidx.compose.runtime.MutableState

class CameraAnimateEffect(
    private val cameraState: CameraPositionState,
    private val onEvent: (LocationEvent) -> Unit,
    private val onLocationPicked: MarkerState,
    private val targetLatLng: MutableState<LatLng>,
    private val zoomState: MutableState<Float>
) {
    suspend operator fun invoke() {
        // Tilt and bearing are both fixed at 0, so the animation also undoes any rotation or tilt
        // the map had.
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(targetLatLng.value, zoomState.value, 0f, 0f),
        )
        // Suspends for the 1000 ms animation; if the coroutine is cancelled here, the event and
        // marker update below do not run.
        cameraState.animate(update, durationMs = 1000)
        // targetLatLng is read again after the animation, so a value changed while it ran is the
        // one reported.
        onEvent(LocationEvent.OnBoundsChange(targetLatLng.value))
        onLocationPicked.position = targetLatLng.value
    }
}
