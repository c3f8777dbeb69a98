package app.cart.ui

import kotlin.jvm.functions.Function0

/**
 * Usable wherever a non-null () -> Unit is required but nothing should happen.
 */
class EmptyAction : Function0<Unit> {
        // Does nothing when invoked.
        override fun invoke() {
        }
    }
