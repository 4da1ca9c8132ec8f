// Stand-ins for the transport library's event and context, under the app's shrunk names.
package com.google.android.datatransport.runtime

class EventInternal

class TransportContext(private val backendName: String) {
    fun b(): String = backendName
}
