// Stands in for Compose Runtime's ComposerImpl under its short member names.
package p

import runtime.ComposeContext

interface e0_2 : ComposeContext {
    /** isSkipping */
    fun x(): Boolean

    /** skipToGroupEnd */
    fun Q()

    /** startGroup */
    fun U(key: Int)

    /** changed */
    fun e(value: Any?): Boolean

    /** rememberedValue */
    fun A(): Any?

    /** updateRememberedValue */
    fun g0(value: Any?)

    /** endGroup */
    fun q(inserted: Boolean)

    /** consume a composition local */
    fun k(local: n.Local): Any?
}
