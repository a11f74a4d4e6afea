package app.chat

/** Asking a question again goes the same way as asking it. */
typealias RetryErrorCallback = QueryErrorCallback
