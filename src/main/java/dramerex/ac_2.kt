package dramerex

import app.data.entity.Document2
import io.reactivex.rxjava3.functions.Consumer

/** The change the manage screen makes to all its scans at once (behind the lock check): unlock each. */
class ac_2 : Consumer<Document2> {
    override fun accept(document: Document2) {
        document.locked = 0
    }
}
