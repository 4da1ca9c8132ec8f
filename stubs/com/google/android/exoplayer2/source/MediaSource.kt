// Stand-ins for the media player library's source events, under the app's shrunk names.
package com.google.android.exoplayer2.source

interface MediaSource {
    class MediaPeriodId
}

class MediaLoadData

interface MediaSourceEventListener {
    fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData?)

    /** Dispatches a window's events; a is the window index. */
    class EventDispatcher(val a: Int)
}
