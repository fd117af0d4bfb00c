package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Amounts as the FII/DII lists show them: rounded half up to two decimals. */
object NumberHelper {
    fun formatNumber(value: Double): Double {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
