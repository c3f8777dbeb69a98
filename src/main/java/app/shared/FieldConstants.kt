/*
 * Interface whose companion holds one shared FieldArithmetic, created when that companion is first
 * initialised.
 */
package app.shared

interface FieldConstants {
    companion object {
        val instance = FieldArithmetic()
    }
}
