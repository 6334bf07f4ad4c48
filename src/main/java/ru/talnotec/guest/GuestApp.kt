/*
 * Builds the app's dependency graph as soon as the base context is attached. In onCreate it then
 * injects the app itself, initializes ThreeTen time data and enables vector drawables from
 * resources. It also installs a global RxJava error handler. The component has to exist before
 * onCreate, because the injection there reads it.
 */
package ru.talnotec.guest

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.jakewharton.threetenabp.AndroidThreeTen
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.inject.Inject
import ru.talnotec.guest.analytics.ActivityMonitor
import ru.talnotec.guest.di.AppComponent
import ru.talnotec.guest.di.DaggerAppComponent
import ru.talnotec.guest.di.module.AppModule

class GuestApp : MultiDexApplication() {

    @Inject
    internal lateinit var activityMonitor: ActivityMonitor

    internal lateinit var appComponent: AppComponent

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so appComponent is set by the time inject uses
        // it; a null base context throws here.
        appComponent = buildComponent(base!!)
    }

    override fun onCreate() {
        super.onCreate()
        appComponent.inject(this)
        AndroidThreeTen.init(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // rx error logger
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                // Other throwables that reach this global handler are ignored; because a handler
                // is set, RxJava passes them here instead of throwing them on the thread.
                Log.w("GuestApp", "Undeliverable exception received", throwable)
            }
        }
    }

    private fun buildComponent(context: Context): AppComponent {
        return DaggerAppComponent.builder()
            .appModule(AppModule(context))
            .build()
    }

}
