package geometry

/** A point packed in one Long: the bits of x in the high 32 bits, those of y in the low 32. */
object PackedOffset {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
