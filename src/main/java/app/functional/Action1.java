/*
 * A callback with one argument and no result; Actions.EMPTY also implements it with an empty body.
 */
package app.functional;

public interface Action1<T0> {
    void call(T0 arg0);
}
