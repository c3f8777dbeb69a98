/*
 * A reusable click handler that does nothing when invoked.
 */
package chat.ui.compose

object EmptyAction : ()->Unit {
    override fun invoke() {
    }
}
