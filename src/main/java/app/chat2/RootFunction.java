/*
 * Takes the degree-th root of the input, clamped below at zero.
 */
package app.chat2;

public final class RootFunction implements SatisfactionAnswer {
    public final double degree;

    public RootFunction(double degree) {
        this.degree = degree;
    }

    @Override
    public double apply(double x) {
        double val = x < 0.0 ? 0.0 : x;
        // For example, 27 with degree 3 gives 3; -8 gives 0.
        return Math.pow(val, 1.0 / degree);
    }
}
