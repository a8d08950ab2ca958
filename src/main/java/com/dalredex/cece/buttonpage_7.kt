package com.dalredex.cece

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View

class buttonpage_7: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_g)

        // setContentView must run first, otherwise myToolbar is not found and this is null.
        val mToolbar = findViewById<View>(R.id.myToolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        // Comes after setSupportActionBar so these calls configure the toolbar-backed action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
