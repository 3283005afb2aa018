/*
 * Each call forwards its string to ACEApp.application.ace; the private constructor leaves INSTANCE
 * as the one shared object.
 */
package callbacks

import com.lanvibex.ace.ACEApp

/** Hands the launch referrer to the native library. */
class SuccessCallback private constructor() : (String) -> Unit {
    override fun invoke(refers: String) = ACEApp.application.ace(refers)

    companion object {
        @JvmField
        val INSTANCE = SuccessCallback()
    }
}
