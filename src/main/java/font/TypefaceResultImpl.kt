package font

/** Only a permanent result is kept in the cache. */
class TypefaceResultImpl(override val value: Any, val isPermanent: Boolean) : TypefaceResult
