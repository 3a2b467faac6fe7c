package labels

/** Package labels for a run of new packages, and the label count to continue from. */
data class PackageLabelBatch(
  val labels: List<String>,
  val packageLabelCount: Int,
)
