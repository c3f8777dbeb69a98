/*
 * Names a zero-argument function type returning T, invoked directly as producer().
 */
package app.util5

interface Producer<T> : () -> T
