/*
 * Returns the same Double, fixed at construction, on every call.
 */
package renmevio

class ConstantDoubleProvider(
    private val value: Double
) : () -> Double {
    override fun invoke(): Double = value
}
