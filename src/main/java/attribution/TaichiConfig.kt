/*
 * Holds the threshold settings that recordAdRevenue reads. Pipe-separated lists are paired by
 * position, and empty proadnum/proadcode defaults skip the promotion events.
 */
package attribution

data class TaichiConfig(
    val reportAdImpression: Boolean = false,
    val proadnum: String = "",
    val proadcode: String = "",
    val taichiEvent: String = "001|002|003|004|005|006|008|010|020|050|100|200",
    val taichiValue: String = "0.01|0.02|0.03|0.04|0.05|0.06|0.08|0.1|0.2|0.5|1.0|2.0"
)
