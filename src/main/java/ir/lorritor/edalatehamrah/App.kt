package ir.lorritor.edalatehamrah

import android.app.Application
import ir.lorritor.edalatehamrah.base.di.AppModules
import ir.lorritor.edalatehamrah.base.di.NetworkModule
import ir.lorritor.edalatehamrah.base.di.PreferencesModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Starts Koin with the app's modules. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(listOf(AppModules.getModule(), NetworkModule.getNetworkModule(), PreferencesModule.getPreferencesModule()))
        }
    }
}
