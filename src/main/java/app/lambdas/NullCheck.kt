/*
 * A function object that answers true only when its argument is null.
 */
package app.lambdas

object NullCheck: (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {

        return p1 == null
    }
}
