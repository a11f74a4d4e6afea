/*
 * Declares callbacks for room lifecycle events, some of which carry a payload or message along
 * with the room.
 */
package listener

import rooms.Message
import rooms.Payload
import rooms.Room

interface ActionListener {

    fun onInit(room: Room)

    fun onOpen(room: Room)

    fun onJoin(room: Room)

    fun onBind(room: Room, payload: Payload)

    fun onDetach(room: Room, message: Message)

    fun onNotify(room: Room, message: Message)

    fun onRelease(room: Room)
}
