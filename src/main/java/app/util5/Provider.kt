/*
 * Same shape as Producer: a zero-argument function returning T, callable directly.
 */
package app.util5

interface Provider<T> : () -> T
