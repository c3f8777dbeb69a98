package app.cart2

/** Action with no side effects. */
object NoOpAction : () -> Unit { override fun invoke() {} }
