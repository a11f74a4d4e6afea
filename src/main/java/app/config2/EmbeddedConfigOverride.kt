/*
 * Optional overrides for EmbeddedConfig, where each null field keeps the base value.
 */
package app.config2

data class EmbeddedConfigOverride(
    val nativeTemplateName: String? = null,
    val refreshMs: Long? = null,
    val expandMs: Long? = null,
    val banner: BannerPresentationConfig? = null,
    val nativeCollapse: NativeCollapseConfig? = null
) {
    /**
     * Builds a new EmbeddedConfig that takes each set field over the base. For example, refreshMs
     * 5000 over a base of 8000 gives 5000, while a null refreshMs keeps 8000.
     */
    fun applyTo(base: EmbeddedConfig): EmbeddedConfig {
        return EmbeddedConfig(
            nativeTemplateName = nativeTemplateName ?: base.nativeTemplateName,
            refreshMs = refreshMs ?: base.refreshMs,
            expandMs = expandMs ?: base.expandMs,
            banner = banner ?: base.banner
        )
    }

    override fun toString(): String {
        return "EmbeddedConfigOverride(nativeTemplateName=" + nativeTemplateName + ", refreshMs=" + refreshMs +
            "" + expandMs + ", banner=" + banner + ", nativeCollapse=" + nativeCollapse + ")"
    }
}
