/*
 * A c90.a_2 with a name from getName() that accepts an n_2 visitor plus a data argument through V.
 */
package b90;

public interface l_2 extends c90.a_2 {
    <R, D> R V(n_2<R, D> visitor, D data);
    aa0.f_2 getName();
    l_2 a();
    l_2 b_6();
}
