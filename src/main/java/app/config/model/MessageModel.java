package app.config.model;

/** One of the remote config's win messages ("winMsg"); read as a list, no field of it is read yet. */
public final class MessageModel {
}
