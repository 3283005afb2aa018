// Stands in for AndroidX WebKit's AssetHelper: opens the app's assets and resources.
package n2

import android.content.Context
import java.io.InputStream

class AssetHelper(@JvmField val a: Context) {
    /** Opens "type/name.ext" as the raw resource of that type and name. */
    fun c(path: String): InputStream {
        val name = path.substringAfter('/').substringBeforeLast('.')
        return a.resources.openRawResource(a.resources.getIdentifier(name, path.substringBefore('/'), a.packageName))
    }
}
