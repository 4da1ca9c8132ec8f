/*
 * Bundles an integer kind code and up to four untyped arguments into one Runnable, so a single
 * class can carry many different deferred calls to whatever executor runs it. Each constructor
 * fixes the kind and fills the slots. run() then switches on the kind, casts each slot back to the
 * type that branch expects and makes the call. Slot types are not checked at construction, so a
 * slot that does not fit its kind fails only when run() executes, as a ClassCastException or a
 * NullPointerException. Instances share no state, and every field is set once in a constructor.
 */
package com.google.android.exoplayer2.source

import android.view.View
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.pagesuite.reader_sdk.component.content.ContentOptions
import com.pagesuite.reader_sdk.component.content.IContentManager
import com.pagesuite.reader_sdk.component.content.PSContentManager
import com.pagesuite.reader_sdk.component.downloads2.cache.CachedObject
import com.pagesuite.reader_sdk.component.downloads2.cache.ICacheManager
import com.pagesuite.reader_sdk.component.downloads2.cache.PSCacheManager
import com.pagesuite.reader_sdk.component.images.ImageOptions
import com.pagesuite.reader_sdk.component.images.PSImageManager
import com.pagesuite.reader_sdk.component.`object`.content.MediaObject
import com.pagesuite.reader_sdk.component.`object`.content.PageCollection
import com.pagesuite.reader_sdk.component.`object`.content.PageGroup
import com.pagesuite.reader_sdk.component.`object`.content.template.TemplatePage
import com.pagesuite.reader_sdk.component.reader.overlays.overlayloader.OverlayLoaderPdf
import com.pagesuite.timessdk.ui.fragment.reader.content.TemplateDpsPageFragment
import com.pagesuite.timessdk.ui.fragment.reader.content.TemplatePdfCoverFragment
import com.pagesuite.timessdk.ui.fragment.reader.content.TemplatePdfPage
import com.pagesuite.timessdk.ui.fragment.reader.content.TemplatePdfRearCoverFragment
import com.pdftron.pdf.Rect
import com.pushly.android.http.e
import com.pushly.android.http.j
import com.pushly.android.http.o
import java.util.logging.Logger
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

class g : Runnable {

    /**
     * Selects the branch in run(). The fixed-kind constructors set 12 and 11, while the general
     * constructor takes any value from its caller.
     */
    val kind: Int
    /**
     * The four slots are typed Any? so one class can hold arguments of any shape; what each slot
     * means depends entirely on kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(e: e, it: o, success: Function3<*, *, *, *>, failure: Function1<*, *>) : super() {
        // 12 lies outside 0 to 11, so run() sends this instance to the else branch, which reads
        // the slots in exactly this order.
        this.kind = 12
        this.first = e
        this.second = it
        this.third = success
        this.fourth = failure
    }

    /**
     * Any code outside 0 to 11 also reaches the else branch, which casts first and second to e and
     * o.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : super() {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(lambda: Function3<*, *, *, *>, it: String, result: j, response: Ref.ObjectRef<*>) : super() {
        // Kind 11 makes run() read a response header from the connection in response and pass it
        // on to lambda.
        this.kind = 11
        this.first = lambda
        this.second = it
        this.third = result
        this.fourth = response
    }

    override fun run() {

        // Casts written as T? accept a null slot, but non-nullable casts throw on null before the
        // branch makes any call.
        when (kind) {
            0 -> {
                // first and second must be non-null here; only the period id and load data may be
                // null.
                val eventDispatcher = first as MediaSourceEventListener.EventDispatcher
                val listener = second as MediaSourceEventListener
                val mediaPeriodId = third as MediaSource.MediaPeriodId?
                val mediaLoadData = fourth as MediaLoadData?
                listener.onUpstreamDiscarded(eventDispatcher.a, mediaPeriodId, mediaLoadData)
            }

            // In branches 1 to 5 the receiver object sits in first and is passed as the first
            // argument to a static method on its own class, with the other three slots forwarded
            // unchanged.
            1 -> {
                PSContentManager.w(
                    first as PSContentManager?,
                    second as PageCollection?,
                    third as ContentOptions?,
                    fourth as IContentManager.IContentListener?,
                )
            }

            2 -> {
                PSContentManager.u(
                    first as PSContentManager?,
                    second as ContentOptions?,
                    third as String?,
                    fourth as IContentManager.IContentListListener?,
                )
            }

            3 -> {
                PSCacheManager.h(
                    first as PSCacheManager?,
                    second as String?,
                    third as CachedObject?,
                    fourth as ICacheManager.CacheDaoListener?,
                )
            }

            4 -> {
                PSImageManager.i(
                    first as PSImageManager?,
                    second as ImageOptions?,
                    third as String?,
                    fourth as IContentManager.IContentListener?,
                )
            }

            5 -> {
                OverlayLoaderPdf.b(first as OverlayLoaderPdf?, second as View?, third as MediaObject?, fourth as Rect?)
            }

            6 -> {
                val defaultScheduler = first as DefaultScheduler
                val transportContext = second as TransportContext
                val callback = third as TransportScheduleCallback
                val eventInternal = fourth as EventInternal?
                val logger: Logger = DefaultScheduler.f

                // The lookup, the decoration and the hand-off all run inside this try, so a
                // failure in any of them ends up in the callback rather than escaping run().
                try {
                    val transportBackend: TransportBackend? = defaultScheduler.c.a(transportContext.b())
                    // An unregistered backend name is logged and reported to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (null == transportBackend) {
                        val message = "Transport backend '" + transportContext.b() + "' is not registered"
                        logger.warning(message)
                        callback.u(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = transportBackend.a(eventInternal)
                        defaultScheduler.e.b(
                            com.google.firebase.crashlytics.internal.concurrency.a_2(
                                4,
                                defaultScheduler,
                                transportContext,
                                decoratedEvent,
                            ),
                        )
                        // Success is signalled as soon as the call above returns without throwing.
                        callback.u(null)
                    }
                } catch (e: Exception) {
                    // When an exception reaches here, the success call above has been skipped
                    // because it comes after every step that can throw.
                    logger.warning("Error scheduling event " + e.message)
                    callback.u(e)
                }
            }

            // Branches 7 to 10 follow one pattern for four fragment types. If the page of
            // pageGroup is a TemplatePage and the fragment's check accepts it, the fragment's
            // follow-up method runs, and content is then delivered whether or not the check
            // passed.
            7 -> {
                val pageGroup = first as PageGroup?
                val contentListener = second as IContentManager.IContentListener?
                val contentGroup = third as PageGroup?
                val templateDpsPageFragment = fourth as TemplateDpsPageFragment

                // A null group, a null page or a page of any other type goes straight to delivery.
                pageGroup?.getPage()?.let {page ->
                    if(page is TemplatePage){
                        if(templateDpsPageFragment.K(page)){
                            templateDpsPageFragment.L()
                        }
                    }
                }

                // The delivered group comes from third, not from the pageGroup that was checked,
                // and a null listener is skipped.
                contentListener?.deliverContent(contentGroup)
            }
            8 -> {
                val pageGroup = first as PageGroup?
                val contentListener = second as IContentManager.IContentListener?
                val contentGroup = third as PageGroup?
                val templatePdfCoverFragment = fourth as TemplatePdfCoverFragment

                pageGroup?.getPage()?.let {page ->
                    if(page is TemplatePage){
                        if(templatePdfCoverFragment.K(page)){
                            templatePdfCoverFragment.L()
                        }
                    }
                }

                contentListener?.deliverContent(contentGroup)
            }
            9 -> {
                val pageGroup = first as PageGroup?
                val contentListener = second as IContentManager.IContentListener?
                val contentGroup = third as PageGroup?
                val templatePdfPage = fourth as TemplatePdfPage

                pageGroup?.getPage()?.let {page ->
                    if(page is TemplatePage){
                        if(templatePdfPage.J(page)){
                            templatePdfPage.K()
                        }
                    }
                }

                contentListener?.deliverContent(contentGroup)
            }
            10 -> {
                val pageGroup = first as PageGroup?
                val contentListener = second as IContentManager.IContentListener?
                val contentGroup = third as PageGroup?
                val templatePdfRearCoverFragment = fourth as TemplatePdfRearCoverFragment

                pageGroup?.getPage()?.let {page ->
                    if(page is TemplatePage){
                        if(templatePdfRearCoverFragment.J(page)){
                            templatePdfRearCoverFragment.K()
                        }
                    }
                }

                contentListener?.deliverContent(contentGroup)
            }

            11 -> {
                // Only the Function3 shape is checked at runtime, because the parameter types are
                // erased.
                val lambda = first as (String, String, String?) -> Unit
                val it = second as String
                val result = third as j
                val response = fourth as Ref.ObjectRef<*>

                // response.element must be an HttpsURLConnection, and getHeaderField returns null
                // when no etag header exists, so the third argument can be null.
                val currentEtag: String? = (response.element as HttpsURLConnection).getHeaderField("etag")
                // The arguments are passed in the order it, result.b, then the etag.
                lambda(it, result.b, currentEtag)
            }

            else -> {
                // Kind 12 and any unknown code land here, so an unexpected kind fails on these
                // casts unless first and second happen to be e and o.
                val e = first as e
                val it = second as o
                val success = third as (String, String, String?) -> Unit
                val failure = fourth as (Exception) -> Unit

                e.b(it, success, failure)
            }
        }
    }
}
