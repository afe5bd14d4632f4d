package ir.lorritor.edalatehamrah

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import ir.lorritor.edalatehamrah.base.di.AppModules
import ir.lorritor.edalatehamrah.base.di.NetworkModule
import ir.lorritor.edalatehamrah.base.di.PreferencesModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Starts Koin with the app's modules, and Firebase. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The library's own start-up provider is not in the app's manifest, so Firebase is started
        // here, once per process. The ids are placeholders: no Firebase project is behind them.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:0:android:0")
                    .setProjectId("placeholder")
                    .setApiKey("placeholder")
                    .build()
            )
        }
        startKoin {
            androidContext(this@App)
            modules(listOf(AppModules.getModule(), NetworkModule.getNetworkModule(), PreferencesModule.getPreferencesModule()))
        }
    }
}
