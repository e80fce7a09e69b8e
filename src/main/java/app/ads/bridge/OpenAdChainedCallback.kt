/*
 * Forwards each invoke to the wrapped callback unchanged.
 */
package app.ads.bridge

class OpenAdChainedCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
