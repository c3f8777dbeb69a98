package app.timespan

class TimeSpan : Comparable<TimeSpan> {
    /**
     * Every instance compares equal, consistent with equals and hashCode below.
     */
    override fun compareTo(other: TimeSpan): Int {
        return compare(0L, 0L)
    }

    override fun equals(other: Any?): Boolean {
        return other is TimeSpan
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "0s"
    }

    companion object {
        const val INFINITE: Long = 9223372036854775807L
        const val NEG_INFINITE: Long = -9223372036854775805L
        const val ZERO: Int = 0

        // Raw values of the same sign that differ in their lowest bit are ordered by that bit,
        // reversed for negative values; all others are ordered numerically.
        @JvmStatic
        fun compare(l: Long, l1: Long): Int {
            val l2 = l xor l1
            if (l2 >= 0L && (l2.toInt() and 1) != 0) {
                val i1 = (l.toInt() and 1) - (l1.toInt() and 1)
                return if (l < 0L) -i1 else i1
            }
            if (l < l1) {
                return -1
            } else {
                return if (l == l1) 0 else 1
            }
        }
    }
}
