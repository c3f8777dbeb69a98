/*
 * Holds a replaceable time source that defaults to wall-clock milliseconds.
 */
package app.imageloader.core

object SystemClockHolder {
    var clock = { System.currentTimeMillis() }
}
