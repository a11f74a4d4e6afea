/*
 * Builds the ad scene and unit-group configuration as one JSON string, once, when AdConfig is
 * first used. The init block calls StringDecoder.initialize first; then the config template is
 * evaluated, and its AdStrings calls fill in every unit id. Some ids are joined from two or five
 * AdStrings calls placed side by side. In the JSON, each scene lists its formats and may add group
 * names and embed settings. The groups section maps each name to an ordered array of tiers, and
 * each tier holds a units array whose entries carry an id plus optional numeric fields.
 */
package ads.config

import app.util.text.StringDecoder

object AdConfig {

    /**
     * Kotlin runs an object's init blocks and property initializers in source order. This block
     * sits above config, so it finishes before the config template and its AdStrings calls are
     * evaluated; moving it below config would reverse that order.
     */
    init {
        // Both arguments are empty byte arrays, and this is the only StringDecoder call in the
        // object.
        StringDecoder.initialize(byteArrayOf(), byteArrayOf())
    }

    /** Ad scene and unit-group configuration as JSON, with the unit ids filled in. */
    @JvmField
    val config = """
       {
           
          "scenes": [
            { "id": "open", "fmts": ["Open", "INT","FNAT"] },
            { "id": "first_startup", "fmts": ["Open", "INT","FNAT"] },
            { "id": "startup", "fmts": ["Open", "INT","FNAT"] },
            {
              "id": "full",
              "fmts": ["INT", "FNAT"],
              "fnClose": { "delay": 3, "countdown": true, "early": true }
            },
            { "id": "nat_lang", "fmts": ["NAT"], "embed": { "natTpl": "nat", "bid": 3 } },
            { "id": "nat_guide", "fmts": ["NAT"], "groups": ["guide"] },
             { "id": "nat_guide_full", "fmts": ["NAT"], "groups": ["guide_full"],"embed": { "natTpl": "guide_full"}},
             { "id": "nat_exit", "fmts": ["NAT"], "embed": { "natTpl": "exit" } },
            { "id": "nat_home", "fmts": ["NAT"], "embed": { "natTpl": "home" } },
            { "id": "nat", "fmts": ["NAT"]},
            { "id": "pip", "fmts": ["PIP"] },
            { "id": "nat2", "fmts": ["NAT"],"embed": { "refresh": 10, "collapse": { 
                    "expanded": "nat2_expand", 
                    "collapsed": "nat2_fold",
                    "interval": 60 } }},
             { "id": "ban_first", "fmts": ["BAN"], "groups": ["ban_first"], "embed": { "banner": {"inline": false}} },        
             { "id": "ban_resume", "fmts": ["BAN"], "groups": ["ban_resume"], "embed": { "banner": {"inline": false}} },        
            { "id": "ban1", "fmts": ["BAN"], "groups": ["ban1"], "embed": { "banner": {"inline": false}} },
            { "id": "ban2", "fmts": ["BAN"], "groups": ["ban2"], "embed": { "banner": {"inline": false,"collapsible": "bottom"} } }
          ],
          "groups": {
            "open": [
              { "units": [{ "id": "${AdStrings.openTopFirstId()}", "sw": 100, "wait": 12,"max": 1},{ "id": "${AdStrings.openTopSecondId()}", "sw": 100, "wait": 12 },{ "id": "${AdStrings.openTopThirdId()}", "sw": 80, "wait": 10 }] },
              { "units": [{ "id": "${AdStrings.openFallbackId()}", "sw": 60, "wait": 8 }] }
            ],
            "int": [
              { "units": [{ "id": "${AdStrings.interstitialTopFirstId()}", "sw": 100, "wait": 12, "max": 1 },{ "id": "${AdStrings.interstitialTopSecondId()}", "sw": 100, "wait": 12 },{ "id": "${AdStrings.interstitialTopThirdId()}", "sw": 80, "wait": 10, "max":1 },{ "id": "${AdStrings.interstitialTopFourthId()}", "sw": 80, "wait": 10 }]},
              { "units": [{ "id": "${AdStrings.interstitialFallbackId()}", "lw": 120, "sw":60 , "wait": 8 }]}
            ],
            "fnat": [
              { "units": [{ "id": "${AdStrings.fullNativeFirstId()}", "sw": 90, "wait": 10,"max":1 },{ "id": "${AdStrings.fullNativeSecondId()}", "sw": 90, "wait": 10 }] }
            ],
            "nat_auto": [
              { "units": [{ "id": "${AdStrings.nativeTopFirstId()}", "sw": 100,"max":1 },{ "id": "${AdStrings.nativeTopSecondId()}", "sw": 100 }]},
              { "units": [{ "id": "${AdStrings.nativeMidFirstId()}", "sw": 80,"max":1 },{ "id": "${AdStrings.nativeMidSecondId()}", "sw": 80 }]},
              { "units": [{ "id": "${AdStrings.nativeFallbackId()}", "sw": 50 }]}
            ],
            "nat_manual": [
              { "id": "guide", "units": [{  "id": "${AdStrings.guideNativeId()}", "sw": 40 }] },
              { "id": "guide_full", "units": [{ "id": "${AdStrings.guideFullIdHead()}${AdStrings.guideFullIdTail()}", "sw": 80 }] },
              { "id": "ban_resume", "units": [{ "id": "${AdStrings.banResumeIdFirst()}${AdStrings.banResumeIdSecond()}${AdStrings.banResumeIdThird()}${AdStrings.banResumeIdFourth()}${AdStrings.banResumeIdFifth()}" }] }
            ]
          }
       }"""
}
