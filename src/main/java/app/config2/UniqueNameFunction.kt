package app.config2

// Returns the name, suffixed with _1, _2, ... while it is already taken, and records it as taken.
internal class UniqueNameFunction(
    private val names: MutableSet<String>,
) : (String) -> String {
    override fun invoke(name: String): String {
        var index = 0
        var candidate = name
        while (candidate in names) {
            index += 1
            candidate = "${name}_$index"
        }
        names.add(candidate)
        return candidate
    }
}
