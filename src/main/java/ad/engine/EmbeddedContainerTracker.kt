/*
 * Holds the pre-draw, layout and attach callbacks of one embedded container.
 */
package ad.engine

data class EmbeddedContainerTracker(
    val preDraw: ActivityCallback,
    val layout: EmbeddedLayoutListener,
    val attach: EmbeddedContainerHooks.EmbeddedAttachCallback,
)
