/*
 * Gathers the display rules: nullable quiet hours, a global cooldown, one TriggerPolicyOptions per
 * event such as unlock, boot or charging, and the threat and long-display settings.
 */
package app.config

data class RetentionPolicy(
    val params: RetentionParams,
    val quietHours: QuietHoursOptions?,
    val globalCooldown: GlobalCooldownOptions,
    val unlock: TriggerPolicyOptions,
    val alarm: TriggerPolicyOptions,
    val boot: TriggerPolicyOptions,
    val appBackground: TriggerPolicyOptions,
    val screenOff: TriggerPolicyOptions,
    val packageReplaced: TriggerPolicyOptions,
    val charging: TriggerPolicyOptions,
    val threat: ThreatTriggerOptions,
    val longDisplay: LongDisplayOptions
)
