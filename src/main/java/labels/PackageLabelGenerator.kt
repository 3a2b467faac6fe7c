/*
 * Numbers packages as running labels across a route and returns the count to keep for the next
 * batch.
 */
package labels

/**
 * Gives new packages their labels, continuing from the count of labels a route already handed out.
 */
class PackageLabelGenerator {
  /**
   * Labels for [count] new packages on a route that has handed out [packageLabelCount] labels:
   * 1-based and left-padded to width two, as PackageLabelManager.buildPackageLabels makes them.
   */
  fun generate(packageLabelCount: Int, count: Int): PackageLabelBatch =
    PackageLabelBatch(
      (packageLabelCount until packageLabelCount + count).map { it.plus(1).toString().padStart(2) },
      packageLabelCount + count
    )

  /**
   * Same as generate. For example, start 8 and count 3 give " 9", "10" and "11", with a next count
   * of 11. A count of 0 gives no labels and leaves the count unchanged.
   */
  fun generateLabels(start: Int, count: Int): PackageLabelBatch = generate(start, count)
}
