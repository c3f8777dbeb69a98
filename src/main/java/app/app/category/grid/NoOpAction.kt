/*
 * Does nothing when invoked; serves as the default click handler.
 */
package app.category.grid

object NoOpAction : () -> Unit {
  override fun invoke() {}
}
