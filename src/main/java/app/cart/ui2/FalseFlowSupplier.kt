/*
 * Each call returns a new Compose mutable state holding false, typed as Any?.
 */
package app.cart.ui2

object FalseFlowSupplier : Function0<Any?> {
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf(false)
}
