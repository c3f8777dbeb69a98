/*
 * An Exception subclass that must be built with a message string.
 */
package app.refund.exception

class RefundDataException(msg: String) : Exception(msg)
