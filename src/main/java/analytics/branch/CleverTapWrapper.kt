package analytics.branch

import nq.r_2

/**
 * Keeps the r_2 instance privately and declares no members.
 */
class CleverTapWrapper(private val cleverTap: r_2) {
}
