/*
 * Shows a full-screen splash with a fading icon, then after three seconds opens the home screen
 * and finishes itself. The handler field holds that timer, and onDestroy clears it.
 */
package com.dalredex.cece

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView

class SplashActivity_main : AppCompatActivity() {
    private val handler = Handler()





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // The fullscreen flag is set before setContentView so the layout is inflated without the
        // status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)

        //animation


        val fadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade)
        findViewById<ImageView>(R.id.spidericon).animation = fadeAnim

        //timer

        handler.postDelayed({

            startActivity(Intent(this,MainActivity_house::class.java))

            // Finishing removes the splash from the back stack, so back from the home screen does
            // not return here.
            finish()
        },3000)


    }

    // Leaving the splash early cancels the timer, so the home screen does not open after the user left.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
