/*
 * An observable source of ActionListener callbacks, where each dispatch method pairs with one
 * listener callback that takes the same arguments.
 */
package listener

import events.Observable
import rooms.Message
import rooms.Payload
import rooms.Room

interface ActionNotifier : Observable<ActionListener> {

    fun dispatchInit(room: Room)

    fun dispatchOpen(room: Room)

    fun dispatchJoin(room: Room)

    fun dispatchBind(room: Room, payload: Payload)

    fun dispatchDetach(room: Room, message: Message)

    fun dispatchNotify(room: Room, message: Message)

    fun dispatchRelease(room: Room)
}
