package android.support.v4.media

import java.math.BigInteger

/**
 * Multi-word unsigned arithmetic on little-endian Int arrays (word 0 least significant), as the
 * prime-field helpers call it. Written for this project; each function works for any width.
 */
object a_2 {
    private val MASK = BigInteger.ONE.shiftLeft(32).subtract(BigInteger.ONE)

    private fun read(x: IntArray, len: Int = x.size): BigInteger {
        var r = BigInteger.ZERO
        for (i in len - 1 downTo 0) r = r.shiftLeft(32).or(BigInteger.valueOf(x[i].toLong() and 0xffffffffL))
        return r
    }

    private fun write(v: BigInteger, z: IntArray, len: Int = z.size) {
        var t = v
        for (i in 0 until len) {
            z[i] = t.and(MASK).toInt()
            t = t.shiftRight(32)
        }
    }

    private fun mul(x: IntArray, y: IntArray, zz: IntArray) = write(read(x).multiply(read(y)), zz)

    private fun sub(x: IntArray, y: IntArray, z: IntArray): Int {
        val d = read(x).subtract(read(y, x.size))
        write(if (d.signum() < 0) d.add(BigInteger.ONE.shiftLeft(32 * x.size)) else d, z, x.size)
        return if (d.signum() < 0) -1 else 0
    }

    /** zz = x * y (double width). */
    @JvmStatic fun L0(x: IntArray, y: IntArray, zz: IntArray) = mul(x, y, zz)
    @JvmStatic fun k2(x: IntArray, y: IntArray, zz: IntArray) = mul(x, y, zz)

    @JvmStatic fun a2(x: IntArray, y: IntArray, zz: IntArray) = mul(x, y, zz)

    /** zz = x * x (double width). */
    @JvmStatic fun F1(x: IntArray, zz: IntArray) = mul(x, x, zz)
    @JvmStatic fun j2(x: IntArray, zz: IntArray) = mul(x, x, zz)

    @JvmStatic fun C(x: IntArray, zz: IntArray) = mul(x, x, zz)

    /** True when every word is zero. */
    @JvmStatic fun n0(x: IntArray): Boolean = x.all { it == 0 }

    /** z = x - y; returns -1 on a borrow, else 0. */
    @JvmStatic fun G(x: IntArray, y: IntArray, z: IntArray): Int = sub(x, y, z)
    @JvmStatic fun O1(x: IntArray, y: IntArray, z: IntArray): Int = sub(x, y, z)

    /** z = x - y over [len] words; returns -1 on a borrow, else 0. */
    @JvmStatic fun t0(x: IntArray, len: Int, y: IntArray, z: IntArray): Int = sub(x.copyOf(len), y, z)

    /** z = 1 / x modulo the prime p. */
    @JvmStatic fun invert(p: IntArray, x: IntArray, z: IntArray) = write(read(x).modInverse(read(p)), z, p.size)

    /** x >= y over y's width. */
    @JvmStatic fun N0(x: IntArray, y: IntArray): Boolean = read(x, y.size) >= read(y)
    @JvmStatic fun Z(x: IntArray, y: IntArray): Boolean = N0(x, y)

    /** x >= y over [len] words. */
    @JvmStatic fun b2(len: Int, x: IntArray, y: IntArray): Boolean = read(x, len) >= read(y, len)

    private fun add(len: Int, c: BigInteger, z: IntArray): Int {
        val s = read(z, len).add(c)
        write(s, z, len)
        return s.shiftRight(32 * len).toInt()
    }

    /** Adds the unsigned word [c] to the [len]-word z; returns the carry out. */
    @JvmStatic fun Z0(len: Int, c: Int, z: IntArray): Int = add(len, BigInteger.valueOf(c.toLong() and 0xffffffffL), z)

    /** Adds 2^32 + [c] (a 33-bit value) to the [len]-word z; returns the carry out. */
    @JvmStatic fun W1(len: Int, c: Int, z: IntArray): Int = add(len, BigInteger.valueOf((c.toLong() and 0xffffffffL) + (1L shl 32)), z)

    /** Subtracts 2^32 + [c] (a 33-bit value) from the [len]-word z; returns -1 on a borrow, else 0. */
    @JvmStatic fun j(len: Int, c: Int, z: IntArray): Int {
        val d = read(z, len).subtract(BigInteger.valueOf((c.toLong() and 0xffffffffL) + (1L shl 32)))
        write(if (d.signum() < 0) d.add(BigInteger.ONE.shiftLeft(32 * len)) else d, z, len)
        return if (d.signum() < 0) -1 else 0
    }
}
