package app.stop.detail

/** Orders chips in the stop details screen. */
public object ChipOrdering : Comparator<ChipDescription> {
    // Chips are shown in the order of their type in this list.
    private val chipOrder = listOf(
        ChipDescription.RecipientNotesChip::class,
        ChipDescription.NoteChip::class,
        ChipDescription.IdChip::class,
        ChipDescription.VanChip::class,
        ChipDescription.ParcelChip::class,
        ChipDescription.OrderFirstChip::class,
        ChipDescription.OrderLastChip::class,
        ChipDescription.DurationChip::class,
        ChipDescription.TimeWindowChip::class,
        ChipDescription.PickupChip::class,
        ChipDescription.AfterEndTimeChip::class,
    )

    /**
     * Ranks chips by the position of their class in chipOrder. A class missing from the list gets
     * index -1 and sorts before all listed ones. Subtracting indices cannot overflow because they
     * are small.
     */
    override fun compare(chip1: ChipDescription, chip2: ChipDescription): Int {
        return chipOrder.indexOf(chip1::class) - chipOrder.indexOf(chip2::class)
    }
}
