/*
 * Decides whether to show an in-app "update available" notice and runs that notice as a
 * notification session. checkUpdateAvailableAndThen asks Google Play for update info and records
 * the answer in hasUpdateAvailable, which shouldStartSession then reads. Declining or dismissing
 * the notice stores the current version code in preferences, so later checks and sessions are
 * skipped for that build. The caller's callback runs on every path, including a failed Play query.
 */
package tv.vhx.notifications.update

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.notifications.AbstractNotificationManager
import tv.vhx.notifications.NotificationSession
import tv.vhx.notifications.NotificationViewHolder

object UpdateAppVersionManager : AbstractNotificationManager() {

    // region State

    var hasUpdateAvailable: Boolean? = null

    override val shouldStartSession: Boolean
        get() = hasUpdateAvailable == true && !ignoreUpdatesForCurrentVersion

    // endregion

    // region Preferences

    private val versionCode get() = VHXApplication.context.run { packageManager.getPackageInfo(packageName, 0).versionCode }
    private var ignoreUpdatesForCurrentVersion: Boolean
        get() = VHXApplication.preferences.shouldIgnoreUpdatesFor(versionCode)
        set(value) {
            // Clearing the flag writes 0 rather than the current version code.
            VHXApplication.preferences.ignoreUpdatesFor(if (value) versionCode else 0)
        }

    // endregion

    // region Session creation

    override fun startSession(
        notificationViewHolder: NotificationViewHolder,
        onSessionFinished: () -> Unit
    ): NotificationSession {
        return UpdateVersionSession(notificationViewHolder, onSessionFinished)
    }

    // endregion

    // region Logic

    fun checkUpdateAvailableAndThen(afterCheck: () -> Unit): Any {
        // Returns either the Play task or Unit, hence the Any type.
        return if (!ignoreUpdatesForCurrentVersion) {
            val appUpdateManager = AppUpdateManagerFactory.create(VHXApplication.context)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            appUpdateInfoTask
                .addOnFailureListener {
                    // On failure, hasUpdateAvailable keeps its previous value, but the caller
                    // still continues.
                    afterCheck()
                }
                .addOnSuccessListener { info ->
                    hasUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    afterCheck()
                }
        } else {
            // Ignored version: Play is never queried and afterCheck runs synchronously.
            afterCheck()
        }
    }

    // endregion

    class UpdateVersionSession(
        notificationViewHolder: NotificationViewHolder,
        onSessionFinished: () -> Unit
    ) : NotificationSession(notificationViewHolder, onSessionFinished) {

        init {
            // Starting in the initializer means startSession hands back an already running
            // session.
            start()
        }

        override fun bindViewHolder(notificationViewHolder: NotificationViewHolder) {
            notificationViewHolder.title = VHXApplication.getString(R.string.browse_notification_upgrade_notice_text)
            notificationViewHolder.setPositiveButtonTitle(VHXApplication.getString(R.string.browse_notification_upgrade_notice_button))
            notificationViewHolder.setNegativeButtonTitle(null)
        }

        override fun handleAction(action: NotificationViewHolder.Action) {
            when (action) {
                NotificationViewHolder.Action.POSITIVE -> VHXApplication.openAppPageOnAppStore()
                // Negative and dismiss both silence the notice for this version code, so
                // shouldStartSession becomes false.
                NotificationViewHolder.Action.NEGATIVE,
                NotificationViewHolder.Action.DISMISS -> ignoreUpdatesForCurrentVersion = true
            }
            // Every action ends the session.
            finishSession()
        }
    }

}
