package curl

/** Receives each request as a curl command line. */
interface CurlLogger {
    fun logCurl(curl: String?)
}
