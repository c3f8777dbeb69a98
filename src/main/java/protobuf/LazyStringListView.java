/*
 * Reads go straight to the wrapped list, so later changes to the delegate show through this view.
 * The mutators defined here throw UnsupportedOperationException, and those inherited from
 * AbstractList keep its default of throwing too. The iterators wrap the delegate's own iterators
 * and block their mutators the same way.
 */
package protobuf;

import protobuf.c_2;
import protobuf.n_2;
import protobuf.o_2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** An implementation of {@link n_2} wrapping another {@link n_2} instance and
 * disabling mutations. */
public final class LazyStringListView extends AbstractList implements RandomAccess, n_2 {

    public final n_2 delegate;

    public LazyStringListView(n_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Adding a byte string through E0 is refused in the same way as the list mutators.
     */
    @Override
    public final void E0(o_2 byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final c_2 U(int index) {
        return delegate.U(index);
    }

    @Override
    public final List<?> d() {
        return delegate.d();
    }

    /**
     * Returns this same view, so calling it repeatedly adds no further wrapper.
     */
    @Override
    public final LazyStringListView g() {
        return this;
    }

    @Override
    public final Iterator<String> iterator() {
        // Each call takes a fresh iterator from the delegate, so iteration follows the delegate's
        // order and current contents.
        return new Iterator<String>() {
            public Iterator<String> iterator = delegate.iterator();

            @Override
            public final boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public final String next() {
                return iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            // The start index goes to the delegate's listIterator unchanged. Navigation passes
            // through, while add, remove and set throw.
            public ListIterator<String> listIterator = delegate.listIterator(index);

            @Override
            public final void add(String s) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final boolean hasNext() {
                return listIterator.hasNext();
            }

            @Override
            public final boolean hasPrevious() {
                return listIterator.hasPrevious();
            }

            @Override
            public final String next() {
                return listIterator.next();
            }

            @Override
            public final int nextIndex() {
                return listIterator.nextIndex();
            }

            @Override
            public final String previous() {
                return listIterator.previous();
            }

            @Override
            public final int previousIndex() {
                return listIterator.previousIndex();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final void set(String s) {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Together with the overridden iterators, these let AbstractList's inherited queries such as
     * contains, indexOf and equals read from the delegate.
     */
    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final Object get(int index) {
        return delegate.get(index);
    }
}
