package app.config2

import app.config.ConfigProvider
import com.nornezo.lorvetix.AndroidApplication

class AdsDependencies(
    val app: AndroidApplication,
    val configProvider: ConfigProvider
)
