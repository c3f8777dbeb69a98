package app.math

/** Spreads the bits of a word apart, one zero bit after each (squaring over GF(2)). */
object BitInterleave {
    fun expand16To32(x: Int): Int {
        var t = x and 0xffff
        t = (t or (t shl 8)) and 0x00ff00ff
        t = (t or (t shl 4)) and 0x0f0f0f0f
        t = (t or (t shl 2)) and 0x33333333
        t = (t or (t shl 1)) and 0x55555555
        return t
    }

    fun expand32To64(x: Int): Long =
        (expand16To32(x ushr 16).toLong() shl 32) or (expand16To32(x).toLong() and 0xffffffffL)

    /** Writes the 128-bit expansion of [x] into z[offset] (low) and z[offset + 1] (high). */
    fun expand64To128(offset: Int, x: Long, z: LongArray) {
        z[offset] = expand32To64(x.toInt())
        z[offset + 1] = expand32To64((x ushr 32).toInt())
    }
}
