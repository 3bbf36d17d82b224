package tv.vhx

import android.app.Application
import android.content.Intent

class VHXApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    object Preferences {
        private val values get() = context.getSharedPreferences("preferences", MODE_PRIVATE)

        fun ignoreUpdatesFor(versionCode: Int) = values.edit().putInt("ignoredVersionCode", versionCode).apply()

        fun shouldIgnoreUpdatesFor(versionCode: Int) = values.getInt("ignoredVersionCode", 0) == versionCode
    }

    companion object {
        lateinit var context: Application

        val preferences = Preferences

        fun getString(resId: Int) = context.getString(resId)

        fun openAppPageOnAppStore() = context.startActivity(
            Intent.parseUri("market://details?id=${context.packageName}", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
