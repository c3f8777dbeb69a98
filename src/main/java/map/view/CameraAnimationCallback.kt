package map.view

import com.google.android.gms.maps.GoogleMap

/**
 * Stops the running animation of [map] when the map changes.
 */
internal class CameraAnimationCallback(private val map: GoogleMap) : CameraState.MapChangeListener {

    override fun onReset() {
    }

    /**
     * Fails if a new map is set while the animation is running; otherwise stops the animation.
     */
    override fun onMapChanged(map: GoogleMap?) {
        // Only clearing the map stops the animation; a non-null replacement throws
        // IllegalStateException instead.
        if (map != null) {
            error("New GoogleMap unexpectedly set while an animation was still running")
        }
        this.map.stopAnimation()
    }
}
