/*
 * Shows a fixed layout with a reload button. Pressing it, or calling the public restart method,
 * finishes this activity and starts LoginActivity through the finishAndStartNew extension.
 */
package com.valnobex.technical.technicalbreak

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnobex.base.extensions.finishAndStartNew
import com.valnobex.databinding.ActivityTechnicalBreakBinding
import com.valnobex.initial.LoginActivity

class TechnicalBreakActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTechnicalBreakBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView uses its root and before the click
        // listener is attached.
        binding = ActivityTechnicalBreakBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setReloadButtonOnClickListener()
    }

    private fun setReloadButtonOnClickListener() {
        binding.reloadButton.setOnClickListener {
            restart()
        }
    }

    fun restart() {
        finishAndStartNew(activityClass = LoginActivity::class.java)
    }
}
