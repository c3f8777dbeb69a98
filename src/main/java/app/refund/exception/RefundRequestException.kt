/*
 * An Exception subclass built only from a required message string.
 */
package app.refund.exception

class RefundRequestException(msg: String) : Exception(msg)
