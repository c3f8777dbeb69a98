/*
 * A do-nothing function object, shared through the static EMPTY instance.
 */
package app.activitysheet

class EmptyAction2 : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val EMPTY = EmptyAction2()
    }
}
