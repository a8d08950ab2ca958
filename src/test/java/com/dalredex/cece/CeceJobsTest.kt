/*
 * Robolectric tests that drive the cece activities through their clicks, menus, back presses and
 * timers, then check what came out. Every outcome is read through Robolectric shadows: the queue
 * of started intents, the latest toast, the latest dialog, and log lines written by the
 * interstitial ad class. `started` removes one intent from the queue on each call, so each check
 * must follow its own click, in the same order. Time never passes on its own: the tests move the
 * paused main looper's clock forward with `idle`, which is how the 3 s splash delay and the 60 s
 * ad reload are reached.
 */
package com.dalredex.cece

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.NavigationView
import android.support.v4.app.NavUtils
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBar
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CeceJobsTest {
    private val market = "market://details?id=com.dalredex.cece"
    private val developerPage = "https://play.google.com/store/apps/developer?id=Your+Apps+Store"
    /**
     * Index i pairs class `buttonpage_(i+1)` with button id `dalredex_(i+1)`; if a class or field
     * is absent, `forName` or `getField` throws while the test instance is built, so every test
     * fails.
     */
    private val pages = (1..11).map { Class.forName("com.dalredex.cece.buttonpage_$it").asSubclass(AppCompatActivity::class.java) }
    private val pageButtons = (1..11).map { R.id::class.java.getField("dalredex_$it").getInt(null) }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()
    private fun home() = Robolectric.buildActivity(MainActivity_house::class.java).setup().get()
    /**
     * `idleFor` moves the main looper's clock forward by `millis` and runs every task that falls
     * due in that span; the default of 0 runs only tasks that are already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    /**
     * `nextStartedActivity` removes the intent it returns from the shadow's queue, so two calls in
     * a row return two different starts.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    /**
     * The ad class writes one log line under this tag each time it shows an ad, so this returns
     * the number of ads shown so far.
     */
    private fun adsShown() = ShadowLog.getLogsForTag("InterstitialAd").size
    // Robolectric draws no frames of its own: play the display for half a second so the drawer can slide.
    private fun frames(activity: Activity) {
        // The 480×800 bitmap exists only as a target for `draw`; each of the 10 rounds moves time
        // forward 50 ms and then draws.
        val canvas = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        repeat(10) {
            idle(50)
            activity.window.decorView.draw(canvas)
        }
    }

    /**
     * Returns the toolbar's first `ImageButton` child, which is the navigation toggle; `first`
     * throws if the toolbar has no such button.
     */
    private fun navigationButton(toolbar: Toolbar) =
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }

    /**
     * `component!!` fails when the intent is implicit, so this passes only for an explicit start
     * of `target`.
     */
    private fun assertOpens(activity: Activity, target: Class<*>) =
            assertEquals(target.name, started(activity).component!!.className)

    /**
     * A view intent alone does not pass: the latest toast must also match, so each action has to
     * show its toast as well.
     */
    private fun assertView(activity: Activity, uri: String, toast: String) {
        val intent = started(activity)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(uri, intent.dataString)
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    private fun assertShareChooser(activity: Activity) {
        val chooser = started(activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The `ACTION_SEND` intent is carried inside the chooser's `EXTRA_INTENT`, and its subject
        // and text are checked from there.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("visit Your Apps Store...", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("http://play.google.com/store/apps/details?id=com.dalredex.cece", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Returns null when no dialog has been shown, which `backWithTheDrawerOpenOnlyClosesIt` relies
     * on; a dialog of another type makes the cast throw.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun assertDialog(dialog: AlertDialog, title: String, message: String) {
        // The title is looked up by the appcompat `alertTitle` id because these are
        // support-library dialogs; the message uses the platform id.
        assertEquals(title, dialog.findViewById<TextView>(android.support.v7.appcompat.R.id.alertTitle)!!.text)
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertNotNull(dialog.findViewById<ImageView>(android.R.id.icon)!!.drawable)
    }

    /**
     * The button's label is checked before it is clicked, and `idle()` then runs the dismissal and
     * any start that the click posted.
     */
    private fun press(dialog: AlertDialog, which: Int, label: String) {
        val button = dialog.getButton(which)
        assertEquals(label, button.text)
        button.performClick()
        idle()
    }

    // The README's start command: the launcher intent starts the splash, which opens the home screen after 3 s.
    @Test
    fun launcherStartsSplashThenHome() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splashClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splashController = Robolectric.buildActivity(splashClass, launch).create()
        val splash = splashController.get()
        val createdAt = SystemClock.uptimeMillis()
        assertTrue(splash.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertTrue(splash.findViewById<ImageView>(R.id.spidericon).animation is AlphaAnimation)
        splashController.start().resume().visible()
        // the fade runs while the splash is made visible, and the 3 s count from onCreate
        idle(createdAt + 2990 - SystemClock.uptimeMillis())
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(10)
        assertTrue(splash.isFinishing)
        val intent = started(splash)
        assertEquals(MainActivity_house::class.java.name, intent.component!!.className)
        val home = Robolectric.buildActivity(MainActivity_house::class.java, intent).setup().get()
        // Counts how many of the 11 `dalredex_*` ids resolve to a view on the home screen; all 11
        // must be there.
        assertEquals(11, pageButtons.count { home.findViewById<View>(it) != null })
        println("cece started: ${splash.localClassName} -> ${home.localClassName} with 11 page buttons")
    }

    @Test
    fun backDuringTheSplashOpensNothing() {
        val splashController = Robolectric.buildActivity(SplashActivity_main::class.java).setup()
        splashController.get().onBackPressed()
        splashController.pause().stop().destroy()
        // Moves a full 3000 ms forward after destroy; the test requires that leaving during the
        // splash starts nothing, even after the delay.
        idle(3000)
        assertNull(shadowOf(splashController.get()).nextStartedActivity)
    }

    @Test
    fun toolbarToggleOpensTheDrawerWithFourItems() {
        val home = home()
        assertNotNull(home.supportActionBar)
        // Tapping the toggle only starts the slide, so the drawer reads as open only after
        // `frames` has played it.
        navigationButton(home.findViewById(R.id.myToolbar)).performClick()
        frames(home)
        assertTrue(home.findViewById<DrawerLayout>(R.id.myDrawerLayout).isDrawerOpen(GravityCompat.START))
        val menu = home.findViewById<NavigationView>(R.id.navigation_menu).menu
        assertEquals(listOf(R.id.nav_FMyAboutinfo, R.id.nav_Fapkapps, R.id.nav_Fbdmore, R.id.nav_Frate),
                (0 until menu.size()).map { menu.getItem(it).itemId })
    }

    // Each drawer item, as NavigationView runs it on a tap.
    @Test
    fun drawerItemsOpenAboutShareMoreAppsAndRate() {
        val home = home()
        val menu = home.findViewById<NavigationView>(R.id.navigation_menu).menu
        // `performIdentifierAction` runs the item's click the same way a tap would; here it must
        // also report that the item was handled.
        assertTrue(menu.performIdentifierAction(R.id.nav_FMyAboutinfo, 0))
        assertOpens(home, AboutActivity::class.java)
        menu.performIdentifierAction(R.id.nav_Fapkapps, 0)
        assertShareChooser(home)
        menu.performIdentifierAction(R.id.nav_Fbdmore, 0)
        assertView(home, developerPage, string(R.string.more_toast))
        menu.performIdentifierAction(R.id.nav_Frate, 0)
        assertView(home, market, string(R.string.rate_tost))
    }

    // Every page button opens its page; all but button 2 ask for a rating.
    @Test
    fun pageButtonsOpenTheirPages() {
        val home = home()
        // The index `i` selects both the button and its expected page; the toast count is saved
        // before each click so the click's own toast can be counted.
        pageButtons.forEachIndexed { i, button ->
            val toasts = ShadowToast.shownToastCount()
            click(home, button)
            assertOpens(home, pages[i])
            // `i == 1` is button `dalredex_2`, the only button after which the toast count must
            // stay unchanged.
            if (i == 1) {
                assertEquals(toasts, ShadowToast.shownToastCount())
            } else {
                assertEquals(toasts + 1, ShadowToast.shownToastCount())
                assertEquals(string(R.string.page_rate), ShadowToast.getTextOfLatestToast())
            }
        }
    }

    // The ad loaded at start shows after an even page; it is loaded again 60 s after it closed.
    @Test
    fun interstitialShowsAfterEvenPagesAndReloadsAfterAMinute() {
        val home = home()
        // Trace: the ad is loaded at start. Odd pages 1 and 3 show nothing. Page 2 shows it (count
        // 1), and the ad closes. Page 4 finds no loaded ad. At 59,999 ms page 6 still finds none.
        // At 60,000 ms the reload happens. Odd page 5 shows nothing, and page 8 shows the second
        // ad.
        click(home, R.id.dalredex_1)
        click(home, R.id.dalredex_3)
        assertEquals(0, adsShown())
        click(home, R.id.dalredex_2)
        assertEquals(1, adsShown())
        // The logged line carries `adUnitId`, so this checks that the configured ad unit id was
        // set before `show()`.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd")[0].msg.contains("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"))
        click(home, R.id.dalredex_4)
        idle(59_999)
        click(home, R.id.dalredex_6)
        assertEquals(1, adsShown())
        idle(1)
        click(home, R.id.dalredex_5)
        assertEquals(1, adsShown())
        click(home, R.id.dalredex_8)
        assertEquals(2, adsShown())
    }

    @Test
    fun bottomButtonsRateShowMoreAppsAndShare() {
        val home = home()
        click(home, R.id.arman1)
        assertView(home, market, string(R.string.rate_tost))
        click(home, R.id.arman2)
        assertView(home, developerPage, string(R.string.more_toast))
        click(home, R.id.arman3)
        assertShareChooser(home)
    }

    @Test
    fun aboutDialogButtonOpensTheStore() {
        val home = home()
        click(home, R.id.arman4)
        val dialog = latestDialog()!!
        assertDialog(dialog, string(R.string.about), string(R.string.about_info))
        // The neutral button must close the dialog, then open the store page with the update
        // toast.
        press(dialog, DialogInterface.BUTTON_NEUTRAL, string(R.string.alert))
        assertFalse(dialog.isShowing)
        assertView(home, market, string(R.string.update_toast))
    }

    // The option_menu items in the toolbar.
    @Test
    fun optionsMenuOpensAboutAndShare() {
        val home = home()
        // Because the toolbar is set as the action bar, its `menu` holds the options-menu items.
        val menu = home.findViewById<Toolbar>(R.id.myToolbar).menu
        menu.performIdentifierAction(R.id.about, 0)
        assertOpens(home, AboutActivity::class.java)
        menu.performIdentifierAction(R.id.share, 0)
        assertShareChooser(home)
    }

    @Test
    fun backWithTheDrawerOpenOnlyClosesIt() {
        val home = home()
        val drawer = home.findViewById<DrawerLayout>(R.id.myDrawerLayout)
        drawer.openDrawer(GravityCompat.START)
        frames(home)
        // With the drawer open, back must only close it: no exit dialog may appear and the
        // activity must keep running.
        home.onBackPressed()
        frames(home)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertNull(latestDialog())
        assertFalse(home.isFinishing)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val home = home()
        home.onBackPressed()
        val dialog = latestDialog()!!
        assertDialog(dialog, string(R.string.exite_msg), string(R.string.exite_msgtow))
        // Rating and the negative button both leave the activity running; only the positive button
        // finishes it, and each back press opens a new dialog.
        press(dialog, DialogInterface.BUTTON_NEUTRAL, "RATE US")
        assertView(home, market, "Thank you for rating us!")
        assertFalse(home.isFinishing)
        home.onBackPressed()
        press(latestDialog()!!, DialogInterface.BUTTON_NEGATIVE, "না!")
        assertFalse(home.isFinishing)
        home.onBackPressed()
        press(latestDialog()!!, DialogInterface.BUTTON_POSITIVE, "হ্যা!")
        assertTrue(home.isFinishing)
    }

    // Every page has the toolbar as its action bar with an up arrow, whose parent is the home screen.
    @Test
    fun pagesGoUpToTheHomeScreen() {
        // `AboutActivity` is checked together with the 11 pages; each one must show the up arrow,
        // and `NavUtils` must resolve its declared parent to the home screen.
        for (page in pages + AboutActivity::class.java) {
            val activity = Robolectric.buildActivity(page).setup().get()
            assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
            assertNotNull(activity.findViewById<Toolbar>(R.id.myToolbar).navigationIcon)
            assertEquals(MainActivity_house::class.java.name, NavUtils.getParentActivityIntent(activity)!!.component!!.className)
        }
    }

    @Test
    fun aboutPageShowsTheAboutText() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val found = ArrayList<View>()
        // Exactly one view in the About page's hierarchy may contain the `about_info` text.
        about.window.decorView.findViewsWithText(found, string(R.string.about_info), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
    }
}
