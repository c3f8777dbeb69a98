/*
 * A single stateless zero-argument action whose invoke returns without doing anything.
 */
package app.order.ui2

object NoOpAction : () -> Unit {
	override fun invoke() {
		// No-op
	}
}
