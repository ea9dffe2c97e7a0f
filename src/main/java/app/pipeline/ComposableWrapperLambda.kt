/*
 * Wraps a stored content object as a two-argument function that takes an untyped composer and a
 * boxed flag value. The untyped invoke casts both arguments and forwards them to the typed
 * operator. That operator picks a branch by context, casts content to the type the branch expects
 * and calls it with the stored changed value. In three branches, the runtime flags decide whether
 * to run the content or to skip.
 */
package app.pipeline

class ComposableWrapperLambda(
    val changed: Int,
    val context: Int,
    val content: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a Composer and p2 a Number, so a boxed Int or Long both work; any other
        // argument throws.
        invoke(p1 as runtime.Composer, (p2 as Number).toInt())
    }

    @Suppress("UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN")
    operator fun invoke(composer: runtime.Composer, changedFlags: Int) {
        // Any context other than 0 through 6 falls to the else branch, which treats content as
        // WindowContent.
        when (context) {
            0 -> (content as RepeatingTransition).animate(composer, changed or 0x0001)
            1 -> foundation.ModifierLayouts.layout(
                (content as modifiers.Modifier),
                composer,
                changed or 0x0001,
            )
            // Branches 3 and 5 use the same rule: content runs unless changedFlags and 0x0B equals
            // 2 and the composer is skipping. For changedFlags 3 the masked value is 3, so it
            // runs.
            2 -> {
                // Emits the interval's item content for the stored index
                if ((changedFlags and 0x0B) != 2 || !(composer as runtime.ComposerImpl).skipping()) {
                    ((content as layout.SpanHolder).content as layout.IntervalContent).item.invoke(
                        layout.ItemScope.INSTANCE,
                        changed,
                        composer,
                        6,
                    )
                    return
                }
                (composer as runtime.ComposerImpl).skipToGroupEnd()
            }
            3 -> {
                if ((changedFlags and 0x0B) != 2 || !(composer as runtime.ComposerImpl).skipping()) {
                    (content as lazyitems.LazyListState).itemContent(changed, composer, 0)
                    return
                }
                (composer as runtime.ComposerImpl).skipToGroupEnd()
            }
            4 -> com.bumptech.glide.GlideRequestUtils.content(
                content as (Any?, Any?, Any?) -> Any?,
                composer,
                runtime.ComposeFunctions.updateChangedFlags(changed or 0x0001),
            )
            5 -> {
                if ((changedFlags and 0x0B) != 2 || !(composer as runtime.ComposerImpl).skipping()) {
                    val local = material.TypographyTokens.LocalTypography
                    val density = (composer as runtime.ComposerImpl).consume(local) as material.Typography
                    // The flags keep bits 4 to 6 of changed after a left shift by three. For
                    // changed 5 that is 40 and 0x70, which gives 32.
                    material.TextStyleProvider.provide(
                        material.TypographyTokens.styleFor(density, 10),
                        content as (Any?, Any?) -> Any?,
                        composer, (changed shl 3) and 0x0070,
                    )
                    return
                }
                (composer as runtime.ComposerImpl).skipToGroupEnd()
            }
            6 -> (content as platform.HostedContent).content(
                composer, runtime.ComposeFunctions.updateChangedFlags(changed or 0x0001),
            )
            else -> (content as windows.WindowContent).content(
                composer, runtime.ComposeFunctions.updateChangedFlags(changed or 0x0001),
            )
        }
    }
}
