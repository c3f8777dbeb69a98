/*
 * A () -> Double that returns its constructor value unchanged on each invoke.
 */
package renmevio

class ConstantDoubleSupplier(
    private val value: Double
) : () -> Double {
    override fun invoke(): Double = value
}
