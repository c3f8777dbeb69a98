package app.guest.home

import kotlin.jvm.internal.Ref

/** Clears the back-press flag once the wait is over; [kind] is kept for the caller. */
internal class ResetFlagRunnable(
    private val flag: Ref.BooleanRef,
    private val kind: Int,
) : Runnable {
    override fun run() {
        flag.element = false
    }
}
