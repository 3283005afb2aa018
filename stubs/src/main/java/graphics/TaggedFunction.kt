// Stands in for the compiler's lambdas: tag 15 gives a request's default typeface, tag 19 sets the design info.
package graphics

import android.view.View
import font.FontFamilyResolverImpl
import font.TypefaceRequest

class TaggedFunction(private val tag: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        if (tag == 15) {
            return (target as FontFamilyResolverImpl).loadTypeface((argument as TypefaceRequest).copy(fontFamily = null)).value
        }
        (argument as View).tag = target
        return Unit
    }
}
