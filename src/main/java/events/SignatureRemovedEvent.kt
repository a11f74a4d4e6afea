/*
 * Event listing the Signature objects that were removed.
 */
package events

import app.data.entity.Signature

data class SignatureRemovedEvent(val removed: List<Signature>)
