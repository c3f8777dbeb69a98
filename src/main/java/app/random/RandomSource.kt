/*
 * Base for sources that hand out a java.util.Random through getRandom.
 */
package app.random

import java.util.Random

abstract class RandomSource : RandomProvider() {
    abstract fun getRandom(): Random
}
