package app.pay;

/** Posted on EventBus when a purchase changes what the app shows. */
public final class PayActionEvent {
}
