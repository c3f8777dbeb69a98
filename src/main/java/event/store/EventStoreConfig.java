/*
 * Immutable holder of five event-store limits: storage size cap, load batch size, critical-section
 * entry timeout, clean-up age and per-row blob size. The StoreConfig getters read them, and
 * equals, hashCode and toString are all built from the same five fields, giving the class value
 * semantics.
 */
package event.store;

public final class EventStoreConfig extends StoreConfig {
  public final long maxStorageSizeInBytes;
  public final int loadBatchSize;
  public final int criticalSectionEnterTimeoutMs;
  public final long eventCleanUpAge;
  public final int maxBlobByteSizePerRow;

  public EventStoreConfig(
          long maxStorageSizeInBytes,
          int loadBatchSize,
          int criticalSectionEnterTimeoutMs,
          long eventCleanUpAge,
          int maxBlobByteSizePerRow) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public final int getCriticalSectionEnterTimeoutMs() {
    return criticalSectionEnterTimeoutMs;
  }

  @Override
  public final long getEventCleanUpAge() {
    return eventCleanUpAge;
  }

  @Override
  public final int getLoadBatchSize() {
    return loadBatchSize;
  }

  @Override
  public final int getMaxBlobByteSizePerRow() {
    return maxBlobByteSizePerRow;
  }

  @Override
  public final long getMaxStorageSizeInBytes() {
    return maxStorageSizeInBytes;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any StoreConfig through its getters, so another StoreConfig subclass
    // holding the same five values counts as equal.
    if (o instanceof StoreConfig) {
      StoreConfig other = (StoreConfig) o;
      return maxStorageSizeInBytes == other.getMaxStorageSizeInBytes()
              && loadBatchSize == other.getLoadBatchSize()
              && criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs()
              && eventCleanUpAge == other.getEventCleanUpAge()
              && maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each long is folded to an int by XORing its high and low 32 bits. The fields are then mixed
    // in a fixed order by XOR and multiplication by 1000003, and overflow simply wraps. For
    // example, a size of 10 folds to 10, which becomes 10 ^ 1000003 before the first multiply.
    long size = this.maxStorageSizeInBytes;
    int hash = ((((int) (size ^ size >>> 32) ^ 1000003) * 1000003 ^ loadBatchSize) * 1000003 ^ criticalSectionEnterTimeoutMs) * 1000003;
    long age = this.eventCleanUpAge;
    // The clean-up age is folded the same way, and the blob size is XORed in last, after the final
    // multiply.
    return maxBlobByteSizePerRow ^ (hash ^ (int) (age >>> 32 ^ age)) * 1000003;
  }

  @Override
  public final String toString() {
    return new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(maxStorageSizeInBytes)
            .append(", loadBatchSize=").append(loadBatchSize)
            .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
            .append(", eventCleanUpAge=").append(eventCleanUpAge)
            .append(", maxBlobByteSizePerRow=").append(maxBlobByteSizePerRow)
            .append("}").toString();
  }
}
