/*
 * Keeps the base map's ordered linked list but adds a hash index from each key to its list entry,
 * so find is one hash lookup instead of a walk from head. put writes both the list and the index,
 * and remove unlinks through the base code before dropping the index entry.
 */
package collections;

import java.util.HashMap;

public final class FastIterableMap<K, V> extends IterableMap<K, V> {
    public final HashMap<K, Entry<K, V>> index;

    public FastIterableMap() {
        index = new HashMap<K, Entry<K, V>>();
    }

    @Override
    public final Entry<K, V> find(K key) {
        return index.get(key);
    }

    @Override
    public final V put(K key, V value) {
        Entry<K, V> existing = this.find(key);
        if (existing != null) {
            return existing.value;
        } else {
            HashMap<K, Entry<K, V>> map = this.index;
            Entry<K, V> entry = new Entry<K, V>(key, value);
            this.size++;
            Entry<K, V> last = this.tail;
            if (last == null) {
                this.head = entry;
                this.tail = entry;
            } else {
                last.next = entry;
                entry.prev = last;
                this.tail = entry;
            }

            map.put(key, entry);
            return null;
        }
    }

    @Override
    public final V remove(K key) {
        V removed = super.remove(key);
        // This runs after super.remove because that call finds the entry through this index.
        // Clearing the index first would make the lookup miss and leave the entry linked.
        this.index.remove(key);
        return removed;
    }
}
