// Stands in for Compose UI Text's PlatformFontFamilyTypefaceAdapter: platform typefaces by family name.
package runtime

import android.os.Build
import font.ProfileInstallerCallback
import font.TypefaceRequest
import font.TypefaceResult
import font.TypefaceResultImpl

class PlatformFamilyTypefaceAdapter(mode: Int, flags: Int) : ProfileInstallerCallback(mode, flags) {
    fun resolve(request: TypefaceRequest): TypefaceResult {
        val name = request.fontFamily?.name
        val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            createTypeface(name, request.fontWeight, request.fontStyle)
        } else {
            createDefaultTypeface(name, request.fontWeight, request.fontStyle)
        }
        return TypefaceResultImpl(typeface, true)
    }
}
