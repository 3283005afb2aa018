// Stands in for the compiler's referrer lambda (tag 22): the activity's referrer, "" when there is none.
package animation

import android.app.Activity

class TaggedAction(tag: Int, private val activity: Activity) : () -> String {
    override fun invoke() = activity.referrer?.toString() ?: ""
}
