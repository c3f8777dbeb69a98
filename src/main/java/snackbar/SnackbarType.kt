package snackbar

/** Look of an [AppSnackbar]: an error on the error colour, or a general notice on the neutral one. */
enum class SnackbarType {
    Error,
    General,
}
