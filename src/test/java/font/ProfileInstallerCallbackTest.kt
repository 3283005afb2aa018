/*
 * One test of ProfileInstallerCallback covering its log output, content scaling, compression
 * levels and typeface creation. Logs are read back under the ProfileInstaller tag; sizes are
 * packed by UiFunctions.packScale and unpacked with Sizes.
 */
package font

import android.graphics.Typeface
import android.util.Log
import geometry.Sizes
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ui.UiFunctions

@RunWith(RobolectricTestRunner::class)
class ProfileInstallerCallbackTest {
    private fun size(width: Float, height: Float) = UiFunctions.packScale(width, height)

    private fun scale(mode: Int, src: Long, dst: Long) =
        ProfileInstallerCallback(mode).computeContentScale(src, dst).let { Sizes.width(it) to Sizes.height(it) }

    @Test
    fun callbacksLogScaleCompressAndCreateTypefaces() {
        val failure = IOException("disk")
        // Built with 23, the callback writes nothing under the tag for the same calls.
        ProfileInstallerCallback(23).run {
            onResultReceived(1, null)
            onDiagnosticCompressed()
        }
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty())
        ProfileInstallerCallback().run {
            onResultReceived(1, null)
            onResultReceived(7, failure)
            onResultReceived(9, null)
            onDiagnosticCompressed()
        }
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Code 1 logs at debug, 7 at error with the IOException attached, and 9 an empty debug
        // line.
        assertEquals(
            listOf(Log.DEBUG to "RESULT_INSTALL_SUCCESS", Log.ERROR to "RESULT_IO_EXCEPTION", Log.DEBUG to "", Log.DEBUG to "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            logs.map { it.type to it.msg }
        )
        assertSame(failure, logs[1].throwable)

        val wide = size(200f, 100f)
        val square = size(100f, 100f)
        // Fitting 200x100 into 100x100: mode 1 scales x by 0.5 and keeps y at 1, modes 4 and 0
        // scale both by 0.5, and mode 0 leaves a 50x50 source that already fits at 1.
        assertEquals(0.5f to 1f, scale(1, wide, square))
        assertEquals(0.5f to 0.5f, scale(4, wide, square))
        assertEquals(0.5f to 0.5f, scale(0, wide, square))
        assertEquals(1f to 1f, scale(0, size(50f, 50f), square))

        // Modes the two-argument constructor does not list become 0.
        assertEquals(16, ProfileInstallerCallback(8, 0).compressionLevel())
        assertEquals(8, ProfileInstallerCallback(9, 0).compressionLevel())

        assertSame(Typeface.DEFAULT, ProfileInstallerCallback.createTypeface(null, FontWeight.Normal, 0))
        assertSame(Typeface.DEFAULT, ProfileInstallerCallback.createDefaultTypeface("", FontWeight.Normal, 0))
        val bold = ProfileInstallerCallback.createTypeface(null, FontWeight(700), 1)
        assertTrue(bold.weight == 700 && bold.isItalic)
        // Weight 600 with style 1 already reports BOLD_ITALIC, so 600 counts as bold.
        assertEquals(Typeface.BOLD_ITALIC, ProfileInstallerCallback.createDefaultTypeface("serif", FontWeight(600), 1).style)
    }
}
