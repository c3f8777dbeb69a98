/*
 * Supplies a fixed error message as a function returning the text.
 */
package rum

internal object ComponentPredicateErrorMessage : () -> String {

    override fun invoke(): String =
        "Internal operation failed on ComponentPredicate"
}
