// Stand-in for the transport library's schedule callback, under the app's shrunk names.
package com.google.android.datatransport

fun interface TransportScheduleCallback {
    /** Called with null once the event is scheduled, else with the failure. */
    fun u(exception: Exception?)
}
