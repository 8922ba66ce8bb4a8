package app.launch.model

/** Where a [LaunchRequest] leads; nothing in the app reads more of it than its type. */
interface LaunchDestination
