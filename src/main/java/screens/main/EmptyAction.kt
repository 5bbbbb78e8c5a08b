/*
 * Private singleton click handler whose invoke does nothing when called.
 */
package screens.main

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
