package analytics

/** One tracked event's properties, built positionally (event, category, action, label, ...). */
typealias AnalyticsEvent = CommonPropertyModel
