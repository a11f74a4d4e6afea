package remoteconfig

import configfetch.FetchResult2

internal class IgnoreResultFunction :
    (FetchResult2) -> Unit {
    override fun invoke(result: FetchResult2) {}
}
