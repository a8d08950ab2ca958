/*
 * Serves as the app's home screen: a toolbar and navigation drawer, eleven buttons that each open
 * their own page, four buttons for rating, more apps, sharing and an about dialog, and an exit
 * dialog on back. An interstitial ad is loaded in onCreate and shown on some page taps. The ad
 * listener reloads it through the handler field, and onDestroy clears that handler so a pending
 * reload cannot outlive the screen. setToolbar must run after setContentView because it looks up
 * views from the inflated layout.
 */
package com.dalredex.cece

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class MainActivity_house : AppCompatActivity() {
    /**
     * Read only by onBackPressed, which shows the exit dialog while this is false.
     */
    var exit: Boolean = false
    /**
     * Created during construction on the main thread, so delayed ad reloads run on the main
     * thread; onDestroy clears whatever is still queued here.
     */
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: setToolbar and every findViewById below search this layout and would
        // get null without it.
        setContentView(R.layout.activity_mainempty)

        //toolbar and navigation view initializing
        setToolbar()
        // The listener returns true for the four handled ids so the drawer item is shown as
        // selected, and false for any other id.
        val navigationView = findViewById<NavigationView>(R.id.navigation_menu)
        //navigation view click listener
        navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.nav_FMyAboutinfo -> {
                    val fhasanbd = Intent(this, AboutActivity::class.java)
                    startActivity(fhasanbd)
                    true
                }
                R.id.nav_Fapkapps -> {

                    // The same share intent is built in arman3 and the share menu item, so a
                    // change to the text or link needs all three; createChooser shows the app
                    // picker on each share.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareLink = "http://play.google.com/store/apps/details?id=com.dalredex.cece"
                    val shareTitle = "visit Your Apps Store..."
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                    startActivity(Intent.createChooser(shareIntent, "Share Via"))
                    true
                }
                R.id.nav_Fbdmore -> {
                    // Uses an https address, while the rating links use the market scheme.
                    val fhasansmore = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Your+Apps+Store"))
                    Toast.makeText(this, R.string.more_toast, Toast.LENGTH_SHORT).show()
                    startActivity(fhasansmore)
                    true
                }
                R.id.nav_Frate -> {
                    // The market scheme needs an installed app that handles it; with none,
                    // startActivity throws ActivityNotFoundException.
                    val fhasansrate = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalredex.cece"))
                    Toast.makeText(this, R.string.rate_tost, Toast.LENGTH_SHORT).show()
                    startActivity(fhasansrate)
                    true
                }
                else -> {
                    false
                }
            }
        }

        // interstitial ad VARIABLE..
        // One ad per onCreate, loaded at once so it can be ready by the first button tap.
        val intAd = InterstitialAd(this)
        intAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        intAd.loadAd(AdRequest.Builder().build())

        // reload the ad one minute after it was closed
        intAd.adListener = object : AdListener() {
            // Only a close starts a reload; if a load fails, nothing here retries it, so isLoaded
            // stays false and the ad taps below skip the ad.
            override fun onAdClosed() {
                handler.postDelayed({
                    intAd.loadAd(AdRequest.Builder().build())

                }, 60000)
            }
        }


        // button click listener and intent

        findViewById<Button>(R.id.dalredex_1).setOnClickListener {
            // Buttons dalredex_1 to dalredex_11 each open buttonpage_1 to buttonpage_11; all but
            // dalredex_2 show the rating toast first.
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b1 = Intent(this, buttonpage_1::class.java)
            startActivity(b1)

        }
        findViewById<Button>(R.id.dalredex_2).setOnClickListener {
            val b2 = Intent(this, buttonpage_2::class.java)
            startActivity(b2)
            // Only the even buttons 2, 4, 6, 8 and 10 try the ad; when no ad is ready, for example
            // during the minute after a close, the page opens without one.
            if (intAd.isLoaded) {
                intAd.show()
            }
        }
        findViewById<Button>(R.id.dalredex_3).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b3 = Intent(this, buttonpage_3::class.java)
            startActivity(b3)

        }
        findViewById<Button>(R.id.dalredex_4).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b4 = Intent(this, buttonpage_4::class.java)
            startActivity(b4)
            if (intAd.isLoaded) {
                intAd.show()
            }
        }
        findViewById<Button>(R.id.dalredex_5).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b5 = Intent(this, buttonpage_5::class.java)
            startActivity(b5)

        }
        findViewById<Button>(R.id.dalredex_6).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b6 = Intent(this, buttonpage_6::class.java)
            startActivity(b6)
            if (intAd.isLoaded) {
                intAd.show()
            }
        }
        findViewById<Button>(R.id.dalredex_7).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b7 = Intent(this, buttonpage_7::class.java)
            startActivity(b7)

        }
        findViewById<Button>(R.id.dalredex_8).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b8 = Intent(this, buttonpage_8::class.java)
            startActivity(b8)
            if (intAd.isLoaded) {
                intAd.show()
            }
        }
        findViewById<Button>(R.id.dalredex_9).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b9 = Intent(this, buttonpage_9::class.java)
            startActivity(b9)

        }
        findViewById<Button>(R.id.dalredex_10).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b10 = Intent(this, buttonpage_10::class.java)
            startActivity(b10)
            if (intAd.isLoaded) {
                intAd.show()
            }
        }
        findViewById<Button>(R.id.dalredex_11).setOnClickListener {
            Toast.makeText(this, R.string.page_rate, Toast.LENGTH_LONG).show()
            val b11 = Intent(this, buttonpage_11::class.java)
            startActivity(b11)
        }


        // The arman buttons repeat drawer actions: arman1 rates, arman2 opens more apps, arman3
        // shares and arman4 shows the about dialog.
        findViewById<Button>(R.id.arman1).setOnClickListener {
            Toast.makeText(this, R.string.rate_tost, Toast.LENGTH_SHORT).show()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalredex.cece"))
            startActivity(intent)
        }
        findViewById<Button>(R.id.arman2).setOnClickListener {
            Toast.makeText(this, R.string.more_toast, Toast.LENGTH_SHORT).show()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Your+Apps+Store"))
            startActivity(intent)
        }
        findViewById<Button>(R.id.arman3).setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val shareLink = "http://play.google.com/store/apps/details?id=com.dalredex.cece"
            val shareTitle = "visit Your Apps Store..."
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
            startActivity(Intent.createChooser(shareIntent, "Share Via"))
        }
        findViewById<Button>(R.id.arman4).setOnClickListener {
            val aboutDialog = AlertDialog.Builder(this)
            aboutDialog.setTitle(R.string.about)
            aboutDialog.setIcon(R.drawable.about_check)
            aboutDialog.setMessage(R.string.about_info)
            // AlertDialog dismisses itself after the neutral button, then the store page opens;
            // the activity stays open.
            aboutDialog.setNeutralButton(R.string.alert) { dialogInterface: DialogInterface, i: Int ->
                Toast.makeText(this, R.string.update_toast, Toast.LENGTH_SHORT).show()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalredex.cece"))
                startActivity(intent)
            }
            aboutDialog.show()
        }
    }

    //setting toolbar
    fun setToolbar() {
        //actionbar for open and close
        setSupportActionBar(findViewById<Toolbar>(R.id.myToolbar)) //setting main toolbar
        // Binds the toolbar's drawer icon to the drawer layout; the open and close strings
        // describe the icon's two states.
        val drawerToggle = ActionBarDrawerToggle(
                this, //activity
                findViewById<DrawerLayout>(R.id.myDrawerLayout), //drawer layout
                findViewById<Toolbar>(R.id.myToolbar), //toolbar
                R.string.open, //open description
                R.string.close //close description
        )
        // Registering the toggle lets the icon follow the drawer as it slides, and syncState sets
        // the icon's starting state; both need setSupportActionBar to have run first.
        findViewById<DrawerLayout>(R.id.myDrawerLayout).addDrawerListener(drawerToggle)
        drawerToggle.syncState()
    }
    //create and bind menu

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the about and share items; super returns true so the menu is shown.
        menuInflater.inflate(R.menu.option_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //set what will happen when menu item clicked

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The !! throws if a null item ever arrives; the about and share ids are handled here.
        when (item!!.itemId) {
            R.id.about -> {
                val aboutIntent = Intent(this, AboutActivity::class.java)
                startActivity(aboutIntent)
            }
            R.id.share -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                val shareLink = "http://play.google.com/store/apps/details?id=com.dalredex.cece"
                val shareTitle = "visit Your Apps Store..."
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                startActivity(Intent.createChooser(shareIntent, "Share Via"))
            }
        }
        // The return value comes from super for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // An open drawer is closed first, so with the drawer open it takes one back press to close
        // it and another to reach the exit dialog.
        if (findViewById<DrawerLayout>(R.id.myDrawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.myDrawerLayout).closeDrawer(GravityCompat.START)
        } else if (!exit) {

            // The activity only closes through this dialog's positive button, since
            // super.onBackPressed is never called: neutral opens the store, negative only
            // dismisses.
            val alart = AlertDialog.Builder(this)
            alart.setIcon(R.drawable.ic_exit_to_app_black_24dp)
            alart.setTitle(R.string.exite_msg)
            alart.setMessage(R.string.exite_msgtow)
            alart.setNeutralButton("RATE US") { dialogInterface: DialogInterface, i: Int ->
                Toast.makeText(this, "Thank you for rating us!", Toast.LENGTH_SHORT).show()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalredex.cece"))
                startActivity(intent)
            }
            alart.setNegativeButton("না!") { dialogInterface: DialogInterface, i: Int ->
            }
            alart.setPositiveButton("হ্যা!") { dialogInterface: DialogInterface, i: Int ->
                finish()// exit here
            }
            alart.show()

        }
    }

    // A pending ad reload is dropped when the home screen is destroyed.
    override fun onDestroy() {
        // A null token removes every pending runnable and message on this handler, not just one
        // reload.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
