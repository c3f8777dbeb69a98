/*
 * A shared callback that does nothing when invoked, the fallback for an omitted onAddGift.
 */
package app.cart2

class EmptyClickAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyClickAction()
    }
}
