/*
 * Invoking this yields the source's value when kind is 0, and otherwise the source itself.
 */
package app.compat

class SourceValue(
    val source: Source<*>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> this.source.value()
            else -> this.source
        }
    }
}
