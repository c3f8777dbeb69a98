/*
 * A function with two arguments; its method is named call2, so its name differs from Func1.call.
 */
package app.functional;

public interface Func2<T0, T1, R> {
    R call2(T0 arg0, T1 arg1);
}
