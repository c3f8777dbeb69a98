/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.search

object EmptyAction : () -> Unit {
	override fun invoke() {}
}
