package xt

/** Log message: web view logs are dropped because the Logs feature is not registered. */
class a_2 private constructor() : () -> String {
    override fun invoke() = "Logs feature is not registered, web view logs will be ignored."
    companion object { @JvmField val X = a_2() }
}

/** Log message: web view RUM events are dropped because the RUM feature is not registered. */
class b_2 private constructor() : () -> String {
    override fun invoke() = "RUM feature is not registered, web view RUM events will be ignored."
    companion object { @JvmField val X = b_2() }
}

/** Log message: the web view runs no JavaScript, so its page cannot send events. */
class c_2 private constructor() : () -> String {
    override fun invoke() = "JavaScript is not enabled on the web view, its events cannot be tracked."
    companion object { @JvmField val X = c_2() }
}
