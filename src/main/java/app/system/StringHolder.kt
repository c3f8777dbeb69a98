/*
 * Contract for a single mutable string value, read and written through one property.
 */
package app.system

interface StringHolder {
    var value: String
}
