/*
 * Halves an integer with truncating division, so 301 becomes 150. It gives the gallery's slide-in
 * start offset.
 */
package app.garlalia.compose

internal class IntHalver : Function1<Int, Int> {
    override fun invoke(first: Int): Int = first / 2

    companion object {
        val INSTANCE = IntHalver()
    }
}
