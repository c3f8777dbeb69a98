package sx

/** An immutable run of bytes. */
class i_2(private val bytes: ByteArray) {
    fun size(): Int = bytes.size

    /** The byte at [index]. */
    fun n(index: Int): Byte = bytes[index]
}
