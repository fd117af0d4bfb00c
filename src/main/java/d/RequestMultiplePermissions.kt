/*
 * Implements the permission-request contract. createIntent packs the requested names into the
 * request intent. getSynchronousResult answers without launching when nothing is requested or
 * every permission is already granted. parseResult turns the returned grant codes into a map from
 * permission name to granted flag.
 */
package d

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/** Requests several permissions at once and reports for each one whether it was granted. */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    public override fun createIntent(
        context: ComponentActivity,
        input: Array<String>
    ): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity, input: Array<String>
    ): ActivityResultContract.SynchronousResult<Map<String, Boolean>>? {
        // An empty request succeeds at once with an empty map.
        if (input.size == 0) {
            return ActivityResultContract.SynchronousResult(emptyMap())
        }

        // Stops at the first denied permission and returns null, which tells the caller to launch
        // the intent.
        var allGranted = true
        for (permission in input) {
            if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
                break
            }
        }

        if (allGranted) {
            val statusMap: MutableMap<String, Boolean> =
                LinkedHashMap(input.size.coerceAtLeast(minimumValue = 16))
            for (perm in input) {
                statusMap[perm] = true
            }
            return ActivityResultContract.SynchronousResult(statusMap)
        }
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled or other non-OK result gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }

        if (intent == null) {
            return emptyMap()
        }

        val permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        val result = IntArray(grantResults.size)
        for (i in grantResults.indices) {
            // PackageManager.PERMISSION_GRANTED is 0, so a code of 0 maps to 1 and a code of -1
            // (denied) maps to 0.
            result[i] = if (grantResults[i] == 0) 1 else 0
        }

        // zip stops at the shorter list, and toMap keeps the last value for a repeated name. For
        // example, names ["A","B"] with codes [0,-1] give {A=true, B=false}.
        return permissions.filterNotNull().zip(
            result.asIterable().map { it == 1 }
        ).toMap()
    }

}
