package app.model.message

/** One entry of the app-versions answer (ConfigApi.getAppVersions); no field of it is read yet. */
class Message2
