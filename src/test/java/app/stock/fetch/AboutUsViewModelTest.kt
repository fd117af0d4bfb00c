/*
 * Checks that the about-us view model, for app id 44, posts Loading and then a success whose first
 * entry lists at least one app, read through FetchTestBase.answer.
 */
package app.stock.fetch

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J31: the about-us text and the maker's other apps. */
@RunWith(RobolectricTestRunner::class)
class AboutUsViewModelTest : FetchTestBase() {

    @Test
    fun aboutUsDataIsTheAnswerForTheAppId() {
        val about = answer(AboutUsViewModel().fetchAboutUsData(context, "44"))
        assertEquals("1", about.status)
        assertTrue(about.aboutUsList.first().appsInfoList.isNotEmpty())
    }
}
