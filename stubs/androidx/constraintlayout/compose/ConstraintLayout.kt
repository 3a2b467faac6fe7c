// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served): a small
// ConstraintLayout that places each child from the anchors it is linked to (parent, other children,
// guidelines from the top and top barriers), with margins, bias and the Dimension sizes the app
// uses. It resolves links in rounds rather than with a solver; links it cannot resolve fall back
// to the parent's edges.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun ConstraintLayout(
  modifier: Modifier = Modifier,
  content: @Composable ConstraintLayoutScope.() -> Unit,
) {
  val scope = remember { ConstraintLayoutScope() }
  Layout(
    modifier = modifier,
    content = {
      scope.reset()
      scope.content()
    },
  ) { measurables, constraints ->
    val solver = Solver(this, measurables, constraints)
    solver.solve()
    layout(solver.width, solver.height) { solver.place(this) }
  }
}

/** Where an anchor lies, given the children placed so far; null while it cannot be told yet. */
internal typealias AnchorPosition = (Solver) -> Int?

abstract class ConstraintLayoutBaseScope {
  class HorizontalAnchor internal constructor(internal val position: AnchorPosition)

  class VerticalAnchor internal constructor(internal val position: AnchorPosition)

  fun createGuidelineFromTop(offset: Dp): HorizontalAnchor =
    HorizontalAnchor { solver -> with(solver.density) { offset.roundToPx() } }

  /** Above the tallest-reaching top of the children given that are in the layout. */
  fun createTopBarrier(vararg elements: ConstrainedLayoutReference, margin: Dp = 0.dp): HorizontalAnchor =
    HorizontalAnchor { solver ->
      val present = elements.filter { solver.isPresent(it.id) }
      if (present.isEmpty()) {
        solver.height
      } else {
        val tops = present.map { solver.top(it.id) }
        if (tops.any { it == null }) null else tops.minOf { it!! } - with(solver.density) { margin.roundToPx() }
      }
    }
}

class ConstrainedLayoutReference(val id: Any) {
  val start: ConstraintLayoutBaseScope.VerticalAnchor =
    ConstraintLayoutBaseScope.VerticalAnchor { it.left(id) }
  val end: ConstraintLayoutBaseScope.VerticalAnchor =
    ConstraintLayoutBaseScope.VerticalAnchor { it.left(id)?.let { x -> x + it.widthOf(id) } }
  val top: ConstraintLayoutBaseScope.HorizontalAnchor =
    ConstraintLayoutBaseScope.HorizontalAnchor { it.top(id) }
  val bottom: ConstraintLayoutBaseScope.HorizontalAnchor =
    ConstraintLayoutBaseScope.HorizontalAnchor { it.top(id)?.let { y -> y + it.heightOf(id) } }
}

internal object ParentId

class ConstraintLayoutScope internal constructor() : ConstraintLayoutBaseScope() {
  private var next = 0

  internal fun reset() {
    next = 0
  }

  fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(next++)

  fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences()

  inner class ConstrainedLayoutReferences internal constructor() {
    operator fun component1() = createRef()
    operator fun component2() = createRef()
    operator fun component3() = createRef()
    operator fun component4() = createRef()
    operator fun component5() = createRef()
    operator fun component6() = createRef()
    operator fun component7() = createRef()
    operator fun component8() = createRef()
    operator fun component9() = createRef()
    operator fun component10() = createRef()
    operator fun component11() = createRef()
    operator fun component12() = createRef()
    operator fun component13() = createRef()
    operator fun component14() = createRef()
    operator fun component15() = createRef()
    operator fun component16() = createRef()
  }

  fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
    this.then(ConstrainData(ref, constrainBlock))
}

private class ConstrainData(
  val ref: ConstrainedLayoutReference,
  val block: ConstrainScope.() -> Unit,
) : ParentDataModifier {
  override fun Density.modifyParentData(parentData: Any?): Any = this@ConstrainData

  override fun equals(other: Any?) = other is ConstrainData && other.ref.id == ref.id && other.block == block

  override fun hashCode() = ref.id.hashCode() * 31 + block.hashCode()
}

/** How big a child is: its own size, the space between its links, the parent's, or fixed. */
interface Dimension {
  /**
   * Only these kinds exist here, while the library's Dimension also offers percent and ratio.
   */
  companion object {
    val wrapContent: Dimension = Kind.WRAP
    val preferredWrapContent: Dimension = Kind.PREFERRED_WRAP
    val fillToConstraints: Dimension = Kind.FILL
    val matchParent: Dimension = Kind.PARENT

    fun value(dp: Dp): Dimension = Fixed(dp)
  }

  enum class Kind : Dimension { WRAP, PREFERRED_WRAP, FILL, PARENT }

  class Fixed internal constructor(val dp: Dp) : Dimension
}

class ConstrainScope internal constructor(val id: Any) {
  val parent = ConstrainedLayoutReference(ParentId)

  internal class Link<A>(val anchor: A, val margin: Dp)

  internal var startLink: Link<ConstraintLayoutBaseScope.VerticalAnchor>? = null
  internal var endLink: Link<ConstraintLayoutBaseScope.VerticalAnchor>? = null
  internal var topLink: Link<ConstraintLayoutBaseScope.HorizontalAnchor>? = null
  internal var bottomLink: Link<ConstraintLayoutBaseScope.HorizontalAnchor>? = null
  internal var horizontalBias = 0.5f
  internal var verticalBias = 0.5f

  var width: Dimension = Dimension.wrapContent
  var height: Dimension = Dimension.wrapContent
  var alpha: Float = 1f

  inner class VerticalAnchorable internal constructor(private val isStart: Boolean) {
    /**
     * goneMargin is ignored in this stub; in the library it replaces the margin when the linked
     * child is gone.
     */
    fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
      if (isStart) startLink = Link(anchor, margin) else endLink = Link(anchor, margin)
    }
  }

  inner class HorizontalAnchorable internal constructor(private val isTop: Boolean) {
    fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
      if (isTop) topLink = Link(anchor, margin) else bottomLink = Link(anchor, margin)
    }
  }

  val start = VerticalAnchorable(true)
  val end = VerticalAnchorable(false)
  val top = HorizontalAnchorable(true)
  val bottom = HorizontalAnchorable(false)

  /**
   * Only the horizontal pair is offered here; the library also has a linkTo for top and bottom
   * anchors with its own bias.
   */
  fun linkTo(
    start: ConstraintLayoutBaseScope.VerticalAnchor,
    end: ConstraintLayoutBaseScope.VerticalAnchor,
    startMargin: Dp = 0.dp,
    endMargin: Dp = 0.dp,
    startGoneMargin: Dp = 0.dp,
    endGoneMargin: Dp = 0.dp,
    bias: Float = 0.5f,
  ) {
    startLink = Link(start, startMargin)
    endLink = Link(end, endMargin)
    horizontalBias = bias
  }

  fun centerHorizontallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) {
    linkTo(other.start, other.end, bias = bias)
  }

  fun centerVerticallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) {
    topLink = Link(other.top, 0.dp)
    bottomLink = Link(other.bottom, 0.dp)
    verticalBias = bias
  }

  fun centerTo(other: ConstrainedLayoutReference) {
    centerHorizontallyTo(other)
    centerVerticallyTo(other)
  }
}

/** Measures and places the children in rounds, each child once its links can be resolved. */
internal class Solver(
  val density: Density,
  measurables: List<Measurable>,
  private val constraints: Constraints,
) {
  private class Child(val measurable: Measurable, val scope: ConstrainScope) {
    var placeable: Placeable? = null
    var x: Int? = null
    var y: Int? = null
  }

  private val children: List<Child> = measurables.mapIndexed { index, measurable ->
    val data = measurable.parentData as? ConstrainData
    val scope = ConstrainScope(data?.ref?.id ?: Any())
    data?.block?.invoke(scope)
    Child(measurable, scope)
  }
  private val byId = children.associateBy { it.scope.id }
  private var fallback = false

  var width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
  var height = constraints.maxHeight
  private val fixedHeight = constraints.hasBoundedHeight && constraints.minHeight == constraints.maxHeight

  fun isPresent(id: Any) = id == ParentId || byId.containsKey(id)

  /** A reference to a child that is not in the layout counts as the parent's top-left corner. */
  fun left(id: Any): Int? = if (id == ParentId || !byId.containsKey(id)) 0 else byId.getValue(id).x

  fun top(id: Any): Int? = if (id == ParentId || !byId.containsKey(id)) 0 else byId.getValue(id).y

  fun widthOf(id: Any): Int = if (id == ParentId) width else byId[id]?.placeable?.width ?: 0

  fun heightOf(id: Any): Int = if (id == ParentId) height else byId[id]?.placeable?.height ?: 0

  private fun px(dp: Dp) = with(density) { dp.roundToPx() }

  private fun <A> resolve(link: ConstrainScope.Link<A>?, position: (A) -> Int?, parentEdge: Int): Int? =
    link?.let { position(it.anchor) ?: if (fallback) parentEdge else null }

  fun solve() {
    if (!fixedHeight) {
      // Without a fixed height the layout wraps its tallest child (with its vertical margins).
      height = constraints.maxHeight
      // This takes the single tallest child, while the library wraps the solved extent of all
      // children. So children stacked one under another add up in the library but not here.
      val tallest = children.maxOfOrNull { child ->
        measure(child, null, null, null, null)
        child.placeable!!.height + (child.scope.topLink?.let { px(it.margin) } ?: 0) +
          (child.scope.bottomLink?.let { px(it.margin) } ?: 0)
      } ?: 0
      height = tallest.coerceIn(constraints.minHeight, constraints.maxHeight)
    }
    if (!constraints.hasBoundedWidth) {
      width = (children.maxOfOrNull { child ->
        if (child.placeable == null) measure(child, null, null, null, null)
        child.placeable!!.width
      } ?: 0).coerceAtLeast(constraints.minWidth)
    }
    var pending = children.filter { it.x == null || it.y == null }
    while (pending.isNotEmpty()) {
      val before = pending.size
      pending.forEach { step(it) }
      pending = pending.filter { it.x == null || it.y == null }
      if (pending.size == before) {
        if (fallback) break
        fallback = true
      }
    }
  }

  private fun step(child: Child) {
    val s = child.scope
    val start = resolve(s.startLink, { it.position(this) }, 0)?.plus(px(s.startLink!!.margin))
    val end = resolve(s.endLink, { it.position(this) }, width)?.minus(px(s.endLink!!.margin))
    val top = resolve(s.topLink, { it.position(this) }, 0)?.plus(px(s.topLink!!.margin))
    val bottom = resolve(s.bottomLink, { it.position(this) }, height)?.minus(px(s.bottomLink!!.margin))
    val horizontalReady = (s.startLink == null || start != null) && (s.endLink == null || end != null)
    val verticalReady = (s.topLink == null || top != null) && (s.bottomLink == null || bottom != null)
    if (child.placeable == null) {
      if (!sizeReady(s.width, horizontalReady) || !sizeReady(s.height, verticalReady)) return
      measure(child, start, end, top, bottom)
    }
    val placeable = child.placeable!!
    if (child.x == null && horizontalReady) {
      child.x = position(start, end, placeable.width, s.horizontalBias)
    }
    if (child.y == null && verticalReady) {
      child.y = position(top, bottom, placeable.height, s.verticalBias)
    }
  }

  private fun sizeReady(dimension: Dimension, linksReady: Boolean) =
    linksReady || (dimension != Dimension.fillToConstraints && dimension != Dimension.preferredWrapContent)

  private fun position(from: Int?, to: Int?, size: Int, bias: Float): Int = when {
    from != null && to != null -> from + ((to - from - size) * bias).roundToInt()
    from != null -> from
    to != null -> to - size
    else -> 0
  }

  private fun measure(child: Child, start: Int?, end: Int?, top: Int?, bottom: Int?) {
    val s = child.scope
    val (minW, maxW) = bounds(s.width, start, end, width)
    val (minH, maxH) = bounds(s.height, top, bottom, height)
    child.placeable = child.measurable.measure(Constraints(minW, maxW, minH, maxH))
  }

  /** The min and max size a child may take along one axis. */
  private fun bounds(dimension: Dimension, from: Int?, to: Int?, parentSize: Int): Pair<Int, Int> {
    val space = if (from != null && to != null) (to - from).coerceAtLeast(0) else parentSize
    return when (dimension) {
      Dimension.fillToConstraints -> space to space
      Dimension.matchParent -> parentSize to parentSize
      Dimension.preferredWrapContent -> 0 to space
      is Dimension.Fixed -> px(dimension.dp).let { it to it }
      else -> 0 to if (parentSize == Constraints.Infinity) Constraints.Infinity else parentSize
    }
  }

  fun place(scope: Placeable.PlacementScope) {
    with(scope) {
      for (child in children) {
        val placeable = child.placeable ?: continue
        val alpha = child.scope.alpha
        if (alpha == 1f) {
          placeable.place(child.x ?: 0, child.y ?: 0)
        } else {
          placeable.placeWithLayer(child.x ?: 0, child.y ?: 0) { this.alpha = alpha }
        }
      }
    }
  }
}
