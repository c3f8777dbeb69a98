package storage

/**
 * A [BatchEventPredicate] represent a predicate that should be applied on a [RawBatchEvent]
 */
interface BatchEventPredicate {

  /**
   * Return true if the given batch event satisfies the predicate.
   *
   * @param event The [RawBatchEvent] to run the predicate on
   * @return true if the given batch event satisfies the predicate, otherwise false
   */
  fun matches(event: RawBatchEvent): Boolean
}
