package app.sdkcore

/** The monitoring SDK instance handed to initializers once it runs. */
interface SdkCore {
    val name: String
}
