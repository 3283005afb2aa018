// Stands in for Compose UI Text's AsyncTypefaceCache: no asynchronous font is loaded here.
package androidx.compose.ui.platform

/**
 * Empty here; Compose's cache stores the results of asynchronous font loads.
 */
class AsyncTypefaceCache
