/*
 * Structurally identical to RequestFunction: a callable that maps a P to an R.
 */
package app.util5

interface ResultFunction<P, R> : (P) -> R
