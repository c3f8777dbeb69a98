package yt

/** Receives the events (JSON texts) a web page's monitoring bridge sends. */
fun interface g_2 {
    fun consume(event: String)
}
