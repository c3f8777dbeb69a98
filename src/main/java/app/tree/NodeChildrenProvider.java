/*
 * Gives za0.b_2.b_3 the collection returned by d() on a b90.b_2 node. When useOriginal is set, d()
 * is called on the node's a() result instead.
 */
package app.tree;

import java.util.Collection;

import z70.a0_2;

public final class NodeChildrenProvider implements za0.b_2.b_3 {
    public final boolean useOriginal;

    public NodeChildrenProvider(boolean useOriginal) {
        this.useOriginal = useOriginal;
    }

    // Returns the overridden descriptors, taken from the original descriptor when useOriginal is set.
    @Override // za0.b_2.b_3
    public final Iterable g(Object node) {
        b90.b_2 descriptor = (b90.b_2) node;
        Collection collection = null;
        if (this.useOriginal) {
            descriptor = descriptor != null ? descriptor.a() : null;
        }
        if (descriptor != null) {
            collection = descriptor.d();
        }
        // A null node, a null a() result or a null d() result all fall back to a0_2.X.
        return collection == null ? a0_2.X : collection;
    }
}
