package tv.vhx

import android.app.Activity
import android.os.Bundle
import android.view.View
import tv.vhx.notifications.NotificationViewHolder
import tv.vhx.notifications.update.UpdateAppVersionManager

class BrowseActivity : Activity() {

    val notificationViewHolder by lazy { NotificationViewHolder(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UpdateAppVersionManager.run {
            checkUpdateAvailableAndThen {
                if (shouldStartSession) {
                    setContentView(notificationViewHolder)
                    startSession(notificationViewHolder) { notificationViewHolder.visibility = View.GONE }
                }
            }
        }
    }
}
