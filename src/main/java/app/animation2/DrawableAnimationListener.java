/*
 * Callback that keeps the owner's x_3 flag equal to whether its animated value r.k() is exactly
 * 1.0, redrawing the owner's drawable only on a change.
 */
package app.animation2;

public final class DrawableAnimationListener implements j7.a_2.a_3 {
    public final b_2 owner;

    public DrawableAnimationListener(b_2 animatedDrawable) {
        this.owner = animatedDrawable;
    }

    @Override
    public final void a() {
        b_2 target = this.owner;
        boolean atFullValue = true;
        // Exact float comparison, so 0.999f counts as not full.
        if (target.r.k() != 1.0f) {
            atFullValue = false;
        }
        // Redraw only when the flag actually changes.
        if (atFullValue != target.x_3) {
            target.x_3 = atFullValue;
            target.o.invalidateSelf();
        }
    }
}
