/*
 * Holds two sp text sizes: SMALL_LIMIT is 14 and LARGE_LIMIT is 12.
 */
package app.limits

import androidx.compose.ui.unit.sp

object Limits {

    init {
        20.sp
        16.sp
    }

    val SMALL_LIMIT = 14.sp
    val LARGE_LIMIT = 12.sp

    init {
        10.sp
        18.sp
    }
}
