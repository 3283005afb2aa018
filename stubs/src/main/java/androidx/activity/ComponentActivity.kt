// Stands in for AndroidX Activity's ComponentActivity: an Activity that owns a lifecycle.
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import font.ProfileInstallerCallback

/**
 * Unlike AndroidX's ComponentActivity, this one owns no ViewModelStore or saved-state registry.
 */
open class ComponentActivity : Activity(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProfileInstallerCallback.registerLifecycleDispatcher(this)
    }
}
