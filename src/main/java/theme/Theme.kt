/*
 * Builds the colour scheme for the app's content and provides it through LocalColorScheme.
 * AppTheme first settles dark or light, from its argument or, with default bit 1, from the
 * configuration's night mode. It then takes the system palette when dynamic colour is on and the
 * device runs API 31 or later, otherwise one of the two fixed schemes. Every scheme is a 24-entry
 * LongArray of ARGB values indexed by role, wrapped in ColorScheme and handed with the content to
 * CompositionLocalProvider.
 */
package theme

import android.R.color as system
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import material3.ColorScheme
import material3.LocalColorScheme
import runtime.ComposeContext
import runtime.CompositionLocalProvider
import runtime.GroupComposer

/** The app's Material 3 theme. Colour schemes list the 24 roles in Material 3's order. */
object Theme {
    /**
     * Fixed scheme for light mode without dynamic colour; its last four entries also complete a
     * light dynamic scheme.
     */
    private val lightScheme = longArrayOf(
        0xFF6D5E0F, 0xFFFFFFFF, 0xFFF8E287, 0xFF221B00, 0xFF665E40, 0xFFFFFFFF, 0xFFEEE2BC, 0xFF211B04,
        0xFF43664E, 0xFFFFFFFF, 0xFFC5ECCE, 0xFF00210F, 0xFFFFF9EE, 0xFF1E1B13, 0xFFFFF9EE, 0xFF1E1B13,
        0xFFEAE2D0, 0xFF4B4739, 0xFF333027, 0xFFF7F0E2, 0xFFBA1A1A, 0xFFFFFFFF, 0xFFFFDAD6, 0xFF410002,
    )
    /**
     * Dark counterpart, used the same way when dark is true.
     */
    private val darkScheme = longArrayOf(
        0xFFDBC66E, 0xFF3A3000, 0xFF534600, 0xFFF8E287, 0xFFD1C6A1, 0xFF363016, 0xFF4E472A, 0xFFEEE2BC,
        0xFFA9D0B3, 0xFF143723, 0xFF2C4E38, 0xFFC5ECCE, 0xFF15130B, 0xFFE8E2D4, 0xFF15130B, 0xFFE8E2D4,
        0xFF4B4739, 0xFFCDC6B4, 0xFFE8E2D4, 0xFF333027, 0xFFFFB4AB, 0xFF690005, 0xFF93000A, 0xFFFFDAD6,
    )

    /** The system palette's colours for the first 20 roles; the error roles keep the app's. */
    private fun dynamicScheme(context: Context, dark: Boolean): LongArray {
        // Each list holds 20 ids in role order, one per index 0 to 19 of the fixed schemes, so the
        // lambda below can index it by role.
        val ids = if (dark) intArrayOf(
            system.system_accent1_200, system.system_accent1_800, system.system_accent1_700, system.system_accent1_100,
            system.system_accent2_200, system.system_accent2_800, system.system_accent2_700, system.system_accent2_100,
            system.system_accent3_200, system.system_accent3_800, system.system_accent3_700, system.system_accent3_100,
            system.system_neutral1_900, system.system_neutral1_100, system.system_neutral1_900, system.system_neutral1_100,
            system.system_neutral2_700, system.system_neutral2_200, system.system_neutral1_100, system.system_neutral1_800,
        ) else intArrayOf(
            system.system_accent1_600, system.system_accent1_0, system.system_accent1_100, system.system_accent1_900,
            system.system_accent2_600, system.system_accent2_0, system.system_accent2_100, system.system_accent2_900,
            system.system_accent3_600, system.system_accent3_0, system.system_accent3_100, system.system_accent3_900,
            system.system_neutral1_10, system.system_neutral1_900, system.system_neutral1_10, system.system_neutral1_900,
            system.system_neutral2_100, system.system_neutral2_700, system.system_neutral1_800, system.system_neutral1_50,
        )
        val fallback = if (dark) darkScheme else lightScheme
        // getColor gives a signed ARGB Int; masking after toLong keeps the same 32 bits as a
        // non-negative Long like the literals, e.g. -1 becomes 0xFFFFFFFF.
        return LongArray(24) { role -> if (role < 20) context.getColor(ids[role]).toLong() and 0xFFFFFFFFL else fallback[role] }
    }

    /** Default bit 1 takes [darkTheme] from the configuration, bit 2 turns [dynamicColor] on. */
    @JvmStatic
    fun AppTheme(
        darkTheme: Boolean,
        dynamicColor: Boolean,
        content: (ComposeContext, Int) -> Unit,
        composer: ComposeContext,
        changed: Int,
        default: Int,
    ) {
        // Any composer other than a GroupComposer fails this cast; its activity supplies the
        // resources and colours.
        val context = (composer as GroupComposer).activity
        // Infix and binds tighter than != and ==, so both tests here mask first: (default and 1)
        // != 0, and only the configuration's night bits are compared, with UI_MODE_NIGHT_NO or
        // UNDEFINED giving light.
        val dark = if (default and 1 != 0) {
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } else {
            darkTheme
        }
        // Bit 2 forces dynamic colour on whatever dynamicColor says, e.g. default 3 reads dark
        // from the configuration and turns dynamic colour on.
        val dynamic = default and 2 != 0 || dynamicColor
        val colors = when {
            // The system_accent and system_neutral colour ids exist only from API 31, so older
            // devices drop to a fixed scheme even with dynamic colour on.
            dynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> dynamicScheme(context, dark)
            dark -> darkScheme
            else -> lightScheme
        }
        CompositionLocalProvider(arrayOf(LocalColorScheme.provides(ColorScheme(colors))), content, composer, changed)
    }
}
