package attribution

/** Where the user came from, by the attribution and install-referrer answers. */
enum class UserSource { TEST, ORGANIC, PAID, UNKNOWN, GUESS_PAID, GUESS_ORG }
