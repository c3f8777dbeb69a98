package app.crypto

import app.math.BitInterleave

/** Bit spreading for squaring over GF(2): each bit gets a zero bit after it. */
object mj_2 {
    /** Writes the 128-bit expansion of [x] into z[offset] and z[offset + 1]. */
    @JvmStatic
    fun o(offset: Int, x: Long, z: LongArray) = BitInterleave.expand64To128(offset, x, z)

    /** The 32-bit expansion of the low 16 bits of [x]. */
    @JvmStatic
    fun p(x: Int): Int = BitInterleave.expand16To32(x)
}
