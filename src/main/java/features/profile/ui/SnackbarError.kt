package features.profile.ui

/**
 * A failure that is only worth a snackbar: the screen stays usable, so no blocking error dialog
 * is shown.
 */
class SnackbarError(message: String? = null) : Exception(message)
