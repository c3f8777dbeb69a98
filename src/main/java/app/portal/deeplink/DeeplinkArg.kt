package app.portal.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * The deeplink argument.
 */
data class DeeplinkArg(
  val context: Context,
  /**
   * The URI object of the deeplink.
   */
  val uri: Uri,
  /**
   * The deeplink parameters extracted from the deeplink URI.
   */
  val pathParameters: Map<String, String>,
  /**
   * The extras passed along with the deeplink.
   */
  val extras: Bundle?,
  /**
   * The query parameters from the deeplink query.
   */
  val query: HashMap<String, Any>?
)
