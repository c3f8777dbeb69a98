/*
 * A lambda that does nothing, serving as TermsDialog's default detail-link callback.
 */
package alerts

val EmptyAction2 = { }
