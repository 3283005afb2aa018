package font

/** A platform font family, looked up by [name]. */
data class FontFamily(val name: String)
