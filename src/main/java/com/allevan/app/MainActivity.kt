package com.allevan.app

import android.content.Intent
import android.os.Bundle
import app.main.KibaMainActivity
import app.main.setupRedirection
import com.allevan.starwarscelebration.R

/**
 * The app's one activity: its content is the container the root feature is shown in, and each
 * intent it is started or reached with (a tapped notification's route, a deep link) is handled.
 */
class MainActivity : KibaMainActivity() {

    override val layoutId: Int
        get() = R.id.main_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupRedirection()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }
}
