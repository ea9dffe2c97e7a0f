package app.providers

/**
 * A function that returns null or [Defaults.value], depending on [kind].
 */
class NullableProvider(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind other than 0, negative ones included, yields Defaults.value.
        return when (kind) {
            0 -> null
            else -> Defaults.value
        }
    }

    companion object {
        val NULL_PROVIDER = NullableProvider(0)
        val DEFAULT_PROVIDER = NullableProvider(1)
    }
}
