package pay

/** Posted on EventBus when a purchase changes what the screens show. */
class PayActionEvent
