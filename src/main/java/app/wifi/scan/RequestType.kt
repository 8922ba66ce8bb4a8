package app.wifi.scan

/** The kind of a [WifiCandidate]; nothing in the app reads more of it than its type. */
interface RequestType
