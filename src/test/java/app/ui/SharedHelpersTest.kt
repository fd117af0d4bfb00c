package app.ui

import android.content.Context
import android.net.ConnectivityManager
import app.util.DateParser
import app.util.NumberHelper
import com.google.android.gms.internal.ads.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules of the shared helpers that every list screen rests on. */
@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {

    @Test
    fun networkCheckFollowsTheActiveNetwork() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(AppUtils.isNetworkConnected(context))

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(AppUtils.isNetworkConnected(context))
    }

    @Test
    fun listDatesReadTheApiDateTimes() {
        // The API's date-times, with zero seconds or an offset, as the list rows show them.
        val date = DateParser.parse("2024-01-15T00:00")
        assertEquals("15 Jan 2024", CommonUtils.convertDateFormat(date, "yy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"))
        val published = DateParser.parse("2024-01-15T10:30:00+05:30")
        assertEquals("15 Jan 2024", CommonUtils.convertDateFormat(published, "yy-MM-dd'T'HH:mm:ssZ", "dd MMM yyyy"))
        assertEquals(null, CommonUtils.convertDateFormat("15/01/2024", "yy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"))
    }

    @Test
    fun amountsInCroreAndRoundedValues() {
        // Market caps in rupees become whole crores, rounding half to even.
        assertEquals("12 Cr.", CommonUtils.formatCrore(125_000_000.0))
        assertEquals("1,235 Cr.", CommonUtils.formatCrore(12_346_000_000.0))
        // FII/DII amounts (already in crore) keep two decimals, rounding half up.
        assertEquals(1234.57, NumberHelper.formatNumber(1234.565), 0.0)
        assertEquals(-0.13, NumberHelper.formatNumber(-0.125), 0.0)
        // Rates and results round up to two decimals, also where the device writes a decimal comma.
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try { assertEquals(1.24, CommonUtils.roundUp(1.231), 0.0) } finally { java.util.Locale.setDefault(locale) }
    }
}
