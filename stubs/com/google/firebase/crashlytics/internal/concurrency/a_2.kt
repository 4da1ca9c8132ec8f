// Stand-in for the app's shrunk kind-dispatching runnable; kind 4 is the transport scheduler's
// critical section.
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler

class a_2(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {
    override fun run() {
        // Kind 4 stores the decorated event with its context in the scheduler's event store.
        if (kind == 4) {
            (first as DefaultScheduler).eventStore.add(second as TransportContext to third as EventInternal?)
        }
    }
}
