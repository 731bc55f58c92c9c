/*
 * Insertion-ordered map kept as a doubly linked list of Node entries with key lookup by linear
 * scan, so get, putIfAbsent and remove are O(n) while put appends at the tail in O(1). Every
 * iterator it hands out is registered in a WeakHashMap and told about each removal before the node
 * is unlinked, which lets iteration continue after entries are removed mid-walk. Ascending and
 * descending iterators stop at the tail or head current when they were created, so later puts are
 * not seen; SnapshotIterator follows live next links and can reach entries added later.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    /**
     * Weak keys let iterators that are no longer referenced drop out without explicit removal; the
     * value is always false.
     */
    public WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = new WeakHashMap();
    /**
     * Counts puts minus successful removes.
     */
    public int size = 0;
    public Node<K, V> tail;

    /**
     * Entries cannot be changed through the Map.Entry interface: setValue throws, and key and
     * value are final.
     */
    static class Node<K, V> implements Map.Entry<K, V> {
        public Node<K, V> next;
        @NonNull
        public final K key;
        public Node<K, V> prev;
        @NonNull
        public final V value;

        public Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        public K getKey() {
            return this.key;
        }

        @NonNull
        public V getValue() {
            return this.value;
        }

        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Two nodes are equal when both key and value are equal, regardless of position or
            // links.
            if (this.key.equals(node.key) && this.value.equals(node.value)) {
                return true;
            }
            return false;
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    interface NodeRemovalListener<K, V> {
        void onNodeRemoved(@NonNull Node<K, V> node);
    }

    /**
     * Walks from cursor toward end using retreat; when the end node is removed, advance moves end
     * one step the other way so the walk still stops at the last surviving node.
     */
    private abstract static class BaseIterator<K, V> implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {
        public Node<K, V> cursor;
        public Node<K, V> end;

        // Step applied to the expected end when that node is removed
        public abstract Node<K, V> advance(Node<K, V> node);

        public BaseIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.cursor = start;
        }

        public boolean hasNext() {
            return this.cursor != null;
        }

        /**
         * Does not check hasNext; past the end it returns null.
         */
        public Map.Entry<K, V> next() {
            Map.Entry<K, V> result = this.cursor;
            this.cursor = computeNext();
            return result;
        }

        public void onNodeRemoved(@NonNull Node<K, V> node) {
            // If the removed node is both cursor and end, the walk is over; clearing both keeps
            // the two steps below from moving them.
            if (this.end == node && node == this.cursor) {
                this.end = null;
                this.cursor = null;
            }
            // Example: iterating A, B, C ascending with end C, removing C moves end to B, so the
            // walk stops after B.
            if (this.end == node) {
                this.end = advance(this.end);
            }
            // This works because remove notifies listeners before unlinking, so the removed node's
            // links still lead onward here.
            if (this.cursor == node) {
                this.cursor = computeNext();
            }
        }

        public final Node<K, V> computeNext() {
            // Since hasNext only tests cursor, the end node itself is still returned: next hands
            // it out and sets cursor to null.
            if (this.cursor == this.end || this.end == null) {
                return null;
            }
            return retreat(this.cursor);
        }

        // Step in the iteration direction
        public abstract Node<K, V> retreat(Node<K, V> node);
    }

    static class AscendingIterator<K, V> extends BaseIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> retreat(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> advance(Node<K, V> node) {
            return node.prev;
        }
    }

    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> retreat(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> advance(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Re-reads head and next links on every step, so entries put after it was created are still
     * visited.
     */
    private class SnapshotIterator implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {
        public Node<K, V> cursor;
        /**
         * True before the first next, and again when the removed cursor had no predecessor; then
         * the walk restarts from the current head.
         */
        public boolean lookForHead;

        public SnapshotIterator() {
            this.lookForHead = true;
        }

        public void onNodeRemoved(@NonNull Node<K, V> node) {
            if (node == this.cursor) {
                // Steps back to the predecessor so the following next yields the node after the
                // removed one. Example: at B in A, B, C, removing B sets cursor to A, and after
                // unlinking next returns C.
                this.cursor = this.cursor.prev;
                this.lookForHead = this.cursor == null;
            }
        }

        public boolean hasNext() {
            boolean z = false;
            if (this.lookForHead) {
                if (SafeIterableMap.this.head != null) {
                    z = true;
                }
                return z;
            }
            if (this.cursor != null && this.cursor.next != null) {
                z = true;
            }
            return z;
        }

        public Map.Entry<K, V> next() {
            if (this.lookForHead) {
                this.lookForHead = false;
                this.cursor = SafeIterableMap.this.head;
            } else {
                // Calling next when hasNext is false returns null rather than throwing.
                this.cursor = this.cursor != null ? this.cursor.next : null;
            }
            return this.cursor;
        }
    }

    /**
     * Compares with key.equals from head onward; returns the node itself, or null when absent.
     */
    public Node<K, V> get(K k) {
        Node<K, V> currentNode = this.head;
        while (currentNode != null && !currentNode.key.equals(k)) {
            currentNode = currentNode.next;
        }
        return currentNode;
    }

    /**
     * Keeps an existing value without replacing it and returns it; returns null after appending
     * the new pair.
     */
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> current = get(key);
        if (current != null) {
            return current.value;
        }
        put(key, v);
        return null;
    }

    /**
     * Appends at the tail with no duplicate check, so only putIfAbsent keeps keys unique; on an
     * empty map the node becomes both head and tail.
     */
    public Node<K, V> put(@NonNull K key, @NonNull V v) {
        Node<K, V> newEntry = new Node(key, v);
        this.size++;
        if (this.tail == null) {
            this.tail = newEntry;
            this.head = this.tail;
            return newEntry;
        }
        this.tail.next = newEntry;
        newEntry.prev = this.tail;
        this.tail = newEntry;
        return newEntry;
    }

    public V remove(@NonNull K key) {
        Node<K, V> toRemove = get(key);
        if (toRemove == null) {
            return null;
        }
        this.size--;
        // Iterators are notified before unlinking so they can move off the node while its prev and
        // next links are intact.
        if (!this.iterators.isEmpty()) {
            for (NodeRemovalListener<K, V> iter : this.iterators.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            this.head = toRemove.next;
        }
        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            this.tail = toRemove.prev;
        }
        // The removed node's own links are cleared only after the neighbors were rejoined.
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    public int size() {
        return this.size;
    }

    @NonNull
    public Iterator<Map.Entry<K, V>> iterator() {
        // End is fixed at the current tail; on an empty map start and end are null, so hasNext is
        // false at once.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(this.head, this.tail);
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Starts at the tail and runs back to the head current at creation.
        DescendingIterator<K, V> iterator = new DescendingIterator(this.tail, this.head);
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    public SnapshotIterator ascendingIterator() {
        SnapshotIterator iterator = new SnapshotIterator();
        this.iterators.put(iterator, Boolean.valueOf(false));
        return iterator;
    }

    /**
     * Tail is the most recent put; both newest and oldest return null on an empty map.
     */
    public Map.Entry<K, V> newest() {
        return this.tail;
    }

    public Map.Entry<K, V> oldest() {
        return this.head;
    }

    /**
     * Compares sizes first, then pairs entries in order with Node.equals, so the same pairs in a
     * different order are unequal; each call registers two iterators.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        if (size() != map.size()) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator otherIter = map.iterator();
        while (iterator.hasNext() && otherIter.hasNext()) {
            Object next = iterator.next();
            Object otherNext = otherIter.next();
            if ((next == null && otherNext != null) || (next != null && !next.equals(otherNext))) {
                return false;
            }
        }
        if (!iterator.hasNext() && !otherIter.hasNext()) {
            return true;
        }
        return false;
    }

    /**
     * Example: entries a to 1 and b to 2 print as [a=1, b=2].
     */
    public String toString() {
        StringBuilder builer = new StringBuilder();
        builer.append("[");
        Iterator<Map.Entry<K, V>> iter = iterator();
        while (iter.hasNext()) {
            builer.append(((Map.Entry) iter.next()).toString());
            if (iter.hasNext()) {
                builer.append(", ");
            }
        }
        builer.append("]");
        return builer.toString();
    }
}
