/*
 * Declares a covariant read-only list type, and a_3, a view over a range of another a_2 that holds
 * the backing list and an offset.
 */
package db0

import a0.g_2

public interface a_2<
out
E>: List<E> {



class a_3<E>(
    private val X: a_2<E>,
    private val Y: Int,
    toIndex: Int
) : AbstractList<E>(), a_2<E> {
    private var Z: Int

    init {
        g_2.checkRangeIndexes(Y, toIndex, X.size)
        this.Z = toIndex - Y
    }

    override val size: Int
        get() = Z

    override operator fun get(index: Int): E {
        g_2.checkElementIndex(index, Z)
        // With Y = 2 and toIndex = 5, Z is 3 and get(0) reads X[2].
        return X[Y + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        g_2.checkRangeIndexes(fromIndex, toIndex, Z)
        return a_3(X, fromIndex + Y, toIndex + Y)
    }
}
}
