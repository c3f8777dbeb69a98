/*
 * A lambda that does nothing, serving as TermsDialog's default dismiss callback.
 */
package alerts

val EmptyAction3 = { }
