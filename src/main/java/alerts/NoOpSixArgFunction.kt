/*
 * A six-argument callback object that ignores all its arguments and returns Unit.
 */
package alerts

object NoOpSixArgFunction : (Int, Int, Boolean, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(year: Int, month: Int, isSelectable: Boolean, isInDisplayedMonth: Boolean, isFirstInRow: Boolean, isLastInRow: Boolean) = Unit
}
