/*
 * Immutable value holding four int edges (left, top, right, bottom) with no range checks, so
 * negative values are kept.
 */
package app.geometry;

public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
