/*
 * Wraps an optional callback as a non-null function that does nothing when the callback is null.
 */
package app.ads.bridge

class CallbackInvoker(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
