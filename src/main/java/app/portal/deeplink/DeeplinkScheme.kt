/*
 * Groups URI schemes by kind; matchesScheme parses a URI string and checks, case-sensitively,
 * whether its scheme is one of those listed.
 */
package app.portal.deeplink

import android.net.Uri

enum class DeeplinkScheme(vararg val schemes: String) {
  /**
   * Web URI schemes.
   */
  WEB("http", "https"),

  ASTRONAUTS("storeapp"),

  VERITRANS("veritrans"),

  SHOPEE("shopeeid")
  ;

  fun matchesScheme(uri: String): Boolean {
    val parse = Uri.parse(uri)
    val host = parse.scheme
    return this.schemes.contains(host)
  }
}
