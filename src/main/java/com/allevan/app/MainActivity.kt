/*
 * Fragments go into main_fragment_container through layoutId. An intent the activity starts with
 * is handled only once the root feature is shown and created, while later intents are handled at
 * once.
 */
package com.allevan.app

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.main.KibaMainActivity
import app.main.setupRedirection
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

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
        // A link resolves through the content's links config and texts, which the session applies
        // before the root feature is shown, and its feature is pushed into the root feature: the
        // intent the activity starts with waits until the root is shown and attached.
        val startIntent = intent
        // If the activity is destroyed before the root appears, lifecycleScope cancels this and
        // the start intent goes unhandled.
        lifecycleScope.launch {
            val root = viewModel.currentFragment.filterNotNull().first()
            root.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.CREATED) }
            handleIntent(startIntent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent returning the newest intent.
        setIntent(intent)
        handleIntent(intent)
    }
}
