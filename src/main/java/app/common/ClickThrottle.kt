package app.common

import kotlin.jvm.internal.Ref
import throttle.ThrottledAction

/** One throttle for the app's pay buttons: a tap within half a second of the last handled one is ignored. */
class ClickThrottle private constructor() {
    private val lastRun = Ref.LongRef()

    fun processClick(onClick: () -> Unit) = ThrottledAction(lastRun, 500L, onClick)()

    companion object {
        private val instance = ClickThrottle()

        fun get(): ClickThrottle = instance
    }
}
