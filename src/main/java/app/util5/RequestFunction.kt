/*
 * A one-argument function from P to R, usable anywhere a (P) -> R is expected.
 */
package app.util5

interface RequestFunction<P, R> : (P) -> R
