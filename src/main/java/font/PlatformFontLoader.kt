/*
 * A font loader interface with no members, and an Android implementation that only holds a
 * Context.
 */
package font

import android.content.Context

interface PlatformFontLoader

class AndroidFontLoader(val context: Context) : PlatformFontLoader
