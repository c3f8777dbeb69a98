package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory {


  const val ZERO = 0

  @Volatile
  private var choreographer: Choreographer? = null

  /**
   * [HandlerDispatcher] using main looper.
   */
  private val sDefaultDispatcher: HandlerDispatcher? = runCatching {
    // If building fails, runCatching leaves the default dispatcher null instead of failing object
    // initialization.
    CampaignViewModel(
      handler = createHandler(Looper.getMainLooper())
    )
  }.getOrNull()


  fun createHandler(looper: Looper): Handler {
    // API 28+ provides Handler.createAsync
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // createAsync is static, hence the null receiver.
      return Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
    }
    // Older versions: the hidden async constructor via reflection, or a plain Handler if it is missing
    val constructor: Constructor<Handler>
    return try {
      constructor = Handler::class.java.getDeclaredConstructor(
        Looper::class.java,
        Handler.Callback::class.java,
        java.lang.Boolean.TYPE
      )
      // The true flag makes the handler's messages asynchronous; no callback is passed.
      constructor.newInstance(looper, null, true)
    } catch (ignored: NoSuchMethodException) {
      Handler(looper)
    }
  }
}
