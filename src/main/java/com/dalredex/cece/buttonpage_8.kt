package com.dalredex.cece

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View

class buttonpage_8: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_h)

        // Requires buttonpage_h already inflated; the cast throws for any view that is not a
        // Toolbar.
        val mToolbar = findViewById<View>(R.id.myToolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        // The !! throws if no action bar is present.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
