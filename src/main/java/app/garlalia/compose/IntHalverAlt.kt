/*
 * Same halving as IntHalver, so -7 becomes -3. It gives the gallery's slide-out target offset.
 */
package app.garlalia.compose

internal class IntHalverAlt : Function1<Int, Int> {
    override fun invoke(first: Int): Int = first / 2

    companion object {
        val INSTANCE = IntHalverAlt()
    }
}
