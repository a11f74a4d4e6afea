package state

/** Whether the app-language screen's confirm action is available (a language has been chosen). */
enum class AppLangState {
    DISABLED,
    ENABLED
}
