/*
 * Holds the app-wide ACEApp instance; reading it before it is assigned throws
 * IllegalStateException.
 */
package app.ace.ui

import com.lanvibex.ace.ACEApp
import kotlin.properties.Delegates

object AppPropertyHolder {

    var mInstance: ACEApp by Delegates.notNull()
}
