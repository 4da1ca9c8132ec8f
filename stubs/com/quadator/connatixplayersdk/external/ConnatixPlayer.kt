// Stand-in for the video player SDK's player view: it inflates the layer that ads are added to and
// holds the registered ad controllers.
package com.quadator.connatixplayersdk.external

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.petalumaarguscourier.android.prod.R
import com.quadator.connatixplayersdk.internal.imasdk.IMAPlayerController

class ConnatixPlayer(context: Context) : FrameLayout(context) {
    val imaPlayerControllers: MutableList<IMAPlayerController> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.connatix_player, this, true)
    }
}
