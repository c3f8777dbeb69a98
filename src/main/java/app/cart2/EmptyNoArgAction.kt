/*
 * A shared do-nothing callback, the fallback for an omitted onSend.
 */
package app.cart2

class EmptyNoArgAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyNoArgAction()
    }
}
