/*
 * A named no-op function object, used as the default onClick for both Chip overloads.
 */
package app.chip

object EmptyAction : () -> Unit {
  override fun invoke() {
    return Unit
  }
}
