package core

/** What set a reminder going; its key names its stored show time (last_KEY) and today's count (count_KEY). */
enum class TriggerType(val key: String) {
    ALARM("alarm"),
    BOOT("boot"),
    APP_BACKGROUND("app_background"),
    SCREEN_OFF("screen_off"),
    UNLOCK("unlock"),
    CHARGING("charging"),
    PACKAGE_REPLACED("package_replaced"),
    THREAT("threat"),
}
