package app.portal.deeplink

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.util2.UriQueryParser
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import portal.PortalNavigator
import timber.log.Timber
import java.net.URLEncoder
import java.util.Collections
import java.util.regex.Pattern

class DeeplinkNavigator(
  portalNavigator: PortalNavigator
) {

  /**
   * Optional provider of an intent that is placed before the deeplink intent in a new task stack. It is only
   * used if the deeplink extras contain `deeplink_from_outside_app` set to `true`.
   */
  var fallbackIntentProvider: ((Context) -> Intent?)? =
    null

  private val routesLazy = lazy {
    Collections.synchronizedMap(
      mutableMapOf<DeeplinkProvider, MutableMap<DeeplinkRoute, (DeeplinkArg) -> Unit>>()
    )
  }

  private val pendingSetLazy = lazy {
    Collections.synchronizedSet<Any>(mutableSetOf())
  }

  val routes: MutableMap<DeeplinkProvider, MutableMap<DeeplinkRoute, (DeeplinkArg) -> Unit>>
    get() = routesLazy.value

  val branchIoListeners: MutableSet<Any>
    get() = pendingSetLazy.value

  /**
   * Starts [intent]. If the deeplink comes from outside the app, the intent is started in a new task stack,
   * preceded by the intent of [fallbackIntentProvider] if there is one.
   */
  fun startDeeplink(context: Context, arg: DeeplinkArg, intent: Intent) {
    // The fallback intent is added first, so it sits under the deeplink screen in the new task.
    if (arg.extras?.getBoolean("deeplink_from_outside_app") == true) {
      val builder = TaskStackBuilder.create(context)
      fallbackIntentProvider?.let { block: (Context) -> Intent? ->
        val provide = block(context)
        if (provide != null)
          builder.addNextIntent(provide)
      }
      builder.addNextIntent(intent)
      builder.startActivities()
    } else {
      context.startActivity(intent)
    }
  }

  /**
   * Tries if the [uri] URI pattern matches any registered deeplink routes of this application. If yes, the
   * handler of the route is called.
   *
   * @return `true` if a deeplink route is found, or if no route is found for a web URI and it is opened in
   * the web view. Otherwise, `false` is returned.
   */
  fun handleUri(context: Context, uri: Uri, data: Bundle?): Boolean {
    Timber.d("Proceed $uri")
    val provider = DeeplinkProvider.DeeplinkResolver.fromUri(uri)
    val s: String? = if ((provider?.scheme as? DeeplinkScheme) == DeeplinkScheme.WEB) {
      uri.path
    } else {
      uri.host + uri.path
    }

    // The text is encoded the same way the route expressions were, so "/" is compared as "%2F".
    // Routes are anchored at the end and at a path boundary, so find() also accepts a web path's leading "/".
    routes[provider]?.keys?.firstOrNull {
      it.pattern.matcher(
        URLEncoder.encode(s ?: "", "utf-8")
      )
        .find()
    }?.let { deeplinkRoute ->
      routes[provider]?.let { mp ->
        mp[deeplinkRoute]?.let {
          val matcher = deeplinkRoute.pattern
            .matcher(URLEncoder.encode(s ?: "", "utf-8"))

          val result = mutableMapOf<String, String>()
          // On a suffix-only match, the handler still runs, with empty path parameters.
          if (matcher.matches()) {
            var i = 1
            // Group i pairs with the i-th name, since parameterNames keeps placeholder order.
            deeplinkRoute.parameterNames.forEach { name ->
              val groupValue = matcher.group(i++)
              if (groupValue != null) {
                var first='\u0000'
                var startIndex = 0
                var endIndex = groupValue.length - 1
                var startFound = false
                // Trims characters up to and including the space from both ends
                while (startIndex <= endIndex) {
                  first = if (startFound==false) groupValue.get(startIndex) else groupValue.get(endIndex)
                  val firstMatch = first <= ' '
                  if (!startFound) {
                    if (!firstMatch) {
                      startFound = true
                    } else {
                      startIndex++
                    }
                  } else {
                    if (!firstMatch) {
                      break
                    }
                    endIndex--
                  }
                }

                val STRING = groupValue.subSequence(startIndex, endIndex + 1).toString()
                // Blank values are dropped; others are stored untrimmed and still URL-encoded.
                if ("" != STRING) {
                  result[name] = groupValue
                }
              }
            }
          }
          val data2 = UriQueryParser.parseQuery(uri.toString())
          it.invoke(DeeplinkArg(context, uri, result, data, data2))
        }
      }
      // Once a route matches, this returns true even if its handler entry has gone.
      return true
    }

    // This must come before the web fallback, since this provider also uses web schemes.
    if (provider == DeeplinkProvider.WEB_BRANCH_IO) {
      // No route is found and it is from Branch.io. Return false.
      return false
    }

    // No route is found. Fallback to the web view.
    if ((provider?.scheme as? DeeplinkScheme) == DeeplinkScheme.WEB) {
      Timber.d("No handler for $uri, opening web view")
      BaseWebViewActivity.IntentBuilder.createIntent(context, uri.toString()).also {
        context.startActivity(it)
      }
      return true
    }
    // No handler is registered.
    Timber.d("No handler for $uri")
    return false
  }

  /**
   * Parses [uri] and handles it without extras.
   */
  fun openUri(context: Context, uri: String) {
    handleUri(context, Uri.parse(uri), null)
  }

  fun register(provider: DeeplinkProvider, expressions: Array<String>, handler: ((DeeplinkArg) -> Unit)) =
    registerRoutes(provider, expressions, handler)

  /**
   * Registers deeplink routes.
   */
  fun registerRoutes(
    provider: DeeplinkProvider,
    expressions: Array<String>,
    handler: ((DeeplinkArg) -> Unit)
  ) {
    // Each expression is stored as it is processed, so a duplicate error keeps earlier ones
    // registered.
    expressions.forEach { expression ->
      val currentMap = routes[provider]
          ?: Collections.synchronizedMap(mutableMapOf())
      val url = URLEncoder.encode(expression, "utf-8")
      // Because '%' is allowed, a parameter can span encoded slashes, e.g. "a%2Fb".
      val regexPattern = DeeplinkRoute.placeholderPattern.matcher(url).replaceAll(
        "([a-zA-Z0-9_#'!+%~,\\-\\.\\@\\$\\:]+)"
      )
      val pattern = Pattern.compile("(?:^|%2F)$regexPattern$")

      val mPlaceholderMatcher = DeeplinkRoute.placeholderPattern.matcher(URLEncoder.encode(expression, "utf-8"))
      val parameterNames = mutableSetOf<String>()
      while (mPlaceholderMatcher.find()) {
        mPlaceholderMatcher.group(1)?.let {
          parameterNames.add(it)
        }
      }

      val route = DeeplinkRoute(expression, pattern, parameterNames)
      if (currentMap.containsKey(route)) {
        throw IllegalArgumentException("$expression already registered.")
      }

      currentMap[route] = handler
      // Stores the map back so that a provider's first route creates its entry.
      routes[provider] = currentMap
    }
  }
}
