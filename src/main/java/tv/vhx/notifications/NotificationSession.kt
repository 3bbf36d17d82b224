package tv.vhx.notifications

abstract class NotificationSession(
    private val notificationViewHolder: NotificationViewHolder,
    val finishSession: () -> Unit
) {

    abstract fun bindViewHolder(notificationViewHolder: NotificationViewHolder)

    abstract fun handleAction(action: NotificationViewHolder.Action)

    fun start() {
        bindViewHolder(notificationViewHolder)
        notificationViewHolder.onAction = ::handleAction
    }
}
