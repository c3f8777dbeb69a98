package analytics.branch

import com.clevertap.android.sdk.CleverTapAPI as r_2

/**
 * Keeps the r_2 instance privately and declares no members.
 */
class CleverTapWrapper(private val cleverTap: r_2) {
}
