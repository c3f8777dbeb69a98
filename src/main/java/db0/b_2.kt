/*
 * Declares a read-only set type whose element type is covariant.
 */
package db0

public interface b_2<
out
E> : Set<E>
