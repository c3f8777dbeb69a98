/*
 * Declares a one-method contract that turns a non-null input into an output.
 */
package app.discount2

interface Converter2<I : Any, O> {

    fun convert(data: I): O
}
