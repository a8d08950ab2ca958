package com.dalredex.cece

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

/**
 * Page opened by button dalredex_1: it shows its layout under a toolbar with an up arrow.
 */
class buttonpage_1:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_a)
        setSupportActionBar(findViewById<Toolbar>(R.id.myToolbar))
        // setSupportActionBar above makes supportActionBar non-null, provided the layout contains
        // myToolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

    }
}
