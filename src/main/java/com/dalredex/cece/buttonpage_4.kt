package com.dalredex.cece

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View

class buttonpage_4: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_d)

        // Needs setContentView above first; the cast throws if myToolbar is not a Toolbar.
        val mToolbar = findViewById<View>(R.id.myToolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        // The !! throws if no action bar exists at this point.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
