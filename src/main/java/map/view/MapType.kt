package map.view

/**
 * The types of map tiles that can be displayed.
 */
internal enum class MapType(val value: Int) {
    /**
     * Each type carries a fixed integer in value; NONE is 0.
     */
    NONE(0),

    NORMAL(1),

    SATELLITE(2),

    TERRAIN(3),

    HYBRID(4)
}
