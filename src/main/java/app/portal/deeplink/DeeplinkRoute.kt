/*
 * Holds a route expression with its compiled pattern and placeholder names. Equality and hash use
 * only the expression, so registering the same text again finds an existing map key.
 */
package app.portal.deeplink

import java.util.regex.Pattern

/**
 * Deeplink route.
 */
class DeeplinkRoute internal constructor(
  val expression: String,
  internal val pattern: Pattern,
  internal val parameterNames: Set<String>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || DeeplinkRoute::class.java != other.javaClass) {
      return false
    }
    val that = other as DeeplinkRoute
    return if (expression != that.expression) false else true
  }

  override fun hashCode(): Int {
    return expression.hashCode()
  }

  companion object {
    /**
     * Matches the URL-encoded `{name}` placeholders of a route expression.
     */
    val placeholderPattern: Pattern = Pattern.compile(
      "%7B((${"[a-zA-Z][a-zA-Z0-9_-]*"}))%7D"
    )
  }
}
