/*
 * EMPTY is one shared EmptyAction whose call methods do nothing, usable as any Action or Action1,
 * and its raw type fits any type argument.
 */
package app.functional;

public final class Actions {
    public static final EmptyAction EMPTY = new EmptyAction<>();

    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements Action, Action1<T0> {
        @Override
        public void call() {
        }

        @Override
        public void call(T0 t0) {
        }
    }
}
