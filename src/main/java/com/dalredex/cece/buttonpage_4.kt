/*
 * Shows the buttonpage_d layout and makes its myToolbar view the action bar, with an Up arrow.
 */
package com.dalredex.cece

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

class buttonpage_4: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buttonpage_d)

        // Runs before the !! calls below, which throw when no action bar exists.
        setSupportActionBar(findViewById<Toolbar>(R.id.myToolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
