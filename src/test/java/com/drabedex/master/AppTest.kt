/*
 * Robolectric tests of the app as a whole: the SDK start-up log, the launcher's tab switching, and
 * the splash shown when the app returns from the background. comeBackAfter drives an activity
 * through pause and stop, moves the main looper clock on, restarts it and returns whatever
 * activity it started, so each splash case is one call with a delay and a starting class.
 * setPreference writes into the same preferences file that the config classes read, which is how
 * each case is switched on or off.
 */
package com.drabedex.master

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.fragment.app.Fragment
import com.branevan.game.business.activity.SecondSplashActivity
import com.drabedex.master.ui.FishPage1Fragment
import com.drabedex.master.ui.FishPage2Fragment
import com.drabedex.master.ui.FishPage3Fragment
import com.drabedex.master.ui.FishPage4Fragment
import com.drabedex.master.ui.MainActivity
import com.sigmob.sdk.mraid2.BlankResponseInterceptor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.MessageEvent
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startInitialisesTheSdkAndTabsSwitchPages() {
        // The log is read before any activity starts, so this single initSDK line has to come from
        // application start-up.
        val logs = ShadowLog.getLogsForTag("GameBusinessSdk").map { it.msg }
        assertEquals(listOf("initSDK " + app.getString(R.string.app_name)), logs)

        // Taking the launcher from the manifest checks the manifest entry as well as the class.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        val pages = (0..3).map { activity.supportFragmentManager.findFragmentByTag("page$it")!! }
        assertTrue(pages[0] is FishPage1Fragment && pages[1] is FishPage2Fragment)
        assertTrue(pages[2] is FishPage3Fragment && pages[3] is FishPage4Fragment)
        // Only the first page is visible after setup, since the others are hidden as they are
        // added.
        assertEquals(listOf(true, false, false, false), pages.map(::shown))

        // Visiting tab2, tab3, tab4 and then tab1 checks moving forward and coming back to the
        // first page.
        listOf(R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab1).forEach { tab ->
            activity.findViewById<View>(tab).performClick()
            // Idling runs the committed transaction before visibility is read.
            shadowOf(Looper.getMainLooper()).idle()
            val index = listOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4).indexOf(tab)
            // For tab3 the index is 2, so the expected list is false, false, true, false.
            assertEquals(List(4) { it == index }, pages.map(::shown))
        }
        controller.pause().stop().destroy()
    }

    /**
     * isShown also needs every ancestor visible and the view attached, so a page hidden by its
     * container counts as not shown.
     */
    private fun shown(page: Fragment) = !page.isHidden && page.requireView().isShown

    /** Starts cls, sends the app to the background for seconds, brings it back. */
    private fun comeBackAfter(seconds: Long, cls: Class<out Activity> = MainActivity::class.java): Intent? {
        val controller = Robolectric.buildActivity(cls).setup()
        controller.pause().stop()
        // idleFor moves the main looper's clock on by seconds and runs the tasks due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        controller.restart().resume()
        // nextStartedActivity is null when nothing was started, which the no-splash cases rely on.
        val started = shadowOf(controller.get()).nextStartedActivity
        controller.pause().stop().destroy()
        return started
    }

    private fun setPreference(key: String, value: String) {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putString(key, value).commit()
    }

    @Test
    fun comingBackAfterTheDelayShowsTheSplash() {
        // An absence of exactly the default 30 seconds is enough to start the splash activity.
        assertEquals(SecondSplashActivity::class.java.name, comeBackAfter(30)!!.component!!.className)
    }

    /**
     * Records every code it receives, so a test can see exactly what was posted while it was
     * registered.
     */
    class Catcher {
        val codes = mutableListOf<Int>()

        @Subscribe
        fun onEvent(event: MessageEvent) {
            codes += event.code
        }
    }

    @Test
    fun withTheSplashOffAnEventIsPostedInstead() {
        setPreference("splash_enabled", "false")
        val catcher = Catcher()
        EventBus.getDefault().register(catcher)
        try {
            // With the splash disabled, nothing is started and code 10002 is posted exactly once
            // instead.
            assertNull(comeBackAfter(30))
            assertEquals(listOf(10002), catcher.codes)
        } finally {
            // Unregistering in finally keeps the catcher off the shared default bus for later
            // tests even when an assertion fails.
            EventBus.getDefault().unregister(catcher)
        }
    }

    @Test
    fun noSplashBeforeTheDelayFromTheSplashItselfOutsideTheMainProcessOrWithTheSwitchOff() {
        // 29 seconds is one short of the default 30, so no splash.
        assertNull(comeBackAfter(29))
        // Coming back to the splash activity itself starts no second splash.
        assertNull(comeBackAfter(30, SecondSplashActivity::class.java))
        setPreference("splash_delay_seconds", "5")
        // A stored delay of 5 lets a 5-second absence bring the splash up.
        assertEquals(SecondSplashActivity::class.java.name, comeBackAfter(5)!!.component!!.className)
        setPreference("switch_off", "true")
        assertNull(comeBackAfter(30))
        // The switch is set back so that only the process name stops the last case.
        setPreference("switch_off", "false")
        // Same pid but a suffixed name, so the process check in SdkValidator gives false for it
        // and no splash starts.
        val otherProcess = ActivityManager.RunningAppProcessInfo(app.packageName + ":remote", Process.myPid(), null)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(otherProcess))
        assertNull(comeBackAfter(30))
    }

    @Test
    fun interceptorPassesAnOrdinaryUrlOn() {
        val interceptor = BlankResponseInterceptor()
        // An ordinary page is neither blocked nor intercepted; null from shouldInterceptRequest
        // leaves the WebView to load it as usual.
        assertFalse(interceptor.isBlockedUrl("https://example.com/pond/index.html"))
        assertNull(interceptor.shouldInterceptRequest(null, "https://example.com/pond/index.html"))
    }
}
