/*
 * An Exception subclass taking no arguments, so it has no message.
 */
package app.refund.exception

class RefundException() : Exception()
