package deeplink

/**
 * What CustomerFirebaseMessagingService asks Koin for (lazily, under "analytics"); it reads no member of it: the
 * service builds a push's deep link itself.
 */
class DeepLinkHelper
