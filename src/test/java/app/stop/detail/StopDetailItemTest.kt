/*
 * Checks how StopDetailItem rows resolve to text with the Robolectric application's resources, and
 * two rules around them: the order ChipOrdering gives chip kinds, and which rows isDeletable
 * accepts. Titles and descriptions are resolved against a real Context, so the expected strings
 * follow the app's English resources and their plural rules.
 */
package app.stop.detail

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StopDetailItemTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun packageCountPicksThePluralFormAndShowsTheNumber() {
        // A count of 1 picks the singular plural form and 3 the other form, each with the number
        // in the text; the title stays plural whatever the count.
        assertEquals("1 package", StopDetailItem.PackageCount(1).description.resolve(context))
        assertEquals("3 packages", StopDetailItem.PackageCount(3).description.resolve(context))
        assertEquals("Packages", StopDetailItem.PackageCount(3).title.resolve(context))
    }

    @Test
    fun productsJoinTheirNamesUnderAPluralTitle() {
        val products = StopDetailItem.Products(listOf("A", "B"))
        assertEquals("A, B", products.description.resolve(context))
        assertEquals("Products", products.title.resolve(context))
        // The title depends on list size: one name gives the singular title, and an empty list
        // joins to an empty description.
        assertEquals("Product", StopDetailItem.Products(listOf("A")).title.resolve(context))
        assertEquals("", StopDetailItem.Products(emptyList()).description.resolve(context))
    }

    @Test
    fun rowsWithoutTitleShowOnlyTheirDescription() {
        assertEquals("", StopDetailItem.Notes("Ring twice").title.resolve(context))
        assertEquals("Ring twice", StopDetailItem.Notes("Ring twice").description.resolve(context))
        assertEquals("First", StopDetailItem.OptimizationOrderFirst.description.resolve(context))
        assertEquals(StopSection.SellerSection, StopDetailItem.SellerName("Shop").section)
    }
}

/**
 * Has no Robolectric runner because it resolves no text and only compares objects.
 */
class StopDetailRulesTest {

    @Test
    fun chipsFollowTheFixedOrderOfTheirKinds() {
        val chips = listOf(
            ChipDescription.AfterEndTimeChip,
            ChipDescription.PickupChip,
            ChipDescription.VanChip(app.text.label("A1")),
            ChipDescription.NoteChip,
            ChipDescription.OrderFirstChip,
        )
        // The input is shuffled, so only the comparator can produce note, van, order-first,
        // pickup, after-end-time; the VanChip is matched through chips[2] because it carries its
        // own label.
        assertEquals(
            listOf(
                ChipDescription.NoteChip,
                chips[2],
                ChipDescription.OrderFirstChip,
                ChipDescription.PickupChip,
                ChipDescription.AfterEndTimeChip,
            ),
            chips.sortedWith(ChipOrdering),
        )
    }

    @Test
    fun onlyNonStandardRecipientSellerPackageAndNoteRowsAreDeletable() {
        assertEquals(true, isDeletable(StopDetailItem.RecipientPhone("123")))
        assertEquals(true, isDeletable(StopDetailItem.SellerWebsite("x.example")))
        assertEquals(true, isDeletable(StopDetailItem.PackageCount(2)))
        assertEquals(true, isDeletable(StopDetailItem.RecipientProvidedNotes("Back door")))
        assertEquals(false, isDeletable(StopDetailItem.PackageLabel("L-1")))
        assertEquals(false, isDeletable(StopDetailItem.Pickup))
        assertEquals(false, isDeletable(StopDetailItem.WarningStopAfterEndTime))
    }
}
