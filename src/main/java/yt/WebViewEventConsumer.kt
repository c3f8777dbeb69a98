package yt

/** Receives the events (JSON texts) a web page's monitoring bridge sends. */
fun interface WebViewEventConsumer {
    fun consume(event: String)
}
