package app.peldalio

class EnableStreamingFlagBlock : (vt.e_2) -> Unit {
    override fun invoke(chatGPTRequest: vt.e_2) {
        chatGPTRequest.c = true
    }
}
