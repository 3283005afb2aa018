// Stands in for AndroidX WebKit's MIME type guess from a file name.
package webkit

import java.net.URLConnection

object MimeUtil {
    @JvmStatic
    fun getMimeFromFileName(path: String): String? =
        if (path.endsWith(".svgz")) "image/svg+xml" else URLConnection.guessContentTypeFromName(path)
}
