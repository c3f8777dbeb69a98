package app.cart2

/** Int -> Unit handler that ignores values. */
object IntValueIgnorer : (Int) -> Unit { override fun invoke(value: Int) {} }
