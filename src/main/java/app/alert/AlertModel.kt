package app.alert

import alerts.EmptyContentHolder
import androidx.compose.runtime.Composable

// This data class represents the configuration model for an alert component
data class AlertModel(
    val content: String, // The main message or description to be shown in the alert
    val alertVariants: AlertVariant = AlertVariant.FilledVariant.instance, // Visual style or variant of the alert
    val alertType: AlertType = AlertType.NEUTRAL, // Type of the alert
    val title: String = "", // Optional title text for the alert
    val trailingIcon: @Composable () -> Unit = EmptyContentHolder.emptyContent, // Composable content for the icon shown after the text

    val leftAscend: Boolean = true,

    // Maximum number of lines allowed for content
    val maxContentLine: Int = 3,
    )
