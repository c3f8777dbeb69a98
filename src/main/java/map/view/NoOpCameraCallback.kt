package map.view

/**
 * A [CameraCallback] that does nothing, except that [onAbort] throws.
 */
class NoOpCameraCallback : CameraCallback {
    /**
     * Start and end notifications have no effect.
     */
    override fun onStart() {
    }

    override fun onEnd() {
    }

    /**
     * Throws a [NullPointerException].
     */
    override fun onAbort() {
        throw NullPointerException()
    }
}
