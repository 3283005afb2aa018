// Stands in for AndroidX WebKit's MIME type guess from a file name.
package androidx.emoji2.text

import java.net.URLConnection

object o_2 {
    @JvmStatic
    fun b(path: String): String? =
        if (path.endsWith(".svgz")) "image/svg+xml" else URLConnection.guessContentTypeFromName(path)
}
