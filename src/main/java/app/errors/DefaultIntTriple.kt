/*
 * Holds three mutable integers, each starting at 45.
 */
package app.errors

class DefaultIntTriple {
    var first: Int = 45
    var second: Int = 45
    var third: Int = 45
}
