package app.network

/** The answer to a NetworkCall. */
class NetworkResponse
