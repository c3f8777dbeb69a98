/*
 * Converts six d0_2 fields with b_2.l into an ordered, duplicate-free set; defaultEvent converts
 * d0_2.g.
 */
package tracking2

import aa0.b_2
import k90.d0_2

object TrackingConstants {

    val trackedEvents = listOf(
        d0_2.a,
        d0_2.h,
        d0_2.i,
        d0_2.c,
        d0_2.d,
        d0_2.f
    ).mapTo(LinkedHashSet<b_2>()) { b_2.l(it) }

    val defaultEvent = b_2.l(d0_2.g)
}
