/*
 * Runs one of three jobs, chosen by action. Action 1 asks a TextInputLayout's edit text to lay out
 * again. Action 2 fills in a PerfTransportManager's context, settings, log source and app info,
 * marks it initialized and sends the events queued before that to its executor. Any other action
 * reads the stored push token for a MainActivity and, if it needs to be sent, sends the device
 * details through DeviceInfoAdd and observes the result with PushTokenCallback.
 */
package app.push

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.ads.AppUtils
import com.google.android.material.textfield.TextInputLayout
import com.dalrotra.smezone.view.activity.MainActivity
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import app.repository.ApiResult
import app.stock.fetch.DeviceInfoAdd
import com.dalrotra.smezone.responseBean.DeviceInfoModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ui2.PushTokenCallback
import config.ConfigResolver
import config.LogSourceFlag
import dispatch.QueuedRunnable
import monitor.GaugeManager
import perfconfig.PerfBuildFlags
import proto.AndroidAppInfo
import proto.AppInfo
import transport.PerfTransport
import transport.PerfTransportManager
import transport.TransportSettings
import util.Rate
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class DispatchRunnable(
    val action: Int,
    val target: Any
): Runnable {

    override fun run() {
        // action decides the type target is cast to: 1 a TextInputLayout, 2 a PerfTransportManager,
        // anything else a MainActivity. A mismatch throws ClassCastException.
        when(action){
            1->{
                (target as TextInputLayout).editText?.requestLayout()
            }
            2->{
                val manager = target as PerfTransportManager
                val app = manager.app
                manager.appContext = app.applicationContext
                manager.packageName = manager.appContext.packageName
                manager.configResolver = ConfigResolver.getInstance()
                val context = manager.appContext
                val timeUnit = TimeUnit.MINUTES
                // The transport settings get a Rate built from 100 and 1 per minute.
                val rate = Rate(100L, 1L, timeUnit)
                manager.transportSettings = TransportSettings(context, rate)
                manager.gaugeManager = GaugeManager.getInstance()
                val transportFactoryProvider = manager.transportFactoryProvider
                val configResolver = manager.configResolver
                // The flag instance is created lazily under a lock on its class, so concurrent
                // runs share one LogSourceFlag.
                val logSourceFlag = synchronized(LogSourceFlag::class.java) {
                    if (LogSourceFlag.instance == null) {
                        LogSourceFlag.instance = LogSourceFlag()
                    }
                    LogSourceFlag.instance
                }
                val logSource: String
                // The log source is chosen in order: the remote "fpr_log_source" value (default
                // -1) if logSourceNames maps it to a name, which is also saved to the device
                // cache; otherwise the cached string for the flag if available; otherwise
                // "FIREPERF". With useDefaultLogSource set, "FIREPERF" is used directly.
                if (!PerfBuildFlags.useDefaultLogSource) {
                    val longValue: Long = configResolver.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
                    val logSourceNames = LogSourceFlag.logSourceNames
                    var logSourceName: String? = null
                    if (logSourceNames.containsKey(longValue)) {
                        logSourceName = logSourceNames[longValue]
                    }
                    if (logSourceName != null) {
                        configResolver.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSourceName)
                        logSource = logSourceName
                    } else {
                        val cached = configResolver.getCachedString(logSourceFlag)
                        logSource = if (cached.isAvailable()) cached.get() else "FIREPERF"
                    }
                } else {
                    logSource = "FIREPERF"
                }
                manager.perfTransport = PerfTransport(transportFactoryProvider, logSource)
                val gaugeManager = manager.gaugeManager
                // What is registered with the gauge manager is a weak reference to
                // PerfTransportManager.instance, not to manager. It is added under the subscribers
                // lock.
                val reference = WeakReference(PerfTransportManager.instance)
                synchronized(gaugeManager.subscribers) {
                    gaugeManager.subscribers.add(reference)
                }
                val appInfoBuilder = AppInfo.newBuilder()
                manager.appInfoBuilder = appInfoBuilder
                val currentApp = manager.app
                val applicationId = currentApp.options.applicationId
                appInfoBuilder.p()
                AppInfo.setAppId(appInfoBuilder.r as AppInfo, applicationId)
                val androidInfoBuilder = AndroidAppInfo.newBuilder()
                val packageName = manager.packageName
                androidInfoBuilder.p()
                AndroidAppInfo.setPackageName(androidInfoBuilder.r as AndroidAppInfo, packageName)
                androidInfoBuilder.p()
                AndroidAppInfo.setSdkVersion(androidInfoBuilder.r as AndroidAppInfo)
                val appContext = manager.appContext
                // The version name becomes an empty string when the package isn't found or has no
                // versionName.
                val versionName = try {
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
                androidInfoBuilder.p()
                AndroidAppInfo.setVersionName(androidInfoBuilder.r as AndroidAppInfo, versionName)
                appInfoBuilder.p()
                AppInfo.setAndroidInfo(appInfoBuilder.r as AppInfo, androidInfoBuilder.n() as AndroidAppInfo)
                // initialized is set before the queue is drained. The loop runs until
                // pendingEvents is empty, and a null poll just goes round again.
                manager.initialized.set(true)
                // Hand every event queued before initialization over to the executor
                while (true) {
                    val pendingEvents = manager.pendingEvents
                    if (pendingEvents.isEmpty()) {
                        return
                    }
                    val event = pendingEvents.poll()
                    if (event != null) {
                        // Each queued event goes to the executor wrapped as QueuedRunnable with
                        // action 1.
                        manager.executor.execute(QueuedRunnable(manager, 1, event))
                    }
                }
            }
            else->{
                val activity = target as MainActivity
                activity.pushToken = PrefManager.getInstance(activity).getString("pushToken")
                Log.e(activity.logTag, "pushToken--${activity.pushToken}")
                val token = activity.pushToken
                // A token equal to "BLACKLISTED" in any case is never sent.
                if (token == null || !token.equals("BLACKLISTED", true)) {
                    // Once the device is added, a token is sent only when it differs from
                    // oldPushToken. E.g. old "abc" and new "ABC" match ignoring case, so the token
                    // is saved as old_push_token and nothing is sent, while old "abc" and new
                    // "xyz" go on to the request.
                    if (activity.deviceAdded) {
                        val pushToken = activity.pushToken ?: return
                        val oldPushToken = activity.oldPushToken
                        if ((oldPushToken == null) || oldPushToken.equals(pushToken, true)) {
                            PrefManager.getInstance(activity).putString("old_push_token", activity.pushToken)
                            return
                        }
                    } else if (activity.pushToken == null) {
                        return
                    }
                    // Without a network connection nothing is sent and no message is shown.
                    if (AppUtils.isNetworkConnected(activity)) {
                        val manufacturer = Build.MANUFACTURER
                        var model = Build.MODEL
                        val androidOSVersion = Build.VERSION.RELEASE + ""
                        if (manufacturer != null) {
                            // The model sent is prefixed with the manufacturer, e.g. "Maker X1"
                            // for manufacturer "Maker" and model "X1".
                            model = "$manufacturer $model"
                        }
                        var version: String
                        // buildVersion is the version code as a string. If the package isn't
                        // found, the version name becomes "1.0.0" and the code "1".
                        val buildVersion = try {
                            val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                            version = pInfo.versionName
                            "${pInfo.versionCode}"
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            version = "1.0.0"
                            "1"
                        }

                        val viewModel = activity.viewModel
                        val deviceId = CommonUtils.deviceId
                        val liveData = MutableLiveData<ApiResult<DeviceInfoModel>>()
                        viewModel.launch(viewModel.launchContext()) { DeviceInfoAdd(liveData,
                            activity, deviceId, "Android", model, androidOSVersion,
                            activity.pushToken!!, version, buildVersion)() }
                        // The result observer follows the activity's lifecycle.
                        liveData.observe(activity, Observer(PushTokenCallback(activity)))
                    }
                }
            }
        }
    }
}
