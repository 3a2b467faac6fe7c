package com.google.android.libraries.navigation.internal.bs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.aai.Logger;

/** Layout manager that lays out items horizontally/vertically and centers on recycler view. */
public class CenteredLinearLayoutManager extends RecyclerView.LayoutManager {
  private static final Logger logger =
      Logger.getLogger("com/google/android/libraries/navigation/internal/bs/a");

  private int orientation = OrientationHelper.HORIZONTAL;
  private OrientationHelper orientationHelper =
      OrientationHelper.createOrientationHelper(this, OrientationHelper.HORIZONTAL);
  // Index of the adapter position we want to show on top
  private int anchorPosition = 0;
  // How many pixels the anchor should be offset from the top or left
  private int anchorOffset = 0;
  private boolean reverseLayout = false;

  private int getHeightWithMargins(View child) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
    return getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
  }

  private int getWidthWithMargins(View child) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
    return getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
  }

  private void fillStart(RecyclerView.Recycler recycler) {
    // With no children there is nothing to measure from, so nothing is filled.
    if (getChildCount() == 0) {
      return;
    }
    View startView = getChildAt(0);
    View endView = getChildAt(getChildCount() - 1);
    int spaceAtEnd = orientationHelper.getEndAfterPadding()
            - orientationHelper.getDecoratedEnd(endView);
    // Prepending only happens when there is a gap after the last child. This happens when the list
    // is scrolled near its end and items earlier than the first child exist.
    if (spaceAtEnd <= 0) {
      return;
    }
    int filled = 0;
    int measureTo = orientationHelper.getDecoratedStart(startView);

    int pos;
    for (pos = getPosition(getChildAt(0)) - 1;
        pos >= 0 && spaceAtEnd > filled;
        pos--) {
      View v = recycler.getViewForPosition(pos);
      // Each earlier item goes at index 0, so child order keeps matching adapter order.
      addView(v, 0);
      measureChildWithMargins(v, 0, 0);
      int decoratedMeasurement = orientationHelper.getDecoratedMeasurement(v);
      measureTo -= decoratedMeasurement;
      layoutView(v, measureTo, false);
      filled += decoratedMeasurement;
    }
    // Everything is shifted toward the end by the gap, but never more than was added. For example,
    // with a 50 px gap and one 30 px item prepended, the shift is 30.
    int scrollAmount = Math.min(spaceAtEnd, filled);
    orientationHelper.offsetChildren(scrollAmount);
  }

  @Override
  public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
    // The incoming widthUsed and heightUsed are ignored. Margins and padding are always what is
    // subtracted from the full width and height.
    widthUsed = lp.leftMargin + lp.rightMargin;
    widthUsed += getPaddingLeft() + getPaddingRight();
    int actualWidthMeasureSpec =
        RecyclerView.LayoutManager.getChildMeasureSpec(
            getWidth(), View.MeasureSpec.EXACTLY, widthUsed, lp.width, false);

    heightUsed = lp.topMargin + lp.bottomMargin;
    heightUsed += getPaddingTop() + getPaddingBottom();
    int actualHeightMeasureSpec =
        RecyclerView.LayoutManager.getChildMeasureSpec(
            getHeight(), View.MeasureSpec.EXACTLY, heightUsed, lp.height, false);

    child.measure(actualWidthMeasureSpec, actualHeightMeasureSpec);
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    // Runs before the empty check, so an anchor left over from a larger adapter cannot point past
    // the new item count.
    clampAnchorPosition();
    // Nothing to do here if there is no content to show
    if (getItemCount() == 0) {
      detachAndScrapAttachedViews(recycler);
      return;
    }
    // All views are scrapped and laid out again from the anchor, so fillLayout always starts with
    // zero children here.
    detachAndScrapAttachedViews(recycler);
    // Determine initial view positions based on anchor point
    fillLayout(recycler);
  }

  @Override
  public int scrollHorizontallyBy(
          int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    return !canScrollHorizontally() ? 0 : scrollByOffset(dx, recycler);
  }

  @Override
  public void scrollToPosition(int position) {
    // Out-of-range positions are ignored, and the anchor stays where it was.
    if (position >= 0 && position < getItemCount()) {
      anchorPosition = position;
      anchorOffset = 0;
      requestLayout();
    } else {
      getItemCount();
    }
  }

  @Override
  public int scrollVerticallyBy(
          int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    return !canScrollVertically() ? 0 : scrollByOffset(dy, recycler);
  }

  /**
   * Lays out a view centered on the cross axis at the start of the main axis and then offsets it.
   * When laying out toward the end, the view starts at the offset. When toward the start, the view
   * ends at the offset. Offset should be start for horizontal layouts and top for vertical layouts.
   */
  private int layoutView(View view, int offset, boolean reversed) {
    // Determine location for the view
    int left;
    int top;
    int horizontalMargin = getWidthWithMargins(view);
    int verticalMargin = getHeightWithMargins(view);

    // The cross axis is centred within the padding. For example, a height of 100, 10 px top and
    // bottom padding, and a 40 px child give top = 10 + (100 - 20 - 40) / 2 = 30.
    if (orientation != OrientationHelper.HORIZONTAL) {
      top = 0;
      // Center horizontally
      int availSpace = getWidth() - getPaddingLeft() - getPaddingRight() - horizontalMargin;
      left = getPaddingLeft() + availSpace / 2;
    } else {
      left = 0;
      // Center vertically
      int availSpace = getHeight() - getPaddingTop() - getPaddingBottom() - verticalMargin;
      top = getPaddingTop() + availSpace / 2;
    }
    int decoratedMeasurement = orientationHelper.getDecoratedMeasurement(view);
    layoutDecoratedWithMargins(
        view, left, top, left + horizontalMargin, top + verticalMargin);

    // Moving toward the start, the child ends at offset, and the returned value is its new start.
    // Moving toward the end, it starts at offset, and the value returned is its end. Each return
    // value is the next child's offset.
    if (reversed) {
      offset -= decoratedMeasurement;
      orientationHelper.offsetChild(view, offset);
    } else {
      offset += decoratedMeasurement;
      orientationHelper.offsetChild(view, offset - decoratedMeasurement);
    }
    return offset;
  }

  private View findFirstChildEndingAfter(int offset) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int decoratedEnd = orientationHelper.getDecoratedEnd(child);
      if (decoratedEnd > offset) {
        return child;
      }
    }
    return null;
  }

  private void fillLayout(RecyclerView.Recycler recycler) {
    if (getChildCount() == 0) {
      if (reverseLayout) {
        // In reverse mode the anchor child is centred on the middle of the main axis and shifted
        // by anchorOffset. Filling then proceeds outward in both directions.
        int offset = orientationHelper.getEnd() / 2 + anchorOffset;
        View startChild = recycler.getViewForPosition(anchorPosition);
        addView(startChild);
        measureChildWithMargins(startChild, 0, 0);
        int decoratedMeasurement = orientationHelper.getDecoratedMeasurement(startChild);
        layoutView(startChild, offset - decoratedMeasurement / 2, false);
        // First we will fill toward the end
        fill(recycler, anchorPosition + 1, orientationHelper.getDecoratedEnd(startChild), false);
        // Then fill toward the start
        fill(recycler, anchorPosition - 1, orientationHelper.getDecoratedStart(startChild), true);
      } else {
        // Lay out items from the anchor position to the end
        fill(recycler, anchorPosition, anchorOffset, false);
        // Then lay out items from the anchor position to the start
        fill(recycler, anchorPosition - 1, anchorOffset, true);
        // See if we need to shift everything to fill the gap at the left
        fillStart(recycler);
      }
    } else {
      View startChild = getChildAt(0);
      View endChild = getChildAt(getChildCount() - 1);
      int start = orientationHelper.getDecoratedStart(startChild);
      int end = orientationHelper.getDecoratedEnd(endChild);
      // Try to fill any gaps before or after the anchor view
      fill(recycler, getPosition(endChild) + 1, end, false);
      fill(recycler, getPosition(startChild) - 1, start, true);
    }
    // Runs after filling, so views pushed fully outside 0..getEnd() by a scroll are recycled.
    recycleInvisibleViews(recycler);

    // Update the anchor info based on our new bounds whenever there are views
    if (getChildCount() == 0) {
      // No views, reset anchor
      anchorPosition = 0;
      anchorOffset = 0;
    } else {
      if (reverseLayout) {
        int mid = orientationHelper.getEnd() / 2;
        View midchild = findFirstChildEndingAfter(mid);
        if (midchild == null) {
          anchorPosition = 0;
          anchorOffset = 0;
        } else {
          anchorPosition = getPosition(midchild);
          int decoratedEnd = orientationHelper.getDecoratedEnd(midchild);
          int decoratedStart = orientationHelper.getDecoratedStart(midchild);
          int childSectionMidpoint = (decoratedStart + decoratedEnd) / 2;
          // Stores how far the middle child's midpoint sits from the centre. For example, a child
          // spanning 80..120 with mid = 90 gives an offset of 100 - 90 = 10, which the next
          // reverse layout applies.
          anchorOffset = childSectionMidpoint - mid;
        }
      } else {
        anchorPosition = getPosition(getChildAt(0));
        anchorOffset = orientationHelper.getDecoratedStart(getChildAt(0));
      }
    }
  }

  private int scrollByOffset(int delta, RecyclerView.Recycler recycler) {
    if (getChildCount() == 0) {
      return 0;
    }
    int scrollOffset = 0;
    // This is where anchorOffset would land after scrolling by delta.
    int currentOffsetDifference = anchorOffset + (-delta);
    if (delta < 0) {
      // Scrolling backwards. If we're at the front pinned, move back
      if (anchorPosition == 0 && currentOffsetDifference >= 0) {
        scrollOffset = anchorOffset;
      } else { // Anything else, we can move as far as we need.
        scrollOffset = delta;
      }
    } else {
      // Scrolling forwards, find out if we're even scrolling forward
      View endChild = getChildAt(getChildCount() - 1);
      int position = getPosition(endChild);

      // If we're at the end, then we have to see if it's pinned correctly
      if (position == getItemCount() - 1) {
        if (reverseLayout) {
          int startAfterPadding = orientationHelper.getStartAfterPadding();
          int mid = (orientationHelper.getEndAfterPadding() + startAfterPadding) / 2;
          int childSectionTop = orientationHelper.getDecoratedStart(endChild);
          int childSectionBot = orientationHelper.getDecoratedEnd(endChild);
          int childSectionMidpoint = (childSectionTop + childSectionBot) / 2;
          // Stop scrolling once the last child's midpoint reaches the middle
          int limitMid = delta;
          // In reverse mode, forward scrolling stops when the last child's midpoint reaches the
          // centre. For example, with midpoint 300, mid 200 and delta 150, the scroll is limited
          // to 100.
          if (childSectionMidpoint > mid) {
            if (childSectionMidpoint - delta <= mid) {
              limitMid = childSectionMidpoint - mid;
            }
          } else {
            limitMid = 0;
          }
          scrollOffset = limitMid;
        } else {
          int straightEnd = orientationHelper.getDecoratedEnd(endChild);
          int scrolledEnd = straightEnd + (-delta);

          // Validate the number we're going to change it to
          int endBorder = orientationHelper.getEnd();
          int scrollChange = delta;
          // In forward mode, scrolling stops when the last item's end meets getEnd(). For example,
          // with end 1100, border 1000 and delta 300, only 100 is scrolled.
          if (straightEnd > endBorder) {
            // We're going to scroll the whole delta, but we should do
            // a partial scroll if we would otherwise scroll past
            if (scrolledEnd <= endBorder) {
              scrollChange = straightEnd - endBorder;
            }
            scrollOffset = scrollChange;
          } else {
            scrollOffset = 0; // We're already as far as we can go
          }
        }
      } else {
        // We can scroll as far as we need to
        scrollOffset = delta;
      }
    }
    // Perform actual scrolling
    orientationHelper.offsetChildren(-scrollOffset);
    // Update anchor position
    anchorOffset -= scrollOffset;

    // Update bounds so we can recycle things and adjust for new bounds
    fillLayout(recycler);

    // The distance actually scrolled is returned; RecyclerView treats a shortfall from the request
    // as hitting an edge.
    return scrollOffset;
  }

  private void fill(RecyclerView.Recycler recycler, int position, int offset, boolean reversed) {
    int limit = orientationHelper.getEnd();

    // Filling stops at either end of the adapter, or once offset passes 0 going back or getEnd()
    // going forward. A partly visible last view is still added.
    while (position >= 0 && position < getItemCount()
            && (!reversed || offset > 0) && (reversed || offset < limit)) {
      // Add view to get layout done
      View v = recycler.getViewForPosition(position);
      // Measured before it is added, because layoutView needs the measured size.
      measureChildWithMargins(v, 0, 0);
      if (reversed) {
        addView(v, 0);
      } else {
        addView(v);
      }
      offset = layoutView(v, offset, reversed);
      if (reversed) {
        position--;
      } else {
        position++;
      }
    }
  }

  private void recycleInvisibleViews(RecyclerView.Recycler recycler) {
    int limit = orientationHelper.getEnd();

    for (int i = getChildCount() - 1; i >= 0; --i) {
      View child = getChildAt(i);
      int decoratedStart = orientationHelper.getDecoratedStart(child);
      int decoratedEnd = orientationHelper.getDecoratedEnd(child);

      // A view is dropped only when it lies entirely outside 0..getEnd(); views that are partly
      // visible are kept. The loop runs from the last index so detaching does not shift the
      // indices still to visit.
      if (decoratedStart >= limit || decoratedEnd <= 0) {
        detachViewAt(i);
        recycler.recycleView(child);
      }
    }
  }

  public final void setReverseLayout(boolean reverseLayout) {
    this.reverseLayout = reverseLayout;
    requestLayout();
  }

  public final void applyOrientation(int orientation) {
    if (this.orientation == orientation) {
      return;
    }
    // The old offset was measured along the previous axis and means nothing on the new one. The
    // anchor position is kept.
    anchorOffset = 0;
    this.orientation = orientation;
    orientationHelper =
            OrientationHelper.createOrientationHelper(this, orientation);
    requestLayout();
  }

  private void clampAnchorPosition() {
    int itemCount = getItemCount();
    // With zero or one item, 0 is the only valid anchor.
    if (itemCount <= 1) {
      anchorPosition = 0;
      return;
    }
    if (anchorPosition >= itemCount) {
      anchorPosition = itemCount - 1;
    }
  }

  @Override
  public boolean canScrollHorizontally() {
    return orientation == OrientationHelper.HORIZONTAL;
  }

  @Override
  public boolean canScrollVertically() {
    return orientation == OrientationHelper.VERTICAL;
  }

  @Override
  public boolean supportsPredictiveItemAnimations() {
    return false;
  }

  @Override
  public void onAdapterChanged(
          RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
    // Views from the old adapter must not be reused with the new one.
    removeAllViews();
  }
}
