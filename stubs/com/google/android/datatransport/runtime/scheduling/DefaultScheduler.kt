// Stand-in for the transport library's scheduler, under the app's shrunk names: the event store is
// a list of the scheduled events with their contexts.
package com.google.android.datatransport.runtime.scheduling

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import java.util.logging.Logger

class DefaultScheduler(val c: BackendRegistry, val e: Guard) {
    val eventStore: MutableList<Pair<TransportContext, EventInternal?>> = mutableListOf()

    companion object {
        val f: Logger = Logger.getLogger(DefaultScheduler::class.java.name)
    }
}

class BackendRegistry(private val backends: Map<String, TransportBackend>) {
    fun a(name: String): TransportBackend? = backends[name]
}

/** Runs critical sections one at a time. */
class Guard {
    fun b(work: Runnable) = synchronized(this) { work.run() }
}
