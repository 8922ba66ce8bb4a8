package app.ad.config.model

/** The content of a versioned placement config (VersionedContent "content"); no field of it is read yet. */
class AdPlacementConfig
