/*
 * Raises the input, clamped below at zero, to a fixed exponent.
 */
package app.chat2;

public final class PowerFunction implements SatisfactionAnswer {
    public final double exponent;

    public PowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public double apply(double x) {
        // Negatives become 0, so -4 with exponent 0.5 gives 0.
        double val = x < 0.0 ? 0.0 : x;
        return Math.pow(val, exponent);
    }
}
