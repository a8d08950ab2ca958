/*
 * Shows the buttonpage_e layout and makes its myToolbar view the action bar, with an Up arrow.
 */
package com.dalredex.cece

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

class buttonpage_5: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_e)

        // Must precede the !! reads of supportActionBar, which throw if it is still null.
        setSupportActionBar(findViewById<Toolbar>(R.id.myToolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
