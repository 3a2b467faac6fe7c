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
        assertEquals("1 package", StopDetailItem.PackageCount(1).description.resolve(context))
        assertEquals("3 packages", StopDetailItem.PackageCount(3).description.resolve(context))
        assertEquals("Packages", StopDetailItem.PackageCount(3).title.resolve(context))
    }

    @Test
    fun productsJoinTheirNamesUnderAPluralTitle() {
        val products = StopDetailItem.Products(listOf("A", "B"))
        assertEquals("A, B", products.description.resolve(context))
        assertEquals("Products", products.title.resolve(context))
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
