package tv.vhx

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class BrowseActivityTest {

    private fun notice(storeVersionCode: Int?) = run {
        AppUpdateManagerFactory.storeVersionCode = storeVersionCode
        Robolectric.setupActivity(BrowseActivity::class.java).notificationViewHolder
    }

    @Test
    fun noticeShowsForNewerVersionUntilDismissed() {
        assertFalse(notice(null).isShown)
        assertFalse(notice(16).isShown)
        val notice = notice(17)
        assertEquals("New version available", notice.title)
        notice.buttons[2].performClick()
        assertFalse(notice.isShown || notice(17).isShown)
    }
}
