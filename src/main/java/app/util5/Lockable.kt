/*
 * Contract for objects exposing a paired lock and unlock call.
 */
package app.util5

interface Lockable {
    fun lock()
    fun unlock()
}
