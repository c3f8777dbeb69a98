package app.network

/** A request that a ResponseListener is told about. */
class NetworkCall
