// Stand-ins for the ad SDK's container view and controller: no ad service is reached, so the
// controller only keeps the events it is handed, in order.
package com.quadator.connatixplayersdk.internal.imasdk

import android.content.Context
import android.widget.FrameLayout
import com.quadator.connatixplayersdk.external.ConnatixPlayer
import com.quadator.connatixplayersdk.internal.imasdk.models.IMAPlayerAdEvent
import java.lang.ref.WeakReference

class IMAPlayerContainer(context: Context) : FrameLayout(context) {
    var delegate: WeakReference<IMAPlayerController>? = null
        private set

    fun setDelegate(delegate: WeakReference<IMAPlayerController>) {
        this.delegate = delegate
    }
}

class IMAPlayerController(
    val context: Context,
    val container: IMAPlayerContainer,
    val id: String,
    val density: Float,
) {
    var playerReference: WeakReference<ConnatixPlayer>? = null
    val events: MutableList<IMAPlayerAdEvent> = mutableListOf()

    fun processAdEvent(event: IMAPlayerAdEvent) {
        events.add(event)
    }
}
