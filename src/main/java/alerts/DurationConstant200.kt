/*
 * Offset function that returns 200 pixels for any width. CartItemPrice uses it as the label's exit
 * slide target.
 */
package alerts

object DurationConstant200 : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = 200
}
