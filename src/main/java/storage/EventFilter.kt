/*
 * Declares a check that applies a BatchEventPredicate to an event of type T.
 */
package storage

interface EventFilter<T> {

  fun matches(predicate: BatchEventPredicate, event: T): Boolean
}
