package app.combine;

import app.functional.Func2;

/**
 * Combines the latest values of two sources into one.
 */
public interface CombineFunction extends Func2<Object, Object, Object> {
}
