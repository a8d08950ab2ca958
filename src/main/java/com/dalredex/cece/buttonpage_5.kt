package com.dalredex.cece

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View

class buttonpage_5: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_e)

        // Depends on buttonpage_e being set first; a null view passes the nullable cast.
        val mToolbar = findViewById<View>(R.id.myToolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        // Must follow setSupportActionBar, or !! may hit a null action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
