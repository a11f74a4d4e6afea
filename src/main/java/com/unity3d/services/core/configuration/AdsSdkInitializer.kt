/*
 * Records the application context, the Application object and the startup time during App Startup,
 * then touches two registry services. The current-activity service is fetched right away with any
 * failure swallowed. The orientation repository and the Cronet provider install run later in a
 * coroutine on the injected dispatcher.
 */
package com.unity3d.services.core.configuration

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.net.CronetProviderInstaller
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.properties.SdkProperties
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Initializes the SDK at application startup through AndroidX App Startup.
 */
class AdsSdkInitializer(
    private val startupDispatcher: CoroutineDispatcher = Dispatchers.Default
) : Initializer<Unit> {

    override fun create(context: Context) {
        ClientProperties.setApplicationContext(context.applicationContext)
        // Prefers the context itself when it is the Application, else its applicationContext; when
        // neither is an Application, setApplication is never called.
        if (context is Application) {
            ClientProperties.setApplication(context)
        } else if (context.applicationContext is Application) {
            ClientProperties.setApplication(context.applicationContext as Application)
        }

        // Wall-clock milliseconds since the epoch, taken before any service lookup.
        SdkProperties.setAppInitializationTimeSinceEpoch(System.currentTimeMillis())
        // The returned service is discarded, and any exception from the lookup is absorbed so
        // startup continues.
        runCatching {
            ServiceProvider.getRegistry().getService("", CurrentActivityDataSource::class)
        }

        // The empty handler absorbs uncaught exceptions from the launched coroutine; the scope is
        // neither stored nor cancelled.
        val scope = CoroutineScope(startupDispatcher) + CoroutineExceptionHandler { _, _ -> }

        scope.launch {
            // Only the Cronet step is wrapped, so an exception here ends the coroutine before the
            // provider is installed.
            ServiceProvider.getRegistry().getService("", OrientationRepository::class).invoke()
            // Installs the Cronet provider; any failure is ignored.
            runCatching { CronetProviderInstaller.installProvider(context) }
        }
    }

    /**
     * Declares no other initializers that must run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
