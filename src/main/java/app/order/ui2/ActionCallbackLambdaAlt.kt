/*
 * Forwards each invoke call straight to the wrapped no-argument callback.
 */
package app.order.ui2

import kotlin.jvm.internal.Lambda

class ActionCallbackLambdaAlt(@JvmField val callback: Function0<Unit>): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
