// Stand-in for the transport library's backend, under the app's shrunk names.
package com.google.android.datatransport.runtime.backends

import com.google.android.datatransport.runtime.EventInternal

fun interface TransportBackend {
    /** Returns the event decorated for this backend. */
    fun a(event: EventInternal?): EventInternal?
}
