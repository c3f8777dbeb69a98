package map.view

/**
 * The reasons behind why the camera moves.
 */
internal enum class CameraMoveReason(internal val value: Int) {

    /**
     * Negative values mark states without a real move; moves start at 1.
     */
    UNKNOWN(-2),

    /**
     * No movement has happened yet.
     */
    NO_MOVEMENT_YET(-1),

    /**
     * The move was triggered by the user's gestures.
     */
    GESTURE(1),

    API_ANIMATION(2),

    DEVELOPER_ANIMATION(3),
}
