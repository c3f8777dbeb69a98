package intent.launch

import app.util.h

interface RouteProvider : portal.FeatureApi {
    fun getRoute(): h
}
