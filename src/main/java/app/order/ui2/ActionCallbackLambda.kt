/*
 * Wraps a no-argument callback; each invoke runs it directly.
 */
package app.order.ui2

import kotlin.jvm.internal.Lambda

class ActionCallbackLambda(@JvmField val callback: Function0<Unit>): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
