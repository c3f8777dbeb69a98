package app.chat2;

/** A function of one double, such as a colour space's transfer curve. */
public interface SatisfactionAnswer {
    double apply(double x);
}
