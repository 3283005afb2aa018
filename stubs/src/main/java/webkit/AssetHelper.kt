// Stands in for AndroidX WebKit's AssetHelper: opens the app's assets and resources.
package webkit

import android.content.Context
import java.io.InputStream

class AssetHelper(@JvmField val context: Context) {
    /** Opens "type/name.ext" as the raw resource of that type and name. */
    fun openResource(path: String): InputStream {
        val name = path.substringAfter('/').substringBeforeLast('.')
        return context.resources.openRawResource(context.resources.getIdentifier(name, path.substringBefore('/'), context.packageName))
    }
}
