/*
 * Sets the shared consentState flag to true when b receives a classId equal to c0_2.b; nothing
 * here clears it.
 */
package tracking2

import k90.c0_2
import kotlin.jvm.internal.Ref
import t90.s

class TrackingInterceptor(
    val consentState: Ref.BooleanRef
) : s.c_2 {

    override fun b(
        classId: aa0.b_2,
        origin: g90.b_2
    ): s.a_2? {

        if (classId == c0_2.b) {
            consentState.element = true
        }

        // Null is returned on every call, whether or not the classId matched.
        return null
    }

    override fun a() {}
}
