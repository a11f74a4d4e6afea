/*
 * Turns a JSON configuration string into an AdConfig, and wraps every thrown error into a Result
 * failure. parse reads the settings object into a GlobalConfig, the units object into ad groups
 * and web units, and the scene array into scenes. validateConfig then checks the references
 * between these parts. Missing settings values fall back to built-in defaults, while malformed
 * unit and scene data throws. Times are configured in seconds and stored in milliseconds by
 * optMillis and optSecondsToMillis, which both clamp before multiplying by 1000 so the product
 * stays within Long range.
 */
package app.config2

import app.util.text.StringDecoder
import admodel.AdFormat
import admodel.AdEventType as AdPlatform
import admodel.FitMode
import admodel.ContentType
import admodel.SizeSpec

import org.json.JSONArray
import org.json.JSONObject

/** 广告配置解析与校验入口。 */
object AdConfigParser {
	/** 数组中的每一项都必须是非空白字符串。 */
	fun JSONArray.parseStringArray(): List<String> = buildList<String> {
		val array = this@parseStringArray
		for (index in 0 until array.length()) {
			// Elements are read in order, so the first blank element aborts the whole list with an
			// IllegalStateException from error.
			val value = array.getString(index).takeIf { it.isNotBlank() }
				?: error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			add(value)
		}
	}

	/** 读取不超过 [maximum] 的非负整数值，否则抛出异常。 */
	fun JSONObject.getBoundedLong(key: String, maximum: Long): Long {
		// get throws a JSONException when the key is missing, so callers check has and isNull
		// first when the field is optional.
		val value = get(key)
		if (value is Number) {
			val number = value.toDouble()
			// The check runs on a double: 3.0 passes and returns 3, 2.5 fails the remainder test,
			// -1 fails the lower bound, and NaN or infinity fail isFinite.
			if (number.isFinite() && number % 1.0 == 0.0 && number >= 0.0 && number <= maximum) {
				return value.toLong()
			}
		}
		// Strings such as "3" are not Numbers and also end up here; the message carries the key
		// and the rejected value.
		throw IllegalArgumentException("invalid_unit_$key:$value")
	}

	/** 字段缺失时返回 [default]，空白字符串返回 null。 */
	fun JSONObject.optNonBlankString(key: String, default: String?): String? {
		// An explicit JSON null is treated like an absent key and yields the default.
		if (!has(key) || isNull(key)) return default
		// A present but blank value gives null rather than the default, so callers that need a
		// value follow this with an elvis error.
		return optString(key).takeIf { it.isNotBlank() }
	}

	/**
	 * Reads an optional positive integer from a number or a numeric string, and returns null for
	 * anything else.
	 */
	fun optPositiveInt(key: String, json: JSONObject): Int? {
		if (!json.has(key) || json.isNull(key)) return null
		val value = when (
			val raw = json.opt(key)
		) {
			is Number -> raw.toInt()

			is String -> raw.toIntOrNull()

			else -> null
		}
		// Zero and negatives become null, so "0" and -5 both read as unset; a fractional number is
		// truncated first, so 3.7 gives 3 and 0.4 gives null.
		return value?.takeIf { it > 0 }
	}

	/** 正值至少为 3 秒，非正值记为 0。 */
	fun JSONObject.parseMinTimeout(): Long? {
		// Missing, null, negative or unparsable values all return null here, and callers treat
		// null as no value.
		val timeoutMs = optSecondsToMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this) ?: return null
		// Example: 1 second becomes 1000 ms and is raised to 3000; 5 seconds stays 5000; exactly 0
		// stays 0.
		return if (timeoutMs > 0L) timeoutMs.coerceAtLeast(3_000L) else 0L
	}

	/**
	 * Accepts whole seconds as a number or a numeric string and returns milliseconds, or null when
	 * the value is absent or invalid.
	 */
	fun optSecondsToMillis(key: String, json: JSONObject): Long? {
		if (!json.has(key) || json.isNull(key)) return null
		val seconds = when (
			val value = json.opt(key)
		) {
			is Number -> value.toLong()

			is String -> value.toLongOrNull()

			else -> null
		}
		// Negative seconds are rejected as null, and clamping to Long.MAX_VALUE / 1000 before
		// multiplying keeps the product within Long range. A number such as 1.5 has already been
		// truncated to 1, while the string "1.5" fails to parse and yields null.
		return seconds?.takeIf { it >= 0L }
			?.coerceAtMost(Long.MAX_VALUE / 1_000L)
			?.times(1_000L)
	}

	/** 解析配置 JSON，失败时返回 [Result.failure]。 */
	fun parse(json: String): Result<AdConfig> = runCatching {
		// runCatching turns the JSONException from malformed text, and the
		// IllegalArgumentException or IllegalStateException from every require and error below,
		// into a failed Result.
		val config = JSONObject(json)
		// Without a settings object an empty one is used, so every GlobalConfig field takes its
		// default.
		val settings = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: JSONObject()
		val global = parseSettings(settings)
		// The units entry is mandatory and must be a non-null JSON object; absence and the wrong
		// type both fail through require.
		require(
			config.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
				!config.isNull(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
		) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
		val units = config.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		require(units is JSONObject) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
		val adGroups = parseGroups(units)
		val webUnits = parseWebUnits(units)
		// A missing scene array yields no scenes, and validateConfig then has nothing to check per
		// scene.
		val scenes = parseScenes(config.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: JSONArray())
		// The open scene is checked only when the settings object names one explicitly, so the
		// built-in default id never has to match a scene.
		validateConfig(
			global = global,
			scenes = scenes,
			adGroups = adGroups,
			webUnits = webUnits,
			hasSettingsOpenScene = settings.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
				!settings.isNull(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
		)
		// Built only after validation passes, so every returned AdConfig has passed the
		// cross-reference checks in validateConfig.
		AdConfig(
			global = global,
			scenes = scenes,
			groups = adGroups,
			webUnits = webUnits,
		)
	}

	/**
	 * The base size is read from this object itself and the expanded size from an optional nested
	 * object. The position value is lowercased before matching, and any unmatched value gives a
	 * null position.
	 */
	fun JSONObject.parseFormatConfig(): BannerPresentationConfig = BannerPresentationConfig(
		size = parseSizeSpec(),
		expandedSize = optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.parseSizeSpec(),
		collapsiblePosition = when (
			optString(
				StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				"",
			)
				.lowercase()
		) {
			StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ContentType.TOP

			StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ContentType.BOTTOM

			else -> null
		},
	)

	/**
	 * Width and height go through optPositiveInt, so absent, zero, negative or non-numeric values
	 * leave them null; the adaptive flag defaults to false.
	 */
	fun JSONObject.parseSizeSpec(): SizeSpec = SizeSpec(
		width = optPositiveInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this),
		height = optPositiveInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this),
		inlineAdaptive = optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false),
	)

	/**
	 * A missing object keeps the whole default range; otherwise each bound falls back to the
	 * matching bound of the default on its own.
	 */
	fun parseRange(json: JSONObject?, defaultValue: CooldownBackoff): CooldownBackoff {
		if (json == null) return defaultValue
		// Each bound has a 1-second floor, so 0 becomes 1000 ms. A base above max is not rejected
		// here but later, in validateConfig.
		return CooldownBackoff(
			baseMs = json.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), defaultValue.baseMs, minimumSeconds = 1L),
			maxMs = json.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), defaultValue.maxMs, minimumSeconds = 1L),
		)
	}

	fun parseSettings(settings: JSONObject): GlobalConfig {
		val defaultCooldown = CooldownConfig()
		val defaultOpenSceneId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		// Both load-limit defaults are all zeros and are used when the triple strings are absent
		// or null.
		val defaultPip = TieredLoadLimit(
			low = 0,
			mid = 0,
			high = 0,
		)
		val defaultNative = TieredLoadLimit(
			low = 0,
			mid = 0,
			high = 0,
		)
		val defaultEmbedded = EmbeddedConfig()
		val defaultFullscreenTemplateName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		// Every field has a fallback, so an empty settings object still yields a complete
		// GlobalConfig. The caps and counts read through optInt use coerceAtLeast(0), so -4
		// becomes 0. The cooldown and embedded objects fall back field by field when present and
		// as a whole when absent. The embedded refresh time gets the 3-second floor of
		// parseMinTimeout, while its expand time has no floor.
		return GlobalConfig(
			adsEnabled = settings.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true),
			platformLoadTimeoutMs = settings.optMillis(
				StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				30_000L,
				minimumSeconds = 1L,
			),
			cooldown = settings.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { cooldown ->
				CooldownConfig(
					noFill = parseRange(
						json = cooldown.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
						defaultValue = defaultCooldown.noFill,
					),
					network = parseRange(
						json = cooldown.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
						defaultValue = defaultCooldown.network,
					),
					timeout = parseRange(
						json = cooldown.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
						defaultValue = defaultCooldown.timeout,
					),
					other = parseRange(
						json = cooldown.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
						defaultValue = defaultCooldown.other,
					),
					invalidMs = cooldown.optMillis(
						StringDecoder.decode(byteArrayOf(), byteArrayOf()),
						defaultCooldown.invalidMs,
						minimumSeconds = 1L,
					),
				)
			} ?: defaultCooldown,
			fullscreenImpressionCap = settings.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 30).coerceAtLeast(0),
			nativeImpressionCap = settings.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 50).coerceAtLeast(0),
			clickCap = settings.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 8).coerceAtLeast(0),
			adObjectClickCap = if (
				settings.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
				!settings.isNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			) {
				// Unlike the other caps, this value is strict when present: it must be a whole
				// non-negative number up to Int.MAX_VALUE, so the string "3" or 2.5 throws instead
				// of falling back.
				settings.getBoundedLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Int.MAX_VALUE.toLong()).toInt()
			} else {
				// The default applies only when the key is absent or JSON null.
				3
			},
			pipIntervalMs = settings.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L),
			internalFullscreenIntervalMs = settings.optMillis(
				StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				12_000L,
			),
			testInternalFullscreenIntervalMs = settings.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 30_000L),
			appSwitchFullscreenIntervalMs = settings.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L),
			testAppSwitchFullscreenIntervalMs = settings.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 30_000L),
			globalFullscreenIntervalMs = settings.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L),
			pageCoolingCount = settings.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0).coerceAtLeast(0),
			openSceneId = settings.optNonBlankString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), defaultOpenSceneId),
			maxFullLoad = settings.parseIntTriple(
				key = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				defaultValue = defaultPip,
			),
			maxNatLoad = settings.parseIntTriple(
				key = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				defaultValue = defaultNative,
			),
			manualNativePoolMax = settings.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 3).coerceAtLeast(0),
			clickRefreshAfterReturn = settings.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false),
			embedded = settings.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { embedded ->
				EmbeddedConfig(
					nativeTemplateName = embedded.optNonBlankString(
						key = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
						default = defaultEmbedded.nativeTemplateName,
					),
					refreshMs = embedded.parseMinTimeout() ?: defaultEmbedded.refreshMs,
					expandMs = optSecondsToMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), embedded)
						?: defaultEmbedded.expandMs,
					banner = embedded.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.parseFormatConfig()
						?: defaultEmbedded.banner,
				)
			} ?: defaultEmbedded,
			fullscreenNativeTemplateName = settings.optNonBlankString(
				StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				defaultFullscreenTemplateName,
			),
		)
	}

	/**
	 * Builds the group list in a fixed order of formats. That order sets the order of groups in
	 * AdConfig, and the later copy of a repeated group id is the one reported.
	 */
	fun parseGroups(units: JSONObject): List<AdGroupConfig> = buildList<AdGroupConfig> {
		// One set is shared by every parse call below, so a group id must be unique across all
		// formats, not only within one array.
		val groupIds = LinkedHashSet<String>()
		// 先收集显式配置的广告位名称，同名即报错
		val configuredUnitNames = buildSet<String> {
			for (key in listOf<String>()) {
				val array = units.optJSONArray(key) ?: continue
				for (groupIndex in 0 until array.length()) {
					val groupJson = array.getJSONObject(groupIndex)
					val unitArray = groupJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					if (unitArray != null) {
						for (unitIndex in 0 until unitArray.length()) {
							val unitJson = unitArray.getJSONObject(unitIndex)
							val name = unitJson.optNonBlankString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
							if (name != null && !add(name)) {
								throw IllegalArgumentException("duplicate_unit_name:$name")
							}
						}
					}
				}
			}
		}
		// A mutable copy is passed to each parseUnitGroup call, where it is handed to
		// UniqueNameFunction for units without their own id value.
		val unitNames = configuredUnitNames.toMutableSet()
		// Default arrays take no group id from JSON; each group is named after its key and index.
		parseDefaultGroups(units, groupIds, this, unitNames, StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdFormat.INTERSTITIAL)
		parseDefaultGroups(units, groupIds, this, unitNames, StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdFormat.REWARDED)
		parseDefaultGroups(units, groupIds, this, unitNames, StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdFormat.APP_OPEN)
		// Embedded native groups use the same id scheme but are marked GroupKind.EMBEDDED.
		parseGroupArray(
			units = units,
			groupIds = groupIds,
			groups = this,
			unitNames = unitNames,
			key = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
			adType = AdFormat.NATIVE,
			kind = GroupKind.EMBEDDED,
		)
		// The banner array is optional, but once present it must be an array of objects, or
		// getJSONArray and getJSONObject throw.
		if (
			units.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
			!units.isNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		) {
			val bannerArray = units.getJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			for (index in 0 until bannerArray.length()) {
				// A banner group may set its own id; otherwise its index as a string is used, so
				// the first unnamed banner group gets the id "0".
				parseUnitGroup(
					groupIds = groupIds,
					groups = this,
					unitNames = unitNames,
					groupJson = bannerArray.getJSONObject(index),
					adType = AdFormat.BANNER,
					kind = GroupKind.STANDARD,
					groupIdFallback = "" + index,
					acceptGroupId = true,
				)
			}
		}
		// These default groups are parsed after the banner groups, so they follow them in the
		// list.
		parseDefaultGroups(units, groupIds, this, unitNames, StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdFormat.PIP)
		parseDefaultGroups(units, groupIds, this, unitNames, StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdFormat.SPLASH)
		parseDefaultGroups(units, groupIds, this, unitNames, StringDecoder.decode(byteArrayOf(), byteArrayOf()), AdFormat.REWARDED_INTERSTITIAL)
		if (
			units.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
			!units.isNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		) {
			val fullscreenArray = units.getJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			for (index in 0 until fullscreenArray.length()) {
				// Fullscreen native groups have no fallback id, so each must carry its own
				// non-blank id or parseUnitGroup throws group_id_required.
				parseUnitGroup(
					groupIds = groupIds,
					groups = this,
					unitNames = unitNames,
					groupJson = fullscreenArray.getJSONObject(index),
					adType = AdFormat.NATIVE,
					kind = GroupKind.FULLSCREEN,
					groupIdFallback = null,
					acceptGroupId = true,
				)
			}
		}
		val allowedKeys = setOf<String>()
		// Every key of the units object must appear in allowedKeys. This runs after all groups are
		// parsed, so a group error is reported before an unknown key.
		require(
			units.keys().asSequence().all {
				it in allowedKeys
			},
		) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
	}

	/**
	 * Resolves the group id, parses each unit JSON into an AdUnitConfig, checks the group-level
	 * rules and appends one AdGroupConfig to groups.
	 */
	fun parseUnitGroup(
		groupIds: LinkedHashSet<String>,
		groups: MutableList<AdGroupConfig>,
		unitNames: MutableSet<String>,
		groupJson: JSONObject,
		adType: AdFormat,
		kind: GroupKind,
		groupIdFallback: String?,
		acceptGroupId: Boolean,
	) {
		// An id read from JSON is used only when acceptGroupId is set and the id is not blank;
		// otherwise the fallback is used, and a null fallback throws.
		val groupId = if (acceptGroupId) {
			groupJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				.takeIf { it.isNotBlank() }
				?: groupIdFallback
		} else {
			groupIdFallback
		} ?: throw IllegalArgumentException("group_id_required:" + adType.value)
		// add returns false for an id already in the shared set, which rejects duplicates across
		// all formats.
		require(groupIds.add(groupId)) { "duplicate_group:$groupId" }
		// The unit array is mandatory; a group without it fails with a JSONException.
		val unitArray = groupJson.getJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		// Created once per group over the shared unitNames set.
		val generatedNames = UniqueNameFunction(unitNames)
		val units = buildList<AdUnitConfig> {
			for (index in 0 until unitArray.length()) {
				val unitJson = unitArray.getJSONObject(index)
				// A missing platform uses the default platform's id. The match against AdPlatform
				// ids is exact, so a difference in case is an error.
				val platformName = unitJson.optString(
					StringDecoder.decode(byteArrayOf(), byteArrayOf()),
					AdUnitConfig.DEFAULT_PLATFORM.id,
				)
				val platform = AdPlatform.entries.firstOrNull { it.id == platformName }
					?: error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				// Unlike the platform, the fit mode is trimmed and compared with FitMode names
				// ignoring case, so " application " matches FitMode.APPLICATION.
				val scaleName = unitJson.optString(
					StringDecoder.decode(byteArrayOf(), byteArrayOf()),
					FitMode.APPLICATION.name,
				)
				val videoScale = FitMode.entries.firstOrNull {
					it.name.equals(scaleName.trim(), ignoreCase = true)
				} ?: error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				// This value is mandatory, and getString throws when it is absent.
				val adUnit = unitJson.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				val unitId = unitJson.optNonBlankString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
				val hasLoadWeight = unitJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !unitJson.isNull(
					StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				)
				val hasShowWeight = unitJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !unitJson.isNull(
					StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				)
				// At least one of the two weight keys must be present and non-null.
				require(hasLoadWeight || hasShowWeight) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
				// The load weight is read from one of two keys, chosen by whether the first
				// presence check passed. getInt throws if the chosen value cannot be read as an
				// int.
				val loadWeight = unitJson.getInt(
					if (hasLoadWeight) {
						StringDecoder.decode(byteArrayOf(), byteArrayOf())
					} else {
						StringDecoder.decode(byteArrayOf(), byteArrayOf())
					},
				)
				// A missing show weight copies the load weight, so a unit with load weight 4 and
				// no show weight gets show weight 4.
				val showWeight = if (hasShowWeight) {
					unitJson.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				} else {
					loadWeight
				}
				// An optional seconds value, converted to milliseconds, with a default of zero.
				val businessReserveMs = unitJson.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
				val isPreloaded = unitJson.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
				// Without its own value, the unit's name comes from the generator, called with the
				// group id and index; for the third unit of group "g" it receives "g_2".
				val adUnitId = unitId ?: generatedNames("${groupId}_$index")
				// Absent conditions give an empty AdLoadConditions; present ones must be a JSON
				// object.
				val preloadConditions = if (
					unitJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !unitJson.isNull(
						StringDecoder.decode(byteArrayOf(), byteArrayOf()),
					)
				) {
					val conditions = unitJson.getJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					val days = if (
						conditions.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
						!conditions.isNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					) {
						conditions.getJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					} else {
						null
					}
					// When given, the day bound array must have exactly two entries: a lower bound
					// and an upper bound.
					require(days == null || days.length() == 2) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
					// Either bound may be JSON null to leave that side open.
					val from = days.optIntInRange(0)
					val to = days.optIntInRange(1)
					// When both bounds are set they must be ordered: [3, 7] passes, [7, 3] fails,
					// and [null, 5] sets only the upper bound.
					require(from == null || to == null || from <= to) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
					// The two format sets come from two keys of the same conditions object.
					AdLoadConditions(
						parseFormatSet(StringDecoder.decode(byteArrayOf(), byteArrayOf()), conditions),
						parseFormatSet(StringDecoder.decode(byteArrayOf(), byteArrayOf()), conditions),
						from,
						to,
					)
				} else {
					AdLoadConditions()
				}
				// An optional load cap. When present it must be a whole non-negative number, with
				// Long.MAX_VALUE as the upper limit.
				val maxLoads = if (
					unitJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
					!unitJson.isNull(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				) {
					unitJson.getBoundedLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Long.MAX_VALUE)
				} else {
					null
				}
				add(
					AdUnitConfig(
						platform,
						adUnit,
						loadWeight,
						showWeight,
						businessReserveMs,
						isPreloaded,
						adUnitId,
						preloadConditions,
						maxLoads,
						videoScale,
					),
				)
			}
		}
		// A group must define at least one unit.
		require(units.isNotEmpty()) { "group_without_units:$groupId" }
		// 含预加载广告位的组只能有一个广告位
		require(units.none(AdUnitConfig::preload) || units.size == 1) {
			"preload_group_must_have_one_unit:$groupId"
		}
		// Names are checked here within the group, and validateConfig checks them again across all
		// groups.
		val duplicateNames = units
			.groupBy(AdUnitConfig::name)
			.filterValues { it.size > 1 }
			.keys
		// The message lists each repeated name once, joined by the decoded separator.
		require(duplicateNames.isEmpty()) {
			"duplicate_unit_name:" + groupId + ":" +
				duplicateNames.joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		}
		// The group is appended only after all checks pass, so a failed group leaves no partial
		// entry in groups.
		groups.add(
			AdGroupConfig(
				id = groupId,
				format = adType,
				units = units,
				nativeMode = kind,
			),
		)
	}

	/**
	 * Parses an optional array of groups under key. Ids are generated from the key and index, and
	 * any id in the JSON is ignored.
	 */
	fun parseGroupArray(
		units: JSONObject,
		groupIds: LinkedHashSet<String>,
		groups: MutableList<AdGroupConfig>,
		unitNames: MutableSet<String>,
		key: String,
		adType: AdFormat,
		kind: GroupKind,
	) {
		// A missing or JSON-null array adds nothing.
		if (!units.has(key) || units.isNull(key)) return
		val array = units.getJSONArray(key)
		// Group ids take the form key_index, so the second group under key "k" gets "k_1".
		repeat(array.length()) { index ->
			parseUnitGroup(
				groupIds = groupIds,
				groups = groups,
				unitNames = unitNames,
				groupJson = array.getJSONObject(index),
				adType = adType,
				kind = kind,
				groupIdFallback = "${key}_$index",
				acceptGroupId = false,
			)
		}
	}

	/**
	 * Shorthand for parseGroupArray with GroupKind.STANDARD.
	 */
	fun parseDefaultGroups(
		units: JSONObject,
		groupIds: LinkedHashSet<String>,
		groups: MutableList<AdGroupConfig>,
		unitNames: MutableSet<String>,
		key: String,
		adType: AdFormat,
	) {
		parseGroupArray(
			units = units,
			groupIds = groupIds,
			groups = groups,
			unitNames = unitNames,
			key = key,
			adType = adType,
			kind = GroupKind.STANDARD,
		)
	}

	/** 读取 1..Int.MAX_VALUE 之间的整数天数。 */
	fun JSONArray?.optIntInRange(index: Int): Int? {
		// A missing array or a JSON null entry leaves that bound unset.
		if (this == null || isNull(index)) return null
		val value = get(index)
		// Only integral numbers pass. NaN and infinity fail the remainder test, and strings are
		// not Numbers, so "3" throws.
		if (value is Number && value.toDouble() % 1.0 == 0.0) {
			val number = value.toDouble()
			// Zero is rejected, so the smallest allowed bound is 1.
			if (number >= 1.0 && number <= Int.MAX_VALUE.toDouble()) {
				return value.toInt()
			}
		}
		throw IllegalArgumentException("invalid_unit_if_day_bound:" + value)
	}

	/**
	 * Reads an optional string array into a set of normalized names, each of which must fully
	 * match the pattern.
	 */
	fun parseFormatSet(key: String, json: JSONObject): Set<String> {
		if (!json.has(key) || json.isNull(key)) return emptySet()
		val array = json.getJSONArray(key)
		// Each entry is trimmed and uppercased before the check, so " ab " is stored as "AB", and
		// entries that normalize to the same text merge into one.
		return (0 until array.length()).map { index ->
			val value = array.getString(index).trim().uppercase()
			// matches requires the whole value to fit the pattern, not just a substring.
			require(
				Regex(
					StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				).matches(value),
			) { "invalid_unit_if_" + key + ":" + value }
			value
		}.toSet()
	}

	/**
	 * Each scene object becomes a SceneConfig keyed by its id, and the map keeps the order in
	 * which scenes appear.
	 */
	fun parseScenes(scenes: JSONArray): Map<String, SceneConfig> = buildMap<String, SceneConfig> {
		for (index in 0 until scenes.length()) {
			val sceneJson = scenes.getJSONObject(index)
			// The scene id and the format array are both mandatory.
			val sceneId = sceneJson.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			val formatArray = sceneJson.getJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
			val displayFormats = buildSet<AdFormat> {
				for (formatIndex in 0 until formatArray.length()) {
					val formatName = formatArray.getString(formatIndex)
					// Format names must equal an AdFormat value exactly. An unknown name throws,
					// and repeated names collapse in the set.
					add(
						AdFormat.entries.firstOrNull { it.value == formatName }
							?: error(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
					)
				}
			}
			require(displayFormats.isNotEmpty()) { "scene_without_formats:" + sceneId }
			// keys holds the scenes already added, so a second scene with the same id is rejected.
			require(sceneId !in keys) { "duplicate_scene:" + sceneId }
			// Without this object the scene uses FullscreenNativeClose.DEFAULT. With it, each
			// missing field takes its own default, and swipe is the only one that defaults to
			// true.
			val nativeClose = sceneJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { json ->
				FullscreenNativeClose(
					delayMs = json.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L),
					countdown = json.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false),
					earlyClose = json.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false),
					swipe = json.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true),
					back = json.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false),
				)
			} ?: FullscreenNativeClose.DEFAULT
			// Embedded group ids must be non-blank strings and may not repeat; validateConfig
			// checks whether they name real groups.
			val embeddedGroups = sceneJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				?.parseStringArray() ?: emptyList()
			require(embeddedGroups.size == embeddedGroups.distinct().size) {
				"duplicate_scene_embedded_group:" + sceneId
			}
			// A blank or missing value gives null.
			val customTemplate = sceneJson.optNonBlankString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
			// The web block is optional. When present, its id list must be non-empty and unique,
			// and both rates must lie in 0..100.
			val webScene = sceneJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { webJson ->
				val ids = webJson.getJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())).parseStringArray()
				require(ids.isNotEmpty()) { "web_ids_required:" + sceneId }
				require(ids.distinct().size == ids.size) { "duplicate_web_id:" + sceneId }
				WebSceneConfig(
					unitIds = ids,
					splitRate = parseWebPercent(
						StringDecoder.decode(byteArrayOf(), byteArrayOf()),
						webJson,
					),
					fallbackRate = parseWebPercent(
						StringDecoder.decode(byteArrayOf(), byteArrayOf()),
						webJson,
					),
				)
			}
			// The same ids, passed to SceneConfig as a set.
			val customImpressionGroups = embeddedGroups.toSet()
			// A missing object gives an empty override. Inside it, the template name, refresh,
			// expand and banner are null when not set.
			val embedded = sceneJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { json ->
				EmbeddedConfigOverride(
					nativeTemplateName = json.optNonBlankString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null),
					refreshMs = json.parseMinTimeout(),
					expandMs = optSecondsToMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json),
					banner = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.parseFormatConfig(),
					nativeCollapse = if (json.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
						// has is true even for JSON null, so a null collapse value fails here in
						// getJSONObject.
						val collapse = json.getJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
						// Both template names are required; a blank value becomes null and throws.
						NativeCollapseConfig(
							expandedTemplateName = collapse.optNonBlankString(
								StringDecoder.decode(byteArrayOf(), byteArrayOf()),
								StringDecoder.decode(byteArrayOf(), byteArrayOf()),
							) ?: error(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
							collapsedTemplateName = collapse.optNonBlankString(
								StringDecoder.decode(byteArrayOf(), byteArrayOf()),
								StringDecoder.decode(byteArrayOf(), byteArrayOf()),
							) ?: error(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
							intervalMs = if (collapse.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
								// A present interval must be a valid non-negative seconds value or
								// parsing fails; without the key the interval is 0.
								optSecondsToMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), collapse)
									?: error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							} else 0L,
						)
					} else {
						null
					},
				)
			} ?: EmbeddedConfigOverride()
			put(
				sceneId,
				SceneConfig(
					sceneId,
					displayFormats,
					nativeClose,
					customTemplate,
					webScene,
					customImpressionGroups,
					embedded,
				),
			)
		}
	}

	/**
	 * Style names are matched against enum names ignoring case; an unknown name throws with the
	 * unit id.
	 */
	fun parseWebLoadingStyle(id: String, styleName: String): WebLoadingStyle =
		WebLoadingStyle.entries.firstOrNull { it.name.lowercase() == styleName.lowercase() }
			?: error("invalid_web_loading_style:$id")

	/**
	 * Web units come from an optional array in the units object and are keyed by their trimmed id.
	 */
	fun parseWebUnits(units: JSONObject): Map<String, WebAdUnitConfig> = buildMap<String, WebAdUnitConfig> {
		units.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { array ->
			for (index in 0 until array.length()) {
				val item = array.getJSONObject(index)
				// The id is trimmed before both checks, so " a " and "a" count as the same id.
				val id = item.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).trim()
				require(id.isNotEmpty()) { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
				require(id !in keys) { "duplicate_web_unit:$id" }
				// The URL is trimmed and must start with one of two accepted prefixes.
				val url = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).trim()
				require(
					url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
						url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
				) { "invalid_web_url:$id" }
				// The load timeout, in seconds with a 3-second default, is stored as delayMs. The
				// two button flags, defaulting to true and false, are stored as countdown and
				// earlyClose.
				val loadTimeoutMs = item.optMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 3_000L)
				val fixedFullButton = item.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
				val fixedWebButton = item.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
				// The loading value may be a style name or an object that holds one. Any other
				// non-null type throws, and absence or JSON null gives the default style.
				val loadingValue = item.opt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				// 加载样式可以是字符串，也可以是带样式字段的对象
				val loading = if (loadingValue != null && loadingValue != JSONObject.NULL) {
					when (loadingValue) {
						is String -> WebLoadingConfig(parseWebLoadingStyle(id, loadingValue))

						is JSONObject -> WebLoadingConfig(
							parseWebLoadingStyle(
								id,
								loadingValue.optString(
									StringDecoder.decode(byteArrayOf(), byteArrayOf()),
									StringDecoder.decode(byteArrayOf(), byteArrayOf()),
								),
							),
						)

						else -> error("invalid_web_loading:$id")
					}
				} else {
					WebLoadingConfig(WebLoadingStyle.DEFAULT)
				}
				put(
					id,
					WebAdUnitConfig(
						id = id,
						url = url,
						delayMs = loadTimeoutMs,
						countdown = fixedFullButton,
						earlyClose = fixedWebButton,
						loading = loading,
					),
				)
			}
		}
	}

	/** 读取 0..100 的百分比，缺失时为 0。 */
	fun parseWebPercent(key: String, json: JSONObject): Int {
		// A missing or JSON null value means 0 percent.
		if (!json.has(key) || json.isNull(key)) return 0
		// Numbers are truncated, so 55.9 becomes 55. Strings must be whole numbers, and any other
		// type throws.
		val percent = when (val value = json.opt(key)) {
			is Number -> value.toInt()

			is String -> value.toIntOrNull()

			else -> null
		} ?: error("invalid_web_$key")
		// Values such as 101 or -1 are rejected.
		require(percent in 0..100) { "invalid_web_$key" }
		return percent
	}

	/** 配置以秒为单位，返回毫秒；低于下限时取下限。 */
	fun JSONObject.optMillis(
		key: String,
		defaultMs: Long,
		minimumSeconds: Long = 0L,
	): Long {
		// The default is first converted to whole seconds, so a 1500 ms default becomes 1 second
		// and comes back as 1000 ms. Values below minimumSeconds, negatives included, are raised
		// to it.
		val seconds = optLong(key, defaultMs / 1_000L).coerceAtLeast(minimumSeconds)
		// Clamping before multiplying keeps the result within Long range.
		return seconds.coerceAtMost(Long.MAX_VALUE / 1_000L) * 1_000L
	}

	/** 解析形如 "a,b,c" 的三个非负整数。 */
	fun JSONObject.parseIntTriple(key: String, defaultValue: TieredLoadLimit): TieredLoadLimit {
		// An absent or JSON null value keeps the default.
		if (!has(key) || isNull(key)) return defaultValue
		// Only the string form is accepted; a number or array here gives null and throws.
		val raw = opt(key) as? String
		val parts = raw?.split(',')
			?: throw IllegalStateException(
				"invalid_$key",
			)
		// Each part is trimmed, so "1, 2 ,3" yields 1, 2 and 3, and a non-numeric part throws.
		val values = parts.map { part ->
			part.trim().toIntOrNull()
				?: throw IllegalStateException(
					"invalid_$key",
				)
		}
		// "1,2" fails the count check and "1,-2,3" fails the sign check.
		require(
			values.size == 3 &&
				values.all { it >= 0 },
		) { "invalid_$key" }
		// Values are passed positionally, in the order they appear in the string.
		return TieredLoadLimit(values[0], values[1], values[2])
	}

	/**
	 * Checks the rules that span several parsed parts and throws on the first violation.
	 */
	fun validateConfig(
		global: GlobalConfig,
		scenes: Map<String, SceneConfig>,
		adGroups: List<AdGroupConfig>,
		webUnits: Map<String, WebAdUnitConfig>,
		hasSettingsOpenScene: Boolean,
	) {
		// Each cooldown category must have a base no larger than its max; the code in each pair
		// names the category in the error.
		listOf(
			StringDecoder.decode(byteArrayOf(), byteArrayOf()) to global.cooldown.noFill,
			StringDecoder.decode(byteArrayOf(), byteArrayOf()) to global.cooldown.network,
			StringDecoder.decode(byteArrayOf(), byteArrayOf()) to global.cooldown.timeout,
			StringDecoder.decode(byteArrayOf(), byteArrayOf()) to global.cooldown.other,
		).forEach { (code, range) ->
			require(range.baseMs <= range.maxMs) { "cooldown_" + code + "_base_greater_than_max" }
		}
		// Only an explicitly configured open scene is looked up, and a null id is skipped.
		if (hasSettingsOpenScene) {
			global.openSceneId?.let { openSceneId ->
				require(openSceneId in scenes) { "unknown_open_scene:$openSceneId" }
			}
		}
		// Pairs every unit with its group so that names can be checked across the whole config.
		val units = buildList {
			adGroups.forEach { group ->
				addAll(group.units.map { group to it })
			}
		}
		// A unit name used twice anywhere fails here, even when the two units are in different
		// groups.
		require(units.map { it.second.name }.distinct().size == units.size) {
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
		}
		// Groups whose id is null are left out of the lookup.
		val groupsById = adGroups.mapNotNull { it.id?.let { id -> id to it } }.toMap()
		scenes.values.forEach { scene ->
			val sceneId = scene.id
			val embeddedConfig = scene.embedded
			val webConfig = scene.web
			val formats = scene.formats
			// A collapse setting needs native among the scene's formats and banner absent from
			// them.
			if (embeddedConfig.nativeCollapse != null) {
				require(
					AdFormat.NATIVE in formats &&
						AdFormat.BANNER !in formats,
				) { "collapse_requires_native_without_banner:" + sceneId }
			}
			// Every embedded group id must name a parsed group; otherwise error reports the scene
			// and the group.
			val customGroups = scene.embeddedGroupIds.map { groupId ->
				groupsById[groupId] ?: error("unknown_scene_embedded_group:$sceneId:$groupId")
			}
			// Each referenced group's format must be one of the scene's formats.
			if (customGroups.isNotEmpty()) {
				require(
					customGroups.all { group -> group.format in formats },
				) { "scene_group_format_unsupported:" + sceneId }
			}
			val hasWebType = AdFormat.WEB in formats
			// The web format and the web block go together. With web, the block must exist and all
			// its ids must be in webUnits; without web, the block must be absent.
			if (hasWebType) {
				require(webConfig != null) { "web_config_missing:" + sceneId }
				// require's contract makes webConfig non-null from here on.
				require(webConfig.unitIds.all(webUnits::containsKey)) { "unknown_web_unit:" + sceneId }
			} else {
				require(webConfig == null) { "web_config_without_web_format:" + sceneId }
			}
		}
	}
}
