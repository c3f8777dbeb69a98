/*
 * Holds a CombineFunction, stored as a Func2, under the Marker2 type.
 */
package app.functional;

import app.combine.CombineFunction;

public final class Func2Holder implements Marker2<Object> {
    public final Func2 function;

    public Func2Holder(CombineFunction combineFunction) {
        this.function = combineFunction;
    }
}
