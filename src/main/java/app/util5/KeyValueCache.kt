/*
 * Marker interface typed by key and value, declaring no members of its own.
 */
package app.util5

interface KeyValueCache<K, V>
