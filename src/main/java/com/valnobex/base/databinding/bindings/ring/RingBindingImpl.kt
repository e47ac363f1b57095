/*
 * Forwards each bound RingProgress to the RingView unchanged, leaving any drawing to RingView
 * itself.
 */
package com.valnobex.base.databinding.bindings.ring

import com.valnobex.base.view.ring.RingProgress
import com.valnobex.base.view.ring.RingView

class RingBindingImpl: RingBinding {

    override fun setProgress(ringView: RingView, ringProgress: RingProgress) {
        ringView.setProgress(ringProgress)
    }
}
