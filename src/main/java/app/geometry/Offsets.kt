package app.geometry

/** Reads the coordinates of an offset packed as two floats (x high, y low). */
object Offsets {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
