package app.balance

import kotlin.jvm.internal.Lambda

class EmptyAction : Lambda<Unit>, Function0<Unit> {
    constructor() : super(0)

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyAction()
    }
}
