/*
 * Checks or unchecks every stop of one section and sets its toggle to match, leaving other
 * sections as they are.
 */
package com.veltavik.ui.copy

internal class UpdateSectionCheck(
  private val builder: CopyStopsStateHolder,
  private val section: CopyStopsSection,
  private val checked: Boolean
): () -> Unit {
  override fun invoke() {
    builder.state = builder.state.let { state ->
      state.copy(
        sections = state.sections.map { oldSection ->
          if (oldSection.section != section) return@map oldSection
          // Every stop follows the flag, so the toggle is set directly to On or Off rather than
          // derived from the stops.
          oldSection.copy(
            toggleState = if (checked) SectionToggleState.On else SectionToggleState.Off,
            stops = oldSection.stops.map { stop ->
              stop.copy(checked = checked)
            }
          )
        }
      )
    }
  }
}
