/*
 * Offset function returning minus a third of the width, truncated, so 100 gives -33. It sets where
 * the label's slide-in starts.
 */
package alerts

object NegativeThirdOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth / 3
}
