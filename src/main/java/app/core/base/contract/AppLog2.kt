package app.core.base.contract

/**
 * Marks the app's launcher page.
 */
interface AppLog2
