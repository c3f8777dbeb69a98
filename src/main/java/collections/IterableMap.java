/*
 * Stores entries in a doubly linked list in insertion order, and put and remove keep head, tail
 * and size in step. Each iterator() call creates an ascending iterator from the current head to
 * the current tail and registers it in a weak map of removal listeners. remove notifies every
 * registered listener before unlinking, so an iterator can move its cursor off a removed entry and
 * keep going. Listeners leave the weak map once nothing else holds them. Lookup by key walks the
 * list, so it takes time linear in size.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A map implementation which allows to modify entries and iterate at the same time.
 * Create a new {@link Iterator} will register it in the internal {@link WeakHashMap}. As long it will exist,
 * removing an item from the current map will be reported in the iterator.
 * Insertion order is also guaranteed.
 * No concurrent map is provided.
 */
public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Entry<K, V> head;
    public Entry<K, V> tail;
    /**
     * Weak keys let an abandoned iterator be collected without an explicit unregister call. The
     * Boolean value is not read by this class.
     */
    public final WeakHashMap<EntryRemovalListener<K, V>, Boolean> listeners = new WeakHashMap<EntryRemovalListener<K, V>, Boolean>();
    public int size = 0;

    /**
     * Finds the entry from key
     */
    public Entry<K, V> find(K key) {
        //iterate to find the key
        Entry<K, V> cursor = head;
        while (cursor != null && !cursor.key.equals(key)) {
            cursor = cursor.next;
        }

        // This is null when the walk runs off the tail, which includes the empty map where head is
        // null.
        return cursor;
    }

    public V put(K key, V value) {
        Entry<K, V> entry = find(key);

        // An existing key keeps its old value. The new value is dropped and the old one is
        // returned, since entry values are final.
        if (entry != null) {
            return entry.getValue();
        } else {
            entry = new Entry<K, V>(key, value);

            //entry added, increase size
            size++;

            //add entry
            Entry<K, V> tmpTail = tail;

            // An empty map has no tail, so the new entry becomes both head and tail. Otherwise it
            // is linked after the current tail.
            if (tmpTail == null) {
                head = tail = entry;
            } else {
                tmpTail.next = entry;
                entry.prev = tmpTail;
                tail = entry;
            }
        }

        return null;
    }

    /**
     * Removes an entry form the map.
     *
     * @param key:            entry key.
     * @return the removed value, or null if the key was not found.
     */
    public V remove(K key) {
        Entry<K, V> cursor = find(key);
        if( cursor != null ) {
            size--;
            // Listeners are told before any links change, so the removed entry still has its prev
            // and next links for them to step along.
            if(!listeners.isEmpty()) {
                for (EntryRemovalListener<K, V> listener : listeners.keySet()) {
                    listener.onEntryRemoved(cursor);
                }
            }

            //lets remove elements
            Entry<K, V> previous = cursor.prev;
            if (previous != null) {
                previous.next = cursor.next;
            } else {
                // Removing the first entry moves head. For a single-entry map, head and then tail
                // both become null.
                head = cursor.next;
            }

            Entry<K, V> following = cursor.next;
            if (following != null) {
                following.prev = previous;
            } else {
                tail = previous;
            }

            //clean element
            cursor.next = null;
            cursor.prev = null;

            //done
            return cursor.getValue();
        }

        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof IterableMap) {
            IterableMap<K, V> oMap = (IterableMap<K, V>)obj;
            // Equality depends on order. Entries are matched pairwise, so the same entries
            // inserted in a different order compare unequal.
            if (size != oMap.size) {
                return false;
            }
            {
                Iterator<Map.Entry<K, V>> i = iterator();
                Iterator<Map.Entry<K, V>> oi = oMap.iterator();
                while (i.hasNext() && oi.hasNext()) {
                    Map.Entry<K, V> e = i.next();
                    Map.Entry<K, V> oe = oi.next();

                    if ((e == null && oe != null) || (e != null && !e.equals(oe))) {
                        return false;
                    }
                }

                return !(i.hasNext() || oi.hasNext());
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums the entry hashes, so the result does not depend on order and equal maps give equal
        // hashes. Overflow simply wraps.
        int hash = 0;

        for (Iterator<Map.Entry<K, V>> it = iterator(); it.hasNext(); ) {
            hash += it.next().hashCode();
        }

        return hash;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The iterator captures the current tail as its end point, so entries put after this call
        // are not visited by it.
        Iterator<Map.Entry<K, V>> iterator = new AscendingIterator<K, V>(head, tail);

        //register listener
        listeners.put((EntryRemovalListener<K, V>) iterator, false);

        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (Iterator<Map.Entry<K, V>> it = iterator(); it.hasNext(); ) {
            Map.Entry<K, V> entry = it.next();
            sb.append(entry.toString());

            if (it.hasNext()) {
                sb.append(", ");
            }
        }

        return sb.append("]").toString();
    }

    /* Support classes */
    public static final class Entry<K, V> implements Map.Entry<K, V> {
        /**
         * Key and value are final and setValue throws, so only the prev and next links of an entry
         * ever change.
         */
        public final K key;
        public final V value;
        public Entry<K, V> next;
        public Entry<K, V> prev;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Entry)) {
                return false;
            } else {
                Entry<K, V> entry = (Entry<K, V>) obj;
                return key.equals(entry.key) && value.equals(entry.value);
            }
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final int hashCode() {
            // Follows the Map.Entry hash rule: key hash XOR value hash.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }
    }

    public abstract static class EntryRemovalListener<K, V> {
        public abstract void onEntryRemoved(Entry<K, V> entry);
    }

    /**
     * Walks from the live head rather than a captured range; atStart means the next call to next
     * returns head. If the entry under the cursor is removed, the cursor steps back to its
     * predecessor, or returns to the start state when there is none. The following next then
     * yields the entry after the removed one, read once unlinking is done.
     */
    public final class HeadIterator extends EntryRemovalListener<K, V> implements Iterator {
        public Entry<K, V> cursor;
        public boolean atStart = true;

        @Override
        public final void onEntryRemoved(Entry<K, V> entry) {
            if (entry == this.cursor) {
                cursor = this.cursor.prev;
                this.atStart = (cursor == null);
            }
        }

        @Override
        public final boolean hasNext() {
            if (atStart) {
                return head != null;
            } else {
                return cursor != null && this.cursor.next != null;
            }
        }

        @Override
        public final Object next() {
            if (atStart) {
                atStart = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }

            return cursor;
        }
    }

    /**
     * Walks forward along next links. oldNode steps back along prev to pull the end point in when
     * the last entry is removed.
     */
    public final static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        public AscendingIterator(Entry<K, V> cursor, Entry<K, V> last) {
            super(cursor, last);
        }

        @Override
        public final Entry<K, V> oldNode(Entry<K, V> cursor) {
            return cursor.prev;
        }

        @Override
        public final Entry<K, V> nextNode(Entry<K, V> cursor) {
            return cursor.next;
        }
    }

    /**
     * This is the mirror of the ascending walk: it advances along prev links and pulls the end
     * point back along next.
     */
    public final static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        public DescendingIterator(Entry<K, V> cursor, Entry<K, V> last) {
            super(cursor, last);
        }

        @Override
        public final Entry<K, V> oldNode(Entry<K, V> cursor) {
            return cursor.next;
        }

        @Override
        public final Entry<K, V> nextNode(Entry<K, V> cursor) {
            return cursor.prev;
        }
    }

    /**
     * Iterates from cursor up to and including last. A null last means nothing follows the cursor.
     */
    public static abstract class LinkedIterator<K, V> extends EntryRemovalListener<K, V> implements Iterator {
        public Entry<K, V> last;
        public Entry<K, V> cursor;

        public LinkedIterator(Entry<K, V> cursor, Entry<K, V> last) {
            this.last = last;
            this.cursor = cursor;
        }

        @Override
        public final void onEntryRemoved(Entry<K, V> entry) {
            // When the removed entry is both the cursor and the end point, iteration simply ends.
            if (last == entry && entry == cursor) {
                cursor = null;
                last = null;
            }

            if (last == entry) {
                // Example: with A-B-C, cursor at B and last at C, removing C makes last B. B is
                // still returned, and then iteration stops.
                last = oldNode(last);
            }

            if (cursor == entry) {
                // Example: with A-B-C, cursor at B and last at C, removing B sets the cursor to C.
                // C is read from B's next link, which is still intact because removal notifies
                // before unlinking.
                cursor = (cursor != last && last != null) ? nextNode(cursor) : null;
            }
        }

        public abstract Entry<K, V> oldNode(Entry<K, V> cursor);

        public abstract Entry<K, V> nextNode(Entry<K, V> cursor);

        @Override
        public final boolean hasNext() {
            return cursor != null;
        }

        @Override
        public final Object next() {
            Entry<K, V> temp = cursor;
            // Stops after returning last; otherwise it steps one entry on.
            cursor = (cursor != last && last != null) ? nextNode(cursor) : null;

            return temp;
        }
    }
}
