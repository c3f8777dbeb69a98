package app.error

/** Thrown where a branch meets a value it has no case for; value is that value's code. */
class UnexpectedValueException(val value: Int) : IllegalStateException("Unexpected value: $value")
