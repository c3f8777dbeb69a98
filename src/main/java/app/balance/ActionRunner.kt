/*
 * Holds a no-argument action as a zero-arity Lambda, and invoke runs that action.
 */
package app.balance

import kotlin.jvm.internal.Lambda

class ActionRunner : Lambda<Unit>, Function0<Unit> {
    val action: () -> Unit

    constructor(action: () -> Unit) : super(0) {
        this.action = action
    }

    override fun invoke() {
        action()
    }
}
