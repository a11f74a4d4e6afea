/*
 * Event holding one newly created Signature for subscribers.
 */
package events

import app.data.entity.Signature

data class SignatureCreatedEvent(val sign: Signature)
