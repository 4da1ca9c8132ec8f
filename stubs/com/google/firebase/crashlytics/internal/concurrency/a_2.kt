// Stand-in for the app's shrunk kind-dispatching runnable; kind 4 is the transport scheduler's
// critical section.
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler

class a_2(val a: Int, val b: Any?, val c: Any?, val d: Any?) : Runnable {
    override fun run() {
        // Kind 4 stores the decorated event with its context in the scheduler's event store.
        if (a == 4) {
            (b as DefaultScheduler).eventStore.add(c as TransportContext to d as EventInternal?)
        }
    }
}
