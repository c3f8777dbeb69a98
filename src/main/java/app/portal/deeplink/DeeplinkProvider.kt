/*
 * Picks the provider for a URI from its scheme and host. fromUri checks the constants in
 * declaration order and returns the first one whose scheme lists the URI scheme and whose hosts
 * are either exactly "*" or contain the URI host. If none match, it returns null.
 */
package app.portal.deeplink

import android.net.Uri

/**
 * Deeplink provider. A deeplink provider is identified by the URI schemes and hosts.
 */
enum class DeeplinkProvider(
  val scheme: DeeplinkScheme,
  vararg val hosts: String
) {
  ASTRONAUTS_ANY(DeeplinkScheme.ASTRONAUTS, "*"),
  WEB_ASTRONAUTS(DeeplinkScheme.WEB, "store.example", "www.store.example"),
  WEB_BRANCH_IO(
    DeeplinkScheme.WEB,
    "link.example",
    "link-alternate.app.example",
    "link.test-app.example",
    "link-alternate.test-app.example"
  );

  /**
   * Deeplink provider resolver.
   */
  object DeeplinkResolver {
    fun fromUri(uri: Uri): DeeplinkProvider? {
      for (provider in values()) {
        var scheme =
          if (uri.scheme == null) {
            ""
          } else {
            uri.scheme
          }
        val host =
          if (uri.host == null) {
          ""
          } else {
            uri.host
          }
        val matchScheme = provider.scheme.schemes.contains(scheme)
        // Only a hosts array holding exactly "*" acts as a wildcard; a "*" listed next to other
        // hosts is compared as plain text.
        val matchAnyKey = (provider.hosts.contentEquals(arrayOf("*")))
        if (matchScheme.and(matchAnyKey or provider.hosts.contains(host))) {
          return provider;
        }
      }
      return null;
    }
  }
}
