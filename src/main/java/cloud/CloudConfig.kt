package cloud

/** The drive's account and quota, as its about request answers them. */
data class CloudConfig(
    @JvmField val spaceTotal: Long,
    @JvmField val name: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val spaceUsed: Long,
    @JvmField val email: String?,
)
