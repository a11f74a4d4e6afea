/*
 * Fetches the app settings on a background scope, either through the JavaScript engine or through
 * a native HTTP request, and stores the result in the app state. Fetches start from initialize
 * and, after a configurable delay, from each ad request. Both go through shouldFetch, which uses
 * one mutex to guard the in-flight flag and the last-attempt and last-success times. The native
 * path builds a request URL from the app or ad unit id and retries on failure only during
 * initialization. It then rewrites the server response into the app settings layout before
 * executeCldFetch saves it and notifies the consent manager.
 */
package dramerex

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest
import com.google.android.libraries.ads.mobile.sdk.internal.initialization.ConfigLoaderRequest
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Fetches the app settings (CLD) and stores them in the app state. */
class ConfigLoader(
    private val backgroundContext: CoroutineContext,
    private val backgroundScope: CoroutineScope,
    private val context: Context,
    private val initializationConfigWrapper: InitializationConfigWrapper,
    private val afmaVersion: String,
    private val javascriptEngine: JavascriptEngine,
    private val appState: AppState,
    private val adapterInitializer: AdapterInitializer,
    private val traceLogger: TraceLogger,
    private val clock: Clock,
    private val flags: Flags,
    private val rootTraceCreator: ComponentFactory,
    private val consentManager: ConsentManager,
    private val httpClient: HttpClient,
    private val gmaUtil: GmaUtil,
    private val inspectorManager: InspectorManager,
) : ConfigLoaderBase(), ConfigLoaderRequestHandler {
  /**
   * Set under the mutex by shouldFetch and cleared at the end of requestCld, so only one fetch
   * runs at a time.
   */
  private var isFetching = false
  private val mutex = Mutex()
  /**
   * Both times are elapsed-realtime values in milliseconds; ZERO means "never", which turns off
   * the throttle or refresh check that uses it.
   */
  private var lastAttempt: Duration = Duration.ZERO
  private var lastSuccess: Duration = Duration.ZERO

  /**
   * Runs one fetch after shouldFetch has returned true, and must always reach the line that clears
   * isFetching, or every later shouldFetch call returns false.
   */
  private suspend fun requestCld(isCalledFromInit: Boolean, adUnitId: String?): Boolean {
    // A missing config gives an empty app id; buildConfigUrl then falls back to the ad unit id or
    // fails.
    val appId = initializationConfigWrapper.getConfig()?.applicationId ?: ""
    val packageName = context.packageName
    val versionCode =
      try {
        context.applicationInfo?.let { context.packageManager.getPackageInfo(it.packageName, 0).versionCode }
      } catch (e: PackageManager.NameNotFoundException) {
        null
      }
    val configLoaderRequest =
      ConfigLoaderRequest(
        appId,
        adUnitId,
        isCalledFromInit,
        packageName,
        versionCode,
        afmaVersion,
        flags.experimentIdProvider.getExperimentIds(),
      )
    val asJsonObject = Gson().toJsonTree(configLoaderRequest).asJsonObject
    // The boolean flag chooses the path: when it is off, the JavaScript engine fetches the
    // settings; when it is on, fetchWithRetries does, and any Failure becomes null, which counts
    // as a failed fetch.
    val fetched =
      if (!(flags.get("gads:fetch_cld_in_native:enabled", false, FlagKeys.BOOLEAN) as Boolean)) {
        executeCldFetch { javascriptEngine.fetchAppSettings(asJsonObject) }
      } else {
        executeCldFetch { (fetchWithRetries(configLoaderRequest) as? Success<*>)?.value as? JsonObject }
      }
    // Only a successful fetch triggered by an ad request reinitializes adapters; the fetch made
    // during initialization never does.
    if ((flags.refreshAfterFetchEnabled || flags.refreshAfterFetchRate > (0.0)) && fetched && !isCalledFromInit) {
      backgroundScope.launchJob { adapterInitializer.reinitialize() }
    }
    mutex.withLock { isFetching = false }
    return fetched
  }

  /**
   * Example: lastSuccess 10,000 ms and elapsedRealtime 70,000 ms give 60,000; returns 0 if no
   * fetch has succeeded yet.
   */
  private suspend fun elapsedSinceLastSuccess(): Long {
    mutex.withLock {
      return if (lastSuccess != Duration.ZERO) {
        clock.elapsedRealtime() - lastSuccess.inWholeMilliseconds
      } else {
        0L
      }
    }
  }

  /**
   * Returns success at once; the first fetch runs later on the background scope and its outcome is
   * not reported here.
   */
  override suspend fun initialize(): GmaResult<Unit> {
    backgroundScope.launchJob {
      if (shouldFetch()) {
        requestCld(true, null)
      }
    }
    return Success(Unit)
  }

  /**
   * Builds the URL, runs the request, reads the body and parses it. A null body is read as an
   * empty string, which Gson parses to null and reports as a parse error.
   */
  private suspend fun fetchCldResult(request: ConfigLoaderRequest): GmaResult<*> {
    val urlResult = buildConfigUrl(request)
    if (urlResult is Failure) return urlResult
    val httpRequest = (urlResult as Success<*>).value as HttpRequest
    val response = httpClient.execute(httpRequest)
    if (response is Failure) return response
    val body = ((response as Success<*>).value as AppSettingsResponse).body
    val string = if (body != null) ResponseBodies.read(body) else ""
    return try {
      val settings =
        Gson().fromJson(string, JsonObject::class.java)
          ?: return GmaError("Failed to parse CLD response.", ErrorCode.INTERNAL_ERROR)
      parseSettings(settings)
    } catch (w: JsonParseException) {
      GmaError("Failed to parse CLD response.", ErrorCode.INTERNAL_ERROR)
    }
  }

  /**
   * Example with retries 2 and the default 5 s delay during initialization: failures wait 5 s and
   * then 15 s, and the third failure is returned, so there are three requests. A request from an
   * ad call returns its first failure with no wait. A negative retry count skips the loop and
   * returns the generic error.
   */
  private suspend fun fetchWithRetries(request: ConfigLoaderRequest): GmaResult<*> {
    var attempts = 0
    val retries =
      (flags.get(
          "gads:cld_request_retries",
          FlagInts.defaultInt(flags, "gads:cld_request_retries", 0),
          FlagKeys.INT,
        ) as Number)
        .toInt()
    var currentDelay =
      flags.get(
        "gads:cld_request_throttle_interval_ms",
        FlagDurations.defaultDuration(5, DurationUnit.SECONDS, "gads:cld_request_throttle_interval_ms"),
        FlagKeys.DURATION_MS,
      ) as Duration

    if (retries >= 0) {
      while (true) {
        val lastResult = fetchCldResult(request)
        // Failures are only retried for requests made during initialization.
        if (lastResult is Success<*> ||
          lastResult is Failure && (!request.isCalledFromInit || attempts == retries)) {
          return lastResult
        }
        delay(currentDelay)
        // The wait triples after each failed attempt: 5 s, 15 s, 45 s and so on.
        currentDelay *= 3
        if (attempts == retries) {
          break
        }
        attempts++
      }
    }

    return GmaError(
      "Failed to successfully fetch app settings after all retries.",
      ErrorCode.INTERNAL_ERROR,
    )
  }

  /**
   * Waits the configured delay, 60 s by default, before checking shouldFetch, so ad requests made
   * in quick succession mostly end up throttled.
   */
  private suspend fun runCldWithDelay(adUnitId: String): Boolean {
    delay(
      flags.get(
        "gads:cld_fetch_delay_on_cache_hit",
        FlagDurations.defaultDuration(60, DurationUnit.SECONDS, "gads:cld_fetch_delay_on_cache_hit"),
        FlagKeys.DURATION_SECONDS,
      ) as Duration
    )
    val fetched =
      withContext(backgroundContext) {
        if (shouldFetch()) requestCld(false, adUnitId) else false
      }
    return fetched
  }

  /**
   * All checks and the final updates happen inside one lock, so of two concurrent callers only one
   * can get true.
   */
  private suspend fun shouldFetch(): Boolean {
    mutex.withLock {
    if (isFetching) {
      return false
    }
    if (appState.shouldSkipCldFetch()) {
      return false
    }
    // Example: with the default 5 s throttle, an attempt at 100,000 ms blocks another until
    // 105,000 ms, whether or not that attempt succeeded.
    if (lastAttempt != Duration.ZERO) {
      val sinceLastAttempt = clock.elapsedRealtime().milliseconds - lastAttempt
      val throttleInterval =
        flags.get(
          "gads:fetch_app_settings_using_cld:throttle_interval_ms",
          FlagDurations.defaultDuration(
            5,
            DurationUnit.SECONDS,
            "gads:fetch_app_settings_using_cld:throttle_interval_ms",
          ),
          FlagKeys.DURATION_MS,
        ) as Duration
      if (sinceLastAttempt < throttleInterval) {
        return false
      }
    }
    // After a success, further fetches are refused until the refresh interval, 2 hours by default,
    // has passed.
    if (lastSuccess != Duration.ZERO) {
      val sinceLastSuccess = clock.elapsedRealtime().milliseconds - lastSuccess
      val refreshInterval =
        flags.get(
          "gads:fetch_app_settings_using_cld:refresh_interval_ms",
          FlagDurations.defaultDuration(
            2,
            DurationUnit.HOURS,
            "gads:fetch_app_settings_using_cld:refresh_interval_ms",
          ),
          FlagKeys.DURATION_MS,
        ) as Duration
      if (sinceLastSuccess < refreshInterval) {
        return false
      }
    }
    // Claims the fetch before returning; requestCld must later clear isFetching.
    isFetching = true
    lastAttempt = clock.elapsedRealtime().milliseconds
    return true
    }
  }

  /**
   * Chooses the host from the device locale, with code "ru" selecting the first host, and adds
   * package, experiment, JS version and optional version-code parameters. The id is then matched
   * in a fixed order: AdMob app id, then Ad Manager app id, then ad unit id. The first match adds
   * its own pair of parameters and returns; if nothing matches, an INVALID_REQUEST error is
   * returned.
   */
  private suspend fun buildConfigUrl(request: ConfigLoaderRequest): GmaResult<*> {
    val useMediationHost = GmaUtil.getLocaleInfo(gmaUtil.context).localeCode?.lowercase() == "ru"
    val str = if (useMediationHost) {
      "https://mediation.goog"
    } else {
      "https://googleads.g.doubleclick.net"
    }

    val httpRequestBuilder = HttpRequestBuilder()
    httpRequestBuilder.setUrl("$str/getconfig/pubsetting")
    httpRequestBuilder.addParameter("app_name", request.packageName)
    httpRequestBuilder.addParameter("eid", request.experimentIds)
    httpRequestBuilder.addParameter("js", request.afmaVersion)
    request.versionCode?.let { httpRequestBuilder.addParameter("vnm", it.toString()) }

    if ((inspectorManager.get() as ConsentStore).isEnabled()) {
      httpRequestBuilder.addParameter("aie", "1")
    }
    val appId = request.appId
    val adUnitId = request.adUnitId

    // With the default pattern, "ca-app-pub-123~456" yields group 1 "ca-app-pub-123" and group 2
    // "456"; the size check requires the flag's pattern to have at least two groups.
    val adMobAppIdRegex =
      flags.get("gads:ad_mob_app_id_regex", "^(ca-app-pub-[a-zA-Z0-9\\-]+)~(.*)$", FlagKeys.STRING) as String
    val adMobMatch = Regex(adMobAppIdRegex).find(appId)
    if (adMobMatch != null && adMobMatch.groupValues.size > 2) {
      httpRequestBuilder.addParameter(UrlKeys.CLIENT.firstUrlKey, adMobMatch.groupValues[1])
      httpRequestBuilder.addParameter("admob_appcc", adMobMatch.groupValues[2])
      return Success(httpRequestBuilder.build())
    }
    // With the default pattern, "/6499~abc" yields iu "/6499" and msid "abc".
    val dynamicAdRegex =
      flags.get(
          "gads:ad_manager_beta_app_id_regex",
          "^(\\/\\d+)~(.*)$",
          FlagKeys.STRING,
        ) as String
    val adManagerMatch = Regex(dynamicAdRegex).find(appId)
    if (adManagerMatch != null && adManagerMatch.groupValues.size > 2) {
      httpRequestBuilder.addParameter("iu", adManagerMatch.groupValues[1])
      httpRequestBuilder.addParameter("msid", adManagerMatch.groupValues[2])
      return Success(httpRequestBuilder.build())
    } else if (adUnitId != null) {
      val adUnitMatch = Regex(flags.getAdUnitIdRegex()).find(adUnitId)
      if (adUnitMatch != null && adUnitMatch.groupValues.size > 2) {
        httpRequestBuilder.addParameter("client", adUnitMatch.groupValues[1])
        httpRequestBuilder.addParameter("slotname", adUnitMatch.groupValues[2])
        return Success(httpRequestBuilder.build())
      } else {
        return GmaError("No ad unit id match found.", ErrorCode.INVALID_REQUEST)
      }
    } else {
      return GmaError("No client id found.", ErrorCode.INVALID_REQUEST)
    }
  }

  /**
   * Returns true only when the fetch yields a non-null object. Null results and thrown exceptions
   * both end in the failure callback; exceptions are first reported as non-fatal and logged.
   */
  private suspend fun executeCldFetch(fetch: suspend () -> JsonObject?): Boolean {
    try {
      val asJsonObject = fetch()
      if (asJsonObject != null) {
        mutex.withLock { lastSuccess = clock.elapsedRealtime().milliseconds }
        // The save uses wall-clock time, while lastSuccess uses elapsed realtime for the throttle
        // checks.
        appState.saveAppSettings(asJsonObject, clock.currentTimeMillis())
        backgroundScope.launchJob { consentManager.onAppSettingsUpdated() }
        return true
      }
    } catch (e: Exception) {
      val reporter = SdkContext.getErrorReporter()
      reporter.getOptions().isFatal = false
      reporter.report(e)
      (traceLogger as DefaultTraceLogger).logException("ConfigLoader.executeCldFetch", e)
    }
    launchFailureBlock()
    return false
  }

  private fun launchFailureBlock() {
    backgroundScope.launchJob { consentManager.onAppSettingsFetchFailed() }
  }

  /**
   * Each ad request starts a delayed fetch for its ad unit id; the result is ignored.
   */
  override suspend fun onAdRequest(request: BaseRequest) {
    val adUnitId = request.adUnitId
    runCldWithDelay(adUnitId)
  }

  // Converts the pubsetting response into the app settings format.
  private fun parseSettings(json: JsonObject): GmaResult<*> {
    // Only status 1 is handled; any other value, including a missing one, returns an error that
    // includes the raw status.
    val status = json.get("status")
    if (status != null && status.asInt == 1) {
      val trueishValues =
        flags.get(
          "gads:is_trueish_values",
          listOf("true", "t", "yes", "y", "1"),
          FlagKeys.STRING_LIST,
        ) as List<String>
      val commonSettings = JsonUtils.getOrCreateObject(json, "common_settings")
      JsonUtils.putElement(commonSettings, "app_id", json.get("app_id"))
      json.remove("prefetch_directive")
      json.remove("persistable_banner_ad_unit_ids")
      val expParam = JsonUtils.getObject(json, "exp_param", null)
      // Duplicate loeid values are dropped with their first-seen order kept; exp_param is removed
      // only when at least one value was found.
      val loeids: Collection<String> =
        expParam?.let { JsonUtils.getArray(it, "loeid") }?.mapTo(LinkedHashSet()) { it.asString }
          ?: LinkedHashSet()
      if (loeids.isNotEmpty()) {
        commonSettings.add("loeid", Gson().toJsonTree(loeids.toList()))
        json.remove("exp_param")
      }
      if (!json.has("cache_ttl_sec")) {
        val defaultTtl =
          flags.get(
            "gads:default_cld_ttl_secs",
            FlagDurations.defaultDuration(3, DurationUnit.DAYS, "gads:default_cld_ttl_secs"),
            FlagKeys.DURATION_SECONDS,
          ) as Duration
        // The default of 3 days is written as 259,200 seconds.
        json.addProperty("cache_ttl_sec", defaultTtl.toLong(DurationUnit.SECONDS))
      }
      // Renames ad_unit_settings to ad_unit_id_settings, so the loops below read the new key.
      val adUnitSettings = JsonUtils.getArray(json, "ad_unit_settings")
      if (adUnitSettings != null) {
        json.add("ad_unit_id_settings", adUnitSettings)
        json.remove("ad_unit_settings")
      }
      val adUnitIdSettings = JsonUtils.getArray(json, "ad_unit_id_settings")
      if (adUnitIdSettings != null) {
        for (element in adUnitIdSettings) {
          if (element.isJsonObject) {
            val settings = element.asJsonObject
            val isMediation = settings.get("is_mediation")
            if (JsonUtils.isTrueish(isMediation, trueishValues)) {
              JsonUtils.getOrCreateObject(settings, "request_signals").add("is_mediation", isMediation)
            }
          }
        }
        val inventoryUnitRegex =
          Regex(flags.get("gads:ad_manager_inventory_unit_regex", "^/(\\d+)(/.*)?$", FlagKeys.STRING) as String)
        // Ad unit ids of the inventory form "/digits/..." are grouped by format in first-seen
        // order; entries without an id or format are skipped.
        val adUnitIdsByFormat = LinkedHashMap<String, MutableList<String>>()
        for (element in adUnitIdSettings) {
          if (element.isJsonObject) {
            val settings = element.asJsonObject
            val adUnitId = settings.get("ad_unit_id")?.asString
            val format = settings.get("format")?.asString
            if (!adUnitId.isNullOrEmpty() && !format.isNullOrEmpty() && inventoryUnitRegex.matches(adUnitId)) {
              adUnitIdsByFormat.getOrPut(format) { ArrayList() }.add(adUnitId)
            }
          }
        }
        if (adUnitIdsByFormat.isNotEmpty()) {
          val matchChildAdUnits =
            flags.get("gads:match_child_ad_unit_regex:enabled", true, FlagKeys.BOOLEAN) as Boolean
          val adUnitPatterns = JsonObject()
          for ((format, adUnitIds) in adUnitIdsByFormat) {
            val patterns = JsonArray()
            for (adUnitId in adUnitIds.sortedWith(AdUnitIdComparator())) {
              val including = JsonArray()
              val charsToEscape =
                flags.get("gads:ad_unit_id_chars_to_escape", "<([{\\^=$!|]})?*+.>-", FlagKeys.STRING) as String
              // Escapes regex characters as \x{hex}.
              val escaped = StringBuilder()
              // Each listed character becomes a hex escape; for example "." (code 0x2e) becomes
              // "\x{2e}".
              for (char in adUnitId) {
                if (charsToEscape.contains(char)) {
                  escaped.append("\\x{" + char.code.toString(16) + "}")
                } else {
                  escaped.append(char)
                }
              }
              val escapedId = escaped.toString()
              // For "/123/a.b", the exact pattern "^/123/a\x{2e}b/?$" matches the id with or
              // without a trailing slash, and the child pattern "^/123/a\x{2e}b/(//)*[^/]" matches
              // units below it.
              var exactPattern = "^" + escapedId + "/?$"
              var childPattern = "^" + escapedId + "/(//)*[^/]"
              // The first digit run is the network code right after "^/"; "123" becomes
              // "123(,\d+)?", so "/123,456/a.b" also matches.
              if (matchChildAdUnits) {
                // Also match a comma separated list of network codes.
                val digits = Regex("\\d+")
                val exactMatch = digits.find(exactPattern)
                if (exactMatch != null) {
                  exactPattern = exactPattern.replaceRange(exactMatch.range, exactMatch.value + "(,\\d+)?")
                }
                val childMatch = digits.find(childPattern)
                if (childMatch != null) {
                  childPattern = childPattern.replaceRange(childMatch.range, childMatch.value + "(,\\d+)?")
                }
              }
              including.add(exactPattern + "|" + childPattern)
              val pattern = JsonObject()
              pattern.add("including", including)
              pattern.add("excluding", JsonArray())
              // A unit that matches the pattern is resolved to this configured ad unit id.
              pattern.addProperty("effective_ad_unit_id", adUnitId)
              patterns.add(pattern)
            }
            adUnitPatterns.add(format, patterns)
          }
          json.add("ad_unit_patterns", adUnitPatterns)
        }
      }
      val initializerConfig =
        JsonUtils.getOrCreateObject(JsonUtils.getOrCreateObject(json, "initializer_settings"), "config")
      val adColonyAdapters =
        flags.get(
          "gads:ad_colony_adapters_name_list_for_cld",
          listOf(
            "GADMediationAdapterAdColony",
            "GADMAdapterAdColony",
            "com.google.ads.mediation.adcolony.AdColonyMediationAdapter",
            "com.jirbo.adcolony.AdColonyAdapter",
          ),
          FlagKeys.STRING_LIST,
        ) as List<String>
      // For each listed adapter present in the config, entries are kept only if their inner data
      // has zone_id, zone_ids and app_id; the two zone keys are first copied into each other so
      // either one is enough.
      for (adapterName in adColonyAdapters) {
        val adapterConfig = JsonUtils.getObject(initializerConfig, adapterName, null) ?: continue
        val data = JsonUtils.getArray(adapterConfig, "data") ?: continue
        val validData = JsonArray()
        for (element in data) {
          if (element.isJsonObject) {
            val entry = element.asJsonObject
            val entryData = JsonUtils.getObject(entry, "data", null) ?: continue
            JsonUtils.putElement(entryData, "zone_ids", entryData.get("zone_id"))
            JsonUtils.putElement(entryData, "zone_id", entryData.get("zone_ids"))
            if (entryData.has("zone_id") && entryData.has("zone_ids") && entryData.has("app_id")) {
              validData.add(entry)
            }
          }
        }
        adapterConfig.add("data", validData)
      }
      val publisherPermissions = JsonUtils.getArray(json, "publisher_permissions")
      json.remove("publisher_permissions")
      val sameAppKeyOptOutPlatforms = ArrayList<String>()
      val sameAppKeyP13nDisabledPlatforms = ArrayList<String>()
      // Starts true only for a non-empty array; each object element must then have a trueish
      // eoid_enabled, while non-object elements leave it unchanged.
      var eoidOptIn = publisherPermissions != null && publisherPermissions.size() > 0
      for (element in publisherPermissions ?: JsonArray()) {
        if (element.isJsonObject) {
          val permission = element.asJsonObject
          eoidOptIn = eoidOptIn && JsonUtils.isTrueish(permission.get("eoid_enabled"), trueishValues)
          // A platform is listed for opt-out or p13n-disabled only when it has a platform name and
          // a trueish value for that key.
          val platform = permission.get("platform")?.asString
          if (platform != null) {
            if (JsonUtils.isTrueish(permission.get("same_app_key_opt_out"), trueishValues)) {
              sameAppKeyOptOutPlatforms.add(platform)
            }
            if (JsonUtils.isTrueish(permission.get("same_app_key_p13n_disabled"), trueishValues)) {
              sameAppKeyP13nDisabledPlatforms.add(platform)
            }
          }
        }
      }
      commonSettings.addProperty("eoid_opt_in", eoidOptIn)
      if (sameAppKeyOptOutPlatforms.isNotEmpty()) {
        commonSettings.add("same_app_key_opt_out_platforms", Gson().toJsonTree(sameAppKeyOptOutPlatforms))
      }
      if (sameAppKeyP13nDisabledPlatforms.isNotEmpty()) {
        commonSettings.add("same_app_key_p13n_disabled_platforms", Gson().toJsonTree(sameAppKeyP13nDisabledPlatforms))
      }
      val platformSettings = JsonUtils.getObject(json, "platform_settings", null)
      json.remove("platform_settings")
      val gaSettings = if (platformSettings != null) JsonUtils.getObject(platformSettings, "ga_settings", null) else null
      JsonUtils.putElement(commonSettings, "gmp_app_id", gaSettings?.get("gmp_app_id"))
      json.remove("odf_settings")
      // The legacy adapter_settings are converted only when signal_adapters is missing or empty.
      // An empty permission_set gives true for both flags, because all is true on an empty set.
      var signalAdapters = JsonUtils.getArray(json, "signal_adapters")
      if (signalAdapters == null || signalAdapters.size() == 0) {
        // Builds the signal adapters from the legacy adapter settings.
        val adapterSettings = JsonUtils.getArray(json, "adapter_settings")
        if (adapterSettings != null && adapterSettings.size() > 0) {
          signalAdapters = JsonArray()
          for (element in adapterSettings) {
            if (element.isJsonObject) {
              val adapterSetting = element.asJsonObject
              val signalAdapter = JsonObject()
              JsonUtils.putElement(signalAdapter, "adapter_class_name", adapterSetting.get("adapter_class_name"))
              val permissionSet = JsonUtils.getArray(adapterSetting, "permission_set")
              if (permissionSet != null) {
                signalAdapter.addProperty(
                  "collect_signals",
                  permissionSet.all {
                    !it.isJsonObject || it.asJsonObject.get("collect_secure_signals")?.asBoolean == true
                  },
                )
                signalAdapter.addProperty(
                  "keep_for_rendering",
                  permissionSet.all {
                    !it.isJsonObject || it.asJsonObject.get("enable_rendering")?.asBoolean == true
                  },
                )
              }
              signalAdapters.add(signalAdapter)
            }
          }
          json.add("signal_adapters", signalAdapters)
        }
      }
      // Adapters whose keep_for_rendering is trueish are removed from signal_adapters; non-object
      // elements are dropped as well.
      if (signalAdapters != null && signalAdapters.size() != 0) {
        val nonRenderingAdapters = JsonArray()
        for (element in signalAdapters) {
          if (element.isJsonObject) {
            val adapter = element.asJsonObject
            if (!JsonUtils.isTrueish(adapter.get("keep_for_rendering"), trueishValues)) {
              nonRenderingAdapters.add(adapter)
            }
          }
        }
        json.add("signal_adapters", nonRenderingAdapters)
      }
      // The rewritten JSON is wrapped as a string inside a success object with an empty error
      // reason.
      val result = JsonObject()
      result.addProperty("isSuccessful", true)
      result.addProperty("appSettingsJson", json.toString())
      result.addProperty("errorReason", "")
      return Success(result)
    }
    return GmaError("Response status not OK - " + json.get("status"))
  }
}
