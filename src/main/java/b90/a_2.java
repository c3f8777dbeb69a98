/*
 * Declares a_2 as an m_2 and p_2 that is also a w0_2 of itself, with queries for type parameters,
 * return type and related a_2 values, plus a visitor hook F typed by the nested a_3.
 */
package b90;

import java.util.Collection;
import java.util.List;

public interface a_2 extends m_2, p_2, w0_2<a_2> {
    r0_2 I();
    r0_2 L();
    List<r0_2> s0();
    List<z0_2> getTypeParameters();
    ra0.e0_2 getReturnType();
    <V> V F(a_3<V> visitor);
    a_2 a();
    List<d1_2> f();
    boolean e0();
    Collection<? extends a_2> d();

    interface a_3<R> {}
}
