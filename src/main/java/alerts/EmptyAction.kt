/*
 * A lambda that does nothing, serving as TermsCloseableBox's default close callback.
 */
package alerts

val EmptyAction = { }
