package app.search

import android.app.Activity

/** What a click on a search result is reported to: the search screen that lists it. */
class SearchClickListener(@JvmField val owner: Activity)
