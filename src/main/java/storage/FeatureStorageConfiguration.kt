package storage

/**
 * Allow to configure parameters for the feature's data storage.
 */
class FeatureStorageConfiguration {

    /**
     * Maximum size of a single item, 512KB.
     */
    val maxItemSize: Long = DEFAULT_MAX_ITEM_SIZE

    /**
     * Maximum number of items per batch, 500.
     */
    val maxItemsPerBatch: Int = DEFAULT_MAX_ITEMS_PER_BATCH

    /**
     * Maximum size of a batch, 4MB.
     */
    val maxBatchSize: Long = DEFAULT_MAX_BATCH_SIZE

    /**
     * Threshold in ms after which a batch is considered old, 18h.
     */
    val oldBatchThreshold: Long = DEFAULT_OLD_BATCH_THRESHOLD

    /**
     * @suppress
     */
    override fun toString(): String {
        return "FeatureStorageConfiguration(" +
                "maxItemSize=" + maxItemSize + ", " +
                "maxItemsPerBatch=" + maxItemsPerBatch + ", " +
                "maxBatchSize=" + maxBatchSize + ", " +
                "oldBatchThreshold=" + oldBatchThreshold + ")"
    }

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        // Returns true if this object is the same as the other for the specified property types.
        // Other object must be of the same type to be considered equal.
        if (this === other) {
            return true
        }
        if (other !is FeatureStorageConfiguration) {
            return false
        }
        if (maxItemSize != other.maxItemSize) {
            return false
        }
        if (maxItemsPerBatch != other.maxItemsPerBatch) {
            return false
        }
        if (maxBatchSize != other.maxBatchSize) {
            return false
        }
        return if (oldBatchThreshold != other.oldBatchThreshold) {
            false
        } else true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        // Return a Hash value representing the same for the specified property types.
        var result = maxItemSize.toInt() xor (maxItemSize ushr 32).toInt()
        // Each Long is folded into an Int by XORing its high and low 32 bits, as Long.hashCode
        // does. hashCode and equals must cover the same four fields.
        result = 31 * result + maxItemsPerBatch
        result = 31 * result + (maxBatchSize.toInt() xor (maxBatchSize ushr 32).toInt())
        result = 31 * result + (oldBatchThreshold.toInt() xor (oldBatchThreshold ushr 32).toInt())
        return result
    }

    /**
     * Every property is a val taken from these constants, so every instance is equal to DEFAULT.
     */
    companion object {

        /**
         * @suppress
         */
        @JvmField
        val DEFAULT = FeatureStorageConfiguration()

        /**
         * 512 × 1024 = 524,288 bytes.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        const val DEFAULT_MAX_ITEM_SIZE = 512L * 1024L
        const val DEFAULT_MAX_ITEMS_PER_BATCH = 500
        /**
         * 4 × 1024 × 1024 = 4,194,304 bytes.
         */
        const val DEFAULT_MAX_BATCH_SIZE = 4L * 1024L * 1024L
        /**
         * 3,600,000 ms is one hour, so 18 hours is 64,800,000 ms.
         */
        const val DEFAULT_OLD_BATCH_THRESHOLD = 3600000L * 18 // 18h
    }
}
