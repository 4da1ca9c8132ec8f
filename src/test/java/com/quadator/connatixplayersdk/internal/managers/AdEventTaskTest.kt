/*
 * Checks AdEventTask in its two argument orders. Given an id and then an event, it builds an ad
 * layer and a controller; given an event and then an id, it routes the event to the existing
 * controller with that id. The player inflates a layout holding connatixRelativeLayout, where
 * layers go, and keeps controllers in imaPlayerControllers, which both tests read.
 */
package com.quadator.connatixplayersdk.internal.managers

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import com.petalumaarguscourier.android.prod.R
import com.quadator.connatixplayersdk.external.ConnatixPlayer
import com.quadator.connatixplayersdk.internal.imasdk.models.IMAPlayerAdEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class AdEventTaskTest {
    private val player = ConnatixPlayer(ContextWrapper(RuntimeEnvironment.getApplication()))
    private val adLayer = player.findViewById<RelativeLayout>(R.id.connatixRelativeLayout)
    private val loaded = IMAPlayerAdEvent("LOADED")

    @Test
    fun buildingTaskAddsHiddenLayerAndRegistersController() {
        AdEventTask(player, "ad-1", loaded).run()

        val layer = adLayer.getChildAt(0) as RelativeLayout
        // Expects exactly one layer, invisible and filling the ad layer in both directions.
        assertEquals(listOf(1, View.INVISIBLE, MATCH_PARENT, MATCH_PARENT),
            listOf(adLayer.childCount, layer.visibility, layer.layoutParams.width, layer.layoutParams.height))
        val controller = player.imaPlayerControllers.single()
        // The controller's container must be the layer's first child and must point back to the
        // controller through its weak delegate.
        assertSame(layer.getChildAt(0), controller.container)
        assertSame(controller, controller.container.delegate?.get())
        assertSame(player, controller.playerReference?.get())
        // The player was built on a ContextWrapper, yet the controller is expected to hold the
        // application itself.
        assertSame(RuntimeEnvironment.getApplication(), controller.context)
        assertEquals(listOf("ad-1", 2f, listOf(loaded)), listOf(controller.id, controller.density, controller.events))
    }

    @Test
    fun routingTaskReachesTheControllerWithItsIdOnly() {
        val started = IMAPlayerAdEvent("STARTED")
        AdEventTask(player, "ad-1", loaded).run()

        AdEventTask(player, started, "ad-1").run()
        // No controller has id "ad-2", so this event is dropped and no layer or controller is
        // added.
        AdEventTask(player, IMAPlayerAdEvent("SKIPPED"), "ad-2").run()

        assertEquals(1, adLayer.childCount)
        // Only the "ad-1" events arrive, in order, at the single controller made by the first
        // task.
        assertEquals(listOf(loaded, started), player.imaPlayerControllers.single().events)
    }
}
