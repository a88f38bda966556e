/*
 * Counts started activities to tell when the app goes to the background and comes back, and on a
 * return after a configured delay either opens SecondSplashActivity or posts an EventBus event.
 * onCreate gates everything on SdkValidator.checkSdkValid, then registers the lifecycle callbacks
 * and initializes GameBusinessSdk through its Builder. When the last activity stops, a coroutine
 * sets splashReady once the delay has passed. The next resume cancels that timer, runs
 * checkSplashRedirect and clears the flag.
 */
package com.branevan.sdkdemo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.branevan.game.business.activity.SecondSplashActivity
import com.branevan.game.business.api.GameBusinessSdk
import com.branevan.game.data.net.RequestNetData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.ConfigStore
import unnamed.DeviceStateChecker
import unnamed.MessageEvent
import unnamed.SdkValidator
import unnamed.SplashConfig
import unnamed.StringDecoder
import unnamed.SwitchConfig

class GameApplication : Application() {
    /**
     * Runs on the main thread, so the delay job writes splashReady on the same thread that the
     * lifecycle callbacks read it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Counts activities that are started and not yet stopped; zero means the app is in the
     * background.
     */
    private var startedActivityCount = 0
    /**
     * Starts false, so a cold launch never redirects; only the delay job sets it to true.
     */
    private var splashReady = false
    private var delayJob: Job? = null
    private var pendingJob: Job? = null

    companion object {
        private lateinit var appContext: Application

        val application: Application
            get() = appContext
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Assigned before onCreate, so the companion's application is readable early; reading it
        // before this line throws, because it is lateinit.
        appContext = this
    }

    override fun onCreate() {
        super.onCreate()
        // If validation fails, no callbacks are registered and the SDK is not initialized.
        if (SdkValidator.checkSdkValid(this)) {
            registerLifecycleCallbacks()
            initSdk()
        }
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                if (SdkValidator.checkSdkValid(this@GameApplication)) {
                    startedActivityCount++
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (SdkValidator.checkSdkValid(this@GameApplication)) {
                    // A return before the delay ends cancels the timer, leaving splashReady false.
                    // With a 5 s delay and a 3 s absence, no splash is shown.
                    delayJob?.cancel()
                    pendingJob?.cancel()

                    // A count of one means this resume is the app coming back to the foreground,
                    // not a switch between two of its activities.
                    if (startedActivityCount == 1) {
                        if (checkSplashRedirect(activity)) {
                            if (SplashConfig.isSplashEnabled()) {
                                val intent = Intent(activity, SecondSplashActivity::class.java)
                                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                                activity.startActivity(intent)
                            } else {
                                // When the splash is disabled, code 10002 is posted on the default
                                // EventBus instead of starting an activity.
                                EventBus.getDefault().post(MessageEvent(10002))
                            }
                        }
                    }
                    // Cleared on every resume, whether or not a redirect happened, so each
                    // background period triggers at most one redirect.
                    splashReady = false
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                if (SdkValidator.checkSdkValid(this@GameApplication)) {
                    startedActivityCount--
                    if (startedActivityCount == 0) {
                        delayJob?.cancel()
                        // Seconds are converted to milliseconds; 30 becomes 30000 ms. The previous
                        // timer is cancelled first, so only one is ever pending.
                        delayJob = scope.launch {
                            delay(SplashConfig.splashDelaySeconds() * 1000L)
                            splashReady = true
                        }
                        // Runs each time the last started activity stops.
                        RequestNetData.sync()
                    }
                }
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun initSdk() {
        // Sets game code 1000, turns the ad switch and local push off, and sets the FCM push time
        // to 1 second.
        val builder = GameBusinessSdk.Builder()
            .setAppName(getString(R.string.app_name))
            .setGameCode(1000)
            .setMainKey(StringDecoder.decode(""))
            .setAdSwitch(false)
            .setLocalPush(false)
            .setSqiwaryTestCount(false)
            .setFcmRefuseKey(StringDecoder.decode(""))
            .setShortcutAddedKey(StringDecoder.decode(""))
            .setSqiwaryTestUrl("")
            .setFbEditUserKey(StringDecoder.decode(""))
            .setKitcKey(StringDecoder.decode(""))
            .setSqiwaryEndWord("")
            .setAgapKey(StringDecoder.decode(""))
            .setProrunUrl(StringDecoder.decode(""))
            .setGadorangUrl(StringDecoder.decode(""))
            .setExtraUrl("")
            .setGlokUrl(StringDecoder.decode(""))
            .setExtraKey("")
            .setExtraWord("")
            .setExtraTag("")
            .setSqiwaryTestKey(StringDecoder.decode(""))
            .setSqiwaryOnceKey(false)
            .setMmskorBarKey(StringDecoder.decode(""))
            .setFcmPushTimeSec(1)
        GameBusinessSdk.Builder.initSDK(builder, this)
    }

    private fun matchesConfigValue(): Boolean {
        return ConfigStore.getValue(this, StringDecoder.decode("")) == StringDecoder.decode("")
    }

    private fun deviceStateFlag(): Int {
        return if (DeviceStateChecker.check(this)) 1 else 0
    }

    /** 检查是否需要跳转到闪屏页 */
    private fun checkSplashRedirect(currentActivity: Activity?): Boolean {
        // A null activity gives an empty name, so the final condition passes for it.
        val className = currentActivity?.localClassName ?: ""
        // The conditions are checked in order and stop at the first false one. A resume inside
        // SecondSplashActivity itself never redirects again.
        return SdkValidator.checkSdkValid(this)      // SDK 有效
                && !SwitchConfig.isSwitchOff()       // 开关未关闭
                && splashReady              // 闪屏延时已到期
                && !className.contains(SecondSplashActivity::class.java.simpleName) // 并且不在闪屏页
    }

}
