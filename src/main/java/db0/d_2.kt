/*
 * Extends b_2 and nests a mutable-set builder with build.
 */
package db0

public interface d_2<
out
E> : b_2<E> {


  public interface a_2<E>: MutableSet<E> {

    public fun build(): hb0.b_2
  }
}
