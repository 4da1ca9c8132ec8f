/*
 * Handles an ad event for a player view, either by building a new controller inside a fresh
 * overlay or by passing the event to an existing controller found by id. The two constructors
 * differ only in parameter order, and that order picks the mode: (player, event, id) sets 1 and
 * (player, id, event) sets 0. Controllers are kept in connatixPlayer.imaPlayerControllers, so a
 * mode-1 task can only reach a controller that an earlier mode-0 task has added.
 */
package com.quadator.connatixplayersdk.internal.managers

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.RelativeLayout
import com.quadator.connatixplayersdk.external.ConnatixPlayer
import com.quadator.connatixplayersdk.internal.imasdk.IMAPlayerContainer
import com.quadator.connatixplayersdk.internal.imasdk.IMAPlayerController
import com.quadator.connatixplayersdk.internal.imasdk.models.IMAPlayerAdEvent
import com.petalumaarguscourier.android.prod.R
import java.lang.ref.WeakReference

class AdEventTask : Runnable {
    /**
     * 0 builds and registers a new controller, and any other value looks up an existing one.
     */
    val mode: Int
    val connatixPlayer: ConnatixPlayer
    val translatedEvent: IMAPlayerAdEvent
    val eventId: String

    constructor(connatixPlayer: ConnatixPlayer, translatedEvent: IMAPlayerAdEvent, eventId: String) : super() {
        this.mode = 1
        this.connatixPlayer = connatixPlayer
        this.translatedEvent = translatedEvent
        this.eventId = eventId
    }

    constructor(connatixPlayer: ConnatixPlayer, eventId: String, translatedEvent: IMAPlayerAdEvent) : super() {
        this.mode = 0
        this.connatixPlayer = connatixPlayer
        this.translatedEvent = translatedEvent
        this.eventId = eventId
    }

    override fun run() {
        when (mode) {
            0 -> {
                val adsContainerLayoutParams =
                    RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                    )
                // The wrapper fills the player's layout but starts out INVISIBLE, so nothing shows
                // until its visibility is changed elsewhere.
                val adsContainerRelativeLayout = RelativeLayout(connatixPlayer.context)
                adsContainerRelativeLayout.setBackgroundColor(Color.TRANSPARENT)
                adsContainerRelativeLayout.layoutParams = adsContainerLayoutParams
                adsContainerRelativeLayout.visibility = View.INVISIBLE

                // If R.id.connatixRelativeLayout is missing from the player's hierarchy, the null
                // result makes addView throw.
                connatixPlayer.findViewById<RelativeLayout>(R.id.connatixRelativeLayout)
                    .addView(adsContainerRelativeLayout)

                val adsContainerViewLayoutParams =
                    RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                    )

                val adsContainerView = IMAPlayerContainer(connatixPlayer.context)
                adsContainerView.layoutParams = adsContainerViewLayoutParams

                adsContainerRelativeLayout.addView(adsContainerView)

                // The controller receives the application context rather than the player's
                // context, along with the screen density.
                val controller =
                    IMAPlayerController(
                        connatixPlayer.context.applicationContext,
                        adsContainerView,
                        eventId,
                        connatixPlayer.resources.displayMetrics.density,
                    )

                // Both back-references are weak, so neither the container nor the controller keeps
                // the player alive.
                adsContainerView.setDelegate(WeakReference(controller))
                controller.playerReference = WeakReference(connatixPlayer)
                connatixPlayer.imaPlayerControllers.add(controller)
                // The creating event goes straight to the new controller rather than through the
                // id lookup that mode 1 uses.
                controller.processAdEvent(translatedEvent)
            }

            else -> {
                try {
                    // first throws NoSuchElementException when no controller's id equals eventId,
                    // and when ids repeat only the earliest added controller receives the event.
                    connatixPlayer.imaPlayerControllers
                        .first { it.id == eventId }
                        .processAdEvent(translatedEvent)
                } catch (e: Exception) {
                    // a missing controller or a failing event is ignored
                }
            }
        }
    }
}
