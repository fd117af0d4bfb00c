package app.ui

import android.content.Context
import android.net.ConnectivityManager
import app.util.DateParser
import com.google.android.gms.internal.ads.b9_2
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
        assertTrue(b9_2.c(context))

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(b9_2.c(context))
    }

    @Test
    fun apiDatesAreWrittenBackWithSecondsAndOffset() {
        assertEquals("2024-01-15T00:00:00", DateParser.parse("2024-01-15T00:00"))
        assertEquals("2024-01-15T10:30:00+0530", DateParser.parse("2024-01-15T10:30:00+05:30"))
    }
}
