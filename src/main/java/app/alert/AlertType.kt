package app.alert

/** Kind of an alert banner: a neutral notice or a danger (error) notice. */
enum class AlertType {
    NEUTRAL,
    DANGER,
}
