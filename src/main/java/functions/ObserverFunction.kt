package functions

/**
 * An observer body that leaves the value unused: observing with it only keeps the observed
 * LiveData active (and its sources collected) while the observer's lifecycle is started.
 * [kind] tells the places apart; none of them uses the value.
 */
class ObserverFunction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
