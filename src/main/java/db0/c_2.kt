/*
 * Extends a_2 and nests a mutable-list builder returning c_2.
 */
package db0

public interface c_2<
out
E> : db0.a_2<E> {


  public interface a_2<E>: MutableList<E> {

    public fun build(): c_2<E>
  }
}
