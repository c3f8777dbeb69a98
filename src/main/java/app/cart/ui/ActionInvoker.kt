/*
 * Adapts a plain lambda to Function0, running the stored action on each invoke.
 */
package app.cart.ui

import kotlin.jvm.functions.Function0

class ActionInvoker(
        private val action: () -> Unit,
    ) : Function0<Unit> {

        override fun invoke() {
            action.invoke()
        }
    }
