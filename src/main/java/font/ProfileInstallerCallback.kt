/*
 * Implements several listener interfaces, with one mode value choosing the behavior. The companion
 * creates platform Typefaces from a family, a weight and an italic flag, and wires lifecycle
 * reporting into an activity. Instance methods log profile-installer results unless mode is 23,
 * pick a compression level, and compute a packed content scale between two packed sizes. The
 * remaining callbacks do nothing.
 */
package font

import android.app.Activity
import android.app.FragmentManager
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import geometry.Sizes
import hooks.ProfileLifecycleListener
import kotlin.math.min
import layout.TextChangeListener
import profile.DiagnosticsListener
import support.Utils
import ui.UiFunctions

/**
 * mode defaults to 17 here. The secondary constructor keeps only the values it lists.
 */
open class ProfileInstallerCallback(var mode: Int = 17) :
    InstallerListener,
    DiagnosticsListener,
    TextChangeListener, ProfileLifecycleListener {

    companion object {
        @JvmField
        var instance: ProfileInstallerCallback? = null

        /**
         * Returns an android.graphics.Typeface that has the given family name, set the given
         * weight and the style.
         *
         * @param familyName         the family name, or null if no family is specified.
         * @param weight             the weight.
         * @param italic             the style; 1 selects italic.
         * @return the instance of android.graphics.Typeface.
         */
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: FontWeight,
            italic: Int
        ): Typeface {
            // The plain case (no italic, normal weight, and a null or empty family) returns
            // Typeface.DEFAULT directly.
            return if (italic == 0 && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty())
            ) {
                Typeface.DEFAULT
            } else {
                // A non-null but empty family name still goes through Typeface.create with that
                // name, for example when italic is 1.
                val base =
                    if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
                // italic becomes true only for the value 1; any other value gives an upright face.
                Typeface.create(
                    base, weight.weight,
                    italic == 1
                )
            }
        }

        /**
         * Creates a typeface from the family name and a style derived from weight and style.
         */
        @JvmStatic
        fun createDefaultTypeface(
            familyName: String?,
            weight: FontWeight,
            italic: Int
        ): Typeface {
            return if (italic == 0 && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty())
            ) {
                Typeface.DEFAULT
            } else {
                // Unlike createTypeface, this turns weight and italic into a single style value
                // through Utils.typefaceStyle and never passes the numeric weight.
                val style = Utils.typefaceStyle(weight, italic)
                if (familyName == null || familyName.isEmpty()) {
                    Typeface.defaultFromStyle(style)
                } else {
                    Typeface.create(familyName, style)
                }
            }
        }

        /**
         * Registers the lifecycle callbacks on API 29+ and adds the report fragment if it is missing.
         */
        @JvmStatic
        fun registerLifecycleDispatcher(activity: Activity) {
            // On API 29 and above the callbacks are registered directly; on every level the report
            // fragment is still added when it is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
            }

            // ReportFragment 의 tag 를 이용해 androidx.lifecycle.LifecycleDispatcher.report_fragment_tag 를 이용해
            // 찾은 후 null 인 경우 commit 이후 executePendingTransactions 를 호출한다.
            val fragmentManager: FragmentManager = activity.fragmentManager
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager
                    .beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // Runs the pending add immediately. Otherwise a second call made before the commit
                // runs would not find the tag and would add a second fragment.
                fragmentManager.executePendingTransactions()
            }
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Events reach only activities whose lifecycle is a LifecycleRegistry; all others are
            // silently ignored.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }
    }

    /**
     * Keeps mode for 1 to 7, 9, 10, 18 to 22 and 26 to 29, and maps anything else to 0. For
     * example, 20 stays 20, while 8 and 23 become 0.
     */
    constructor(mode: Int, flags: Int) : this(
        when (mode) {
            1, 2, 3, 4, 5, 6, 7 -> mode
            9 -> mode
            10 -> mode
            18, 19, 20, 21, 22 -> mode
            26, 27, 28, 29 -> mode
            else -> 0
        }
    )

    override fun onDiagnosticCompressed() {
        // Mode 23 silences this method and onResultReceived.
        if (mode == 23) {
            return
        }
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(code: Int, data: Any?) {
        if (mode == 23) {
            return
        }
        // Codes without a name, such as 9, are logged with an empty message.
        var key = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 are logged as errors with data cast to Throwable. In that case data must be
        // null or a Throwable, or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", key, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", key)
        }
    }

    /**
     * These listener callbacks do nothing, and onTextChanged always returns false.
     */
    fun onInstallStarted() {}
    fun onAvailabilityChanged(enabled: Boolean) {}
    fun onProgress(progress: Int) {}
    fun onTextChanged(spannable: Spannable): Boolean {
        return false
    }
    fun onInstallFinished(){}
    fun onCancelled(){}
    fun onSkipped() {}

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(manager: PackageManager, packageName: String?): Array<Signature>? {
        // The !! throws if packageName is null. A package that is not installed makes
        // getPackageInfo throw NameNotFoundException to the caller.
        return manager.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Mode 0 gives 16; every other mode gives 8.
     */
    fun compressionLevel(): Int =
        when (mode) {
            0 -> 16
            else -> 8
        }

    /**
     * Both arguments are packed sizes read through Sizes. The result packs an x and a y scale
     * factor with UiFunctions.packScale.
     */
    fun computeContentScale(srcSize: Long, dstSize: Long): Long {
        return when (mode) {
            // Scales each axis independently so the source fills the destination.
            1 -> {
                // For example, a 200×100 source into a 400×400 destination gives x 2.0 and y 4.0.
                UiFunctions.packScale(
                    Sizes.width(dstSize) / Sizes.width(srcSize),
                    Sizes.height(dstSize) / Sizes.height(srcSize)
                )
            }
            // Uniform scale that fits the source inside the destination.
            4 -> {
                // For 200×100 into 400×400, min(2.0, 4.0) is 2.0, so the scaled source is 400×200
                // and sits inside the destination.
                val minScaleAll = min(
                    Sizes.width(dstSize) / Sizes.width(srcSize),
                    Sizes.height(dstSize) / Sizes.height(srcSize)
                )
                UiFunctions.packScale(minScaleAll, minScaleAll)
            }
            // Uniform fit that only scales down, never up.
            else -> {
                // This applies to every mode except 1 and 4. A 200×100 source already fits
                // 400×400, so the scale stays 1.0. An 800×100 source gives min(0.5, 4.0), which is
                // 0.5.
                val scale = if (Sizes.width(srcSize) <= Sizes.width(dstSize) && Sizes.height(srcSize) <= Sizes.height(dstSize)) {
                    1.0f
                } else {
                    min(
                        Sizes.width(dstSize) / Sizes.width(srcSize),
                        Sizes.height(dstSize) / Sizes.height(srcSize)
                    )
                }
                UiFunctions.packScale(scale, scale)
            }
        }
    }
}
