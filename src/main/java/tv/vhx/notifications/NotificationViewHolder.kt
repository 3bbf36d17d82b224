package tv.vhx.notifications

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class NotificationViewHolder(context: Context) : LinearLayout(context) {

    enum class Action { POSITIVE, NEGATIVE, DISMISS }

    var onAction: (Action) -> Unit = {}

    private val titleView = TextView(context).also(::addView)

    val buttons = Action.entries.map { action -> Button(context).also(::addView).apply { setOnClickListener { onAction(action) } } }

    init {
        buttons[2].text = "×"
    }

    var title: CharSequence? by titleView::text

    fun setPositiveButtonTitle(title: String?) = buttons[0].setTitle(title)

    fun setNegativeButtonTitle(title: String?) = buttons[1].setTitle(title)

    private fun Button.setTitle(title: String?) {
        text = title
        visibility = if (title == null) GONE else VISIBLE
    }
}
