package app.ui.layout.card

/**
 * The message item that the ad configuration currently holds.
 */
class MessageInfo
