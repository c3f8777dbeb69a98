/*
 * Holds the shared default challenge index, which is fixed at zero.
 */
package app.challenge;

import java.util.ArrayList;

public final class ChallengeDefaults {
    public static final int DEFAULT_INDEX = 0;

    static {
        new ArrayList<>(1);
    }
}
