package collation

/** Orders display names; a missing name (null) sorts first. [kind] is the merged comparator's case number. */
class NameComparator(private val kind: Int) : Comparator<String?> {
    override fun compare(left: String?, right: String?): Int = compareValues(left, right)
}
