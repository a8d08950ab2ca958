package com.dalredex.cece

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View

class buttonpage_6: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_f)

        // Lookup only works after setContentView; a non-Toolbar view here makes the cast throw.
        val mToolbar = findViewById<View>(R.id.myToolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        // The !! throws if neither the toolbar nor the theme gives an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
