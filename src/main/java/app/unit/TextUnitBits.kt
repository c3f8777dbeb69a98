package app.unit

object TextUnitBits {
    /** The type bits of a packed text unit; 0 means unspecified. */
    fun rawType(packed: Long): Long = packed and 0xFF00000000L
}
