/*
 * A function that takes one T0 argument and returns an R.
 */
package app.functional;

public interface Func1<T0, R> {
    R call(T0 arg0);
}
