// Stand-in for Play's in-app update client: a null storeVersionCode fails the check.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateManagerFactory {

    var storeVersionCode: Int? = null

    fun create(context: Context) = AppUpdateManager(AppUpdateInfo(storeVersionCode?.let {
        it > context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }))
}

class AppUpdateManager(val appUpdateInfo: AppUpdateInfo)

class AppUpdateInfo(private val updateAvailable: Boolean?) {

    fun updateAvailability() =
        if (updateAvailable!!) UpdateAvailability.UPDATE_AVAILABLE else UpdateAvailability.UPDATE_NOT_AVAILABLE

    fun addOnSuccessListener(listener: (AppUpdateInfo) -> Unit) = apply { if (updateAvailable != null) listener(this) }

    fun addOnFailureListener(listener: () -> Unit) = apply { if (updateAvailable == null) listener() }
}
