package storage

import java.util.Arrays

/**
 * A [RawBatchEvent] represents an event, containing both the event data and its associated
 * metadata.
 *
 */
class RawBatchEvent(
     val data: ByteArray,
     val metadata: ByteArray
) {

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        // Returns true if this object is the same as the other for the specified property types.
        // Other object must be of the same type to be considered equal.
        if (this === other) {
            return true
        }
        // Comparing javaClass rejects any object whose runtime class differs, even if it would
        // pass an is-check.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        // ByteArray equality on its own compares references, so both arrays are compared by
        // content here.
        val javaType = other as RawBatchEvent?
        if (!data.contentEquals(javaType!!.data)) {
            return false
        }
        return if (!metadata.contentEquals(javaType.metadata)) {
            false
        } else true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        // Return a Hash value representing the same for the specified property types.
        var result = data.contentHashCode()
        // Content hashes keep hashCode consistent with the content-based equals. Two events with
        // equal bytes hash the same.
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    /**
     * @suppress
     */
    override fun toString(): String {
        // Prints every byte of both arrays, so the output grows with the size of the event.
        return "RawBatchEvent(data=${data.contentToString()}, metadata=${metadata.contentToString()})"
    }

    companion object {

        /**
         * @suppress
         */
        @Deprecated("")
        val EMPTY_BYTES = ByteArray(0)
    }
}
