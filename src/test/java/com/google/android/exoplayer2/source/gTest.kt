/*
 * Each test constructs g with a target, its arguments and usually an integer kind, calls run, and
 * checks where the arguments end up. They can land in listeners, a cache map, a view's position, a
 * scheduler's event store or HTTP callbacks. Every callback appends to the shared delivered list,
 * which JUnit creates afresh for each test, so its order follows the order of the runs.
 */
package com.google.android.exoplayer2.source

import android.view.View
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.*
import com.pagesuite.reader_sdk.component.`object`.content.*
import com.pagesuite.reader_sdk.component.`object`.content.template.TemplatePage
import com.pagesuite.reader_sdk.component.content.*
import com.pagesuite.reader_sdk.component.downloads2.cache.*
import com.pagesuite.reader_sdk.component.images.ImageOptions
import com.pagesuite.reader_sdk.component.images.PSImageManager
import com.pagesuite.reader_sdk.component.reader.overlays.overlayloader.OverlayLoaderPdf
import com.pagesuite.timessdk.ui.fragment.reader.content.*
import com.pdftron.pdf.Rect
import com.pushly.android.http.*
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class gTest {
    private val delivered = mutableListOf<Any?>()
    /**
     * Appends whatever content it is given, so one listener serves the page, image and template
     * cases.
     */
    private val contentListener = IContentManager.IContentListener { delivered.add(it) }

    @Test
    fun kind0HandsWindowIndexPeriodAndLoadDataToTheListener() {
        val periodId = MediaSource.MediaPeriodId()
        val loadData = MediaLoadData()
        val listener = object : MediaSourceEventListener {
            override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData?) {
                delivered.addAll(listOf(windowIndex, mediaPeriodId, mediaLoadData))
            }
        }

        // The dispatcher's a field holds the window index, so 3 here is the index the listener is
        // expected to receive.
        g(MediaSourceEventListener.EventDispatcher(3), listener, periodId, loadData, 0).run()

        assertEquals(listOf(3, periodId, loadData), delivered)
    }

    @Test
    fun kinds1To4ReachTheirManagers() {
        val pages = PageCollection()
        val cacheManager = PSCacheManager()
        val cachedObject = CachedObject()

        g(PSContentManager(), pages, ContentOptions(), contentListener, 1).run()
        g(PSContentManager(), ContentOptions(), "editions", IContentManager.IContentListListener { delivered.add(it) }, 2).run()
        g(cacheManager, "page-1", cachedObject, ICacheManager.CacheDaoListener { delivered.add(it) }, 3).run()
        g(PSImageManager(), ImageOptions(), "/images/1.jpg", contentListener, 4).run()

        // Each of the four kinds is expected to pass one argument on, in run order: the page
        // collection, the "editions" string, the cache key and the image path.
        assertEquals(listOf(pages, "editions", "page-1", "/images/1.jpg"), delivered)
        // Kind 3 must also store the object in the manager's cache map under the same key.
        assertSame(cachedObject, cacheManager.cache["page-1"])
    }

    @Test
    fun kind5PlacesTheOverlayOverTheRect() {
        val view = View(RuntimeEnvironment.getApplication())

        // The corners are given in reverse order on both axes. The expected view therefore sits at
        // the smaller coordinates, min(40, 10) = 10 and min(300, 100) = 100, with a size of |10 −
        // 40| = 30 by |100 − 300| = 200.
        g(OverlayLoaderPdf(), view, MediaObject(), Rect(40.0, 300.0, 10.0, 100.0), 5).run()

        assertEquals(listOf(10f, 100f, 30, 200), listOf(view.x, view.y, view.layoutParams.width, view.layoutParams.height))
    }

    @Test
    fun kind6StoresTheDecoratedEventOrReportsTheFailure() {
        val event = EventInternal()
        val decorated = EventInternal()
        val backendFailure = IllegalStateException("backend down")
        val backends = mapOf(
            "cct" to TransportBackend { if (it === event) decorated else null },
            "broken" to TransportBackend { throw backendFailure },
        )
        val scheduler = DefaultScheduler(BackendRegistry(backends), Guard())
        val cct = TransportContext("cct")

        // The three contexts cover the three outcomes: a backend that decorates the event, a name
        // the registry does not hold, and a backend that throws.
        for (context in listOf(cct, TransportContext("missing"), TransportContext("broken"))) {
            g(scheduler, context, TransportScheduleCallback { delivered.add(it) }, event, 6).run()
        }

        // Null is the success signal. The missing backend is reported as an
        // IllegalArgumentException naming it, and the backend's own exception is passed through
        // unchanged.
        assertNull(delivered[0])
        assertTrue((delivered[1] as IllegalArgumentException).message!!.contains("'missing'"))
        assertSame(backendFailure, delivered[2])
        // Only the successful run adds to the store, and it pairs the context with the decorated
        // event rather than the original.
        assertEquals(listOf(cct to decorated), scheduler.eventStore)
    }

    @Test
    fun kinds7To10ShowANewTemplatePageAndDeliverTheContent() {
        val fragments = listOf(TemplateDpsPageFragment(), TemplatePdfCoverFragment(), TemplatePdfPage(), TemplatePdfRearCoverFragment())
        fragments.forEachIndexed { index, fragment ->
            val kind = 7 + index
            val page = TemplatePage()
            val content = PageGroup(null)
            delivered.clear()

            // The groups are the same page twice, then one holding no template page, then an empty
            // one. After the first run shows the page, the shown page must stay the same for the
            // rest, while content is still delivered every time.
            for (group in listOf(PageGroup(page), PageGroup(page), PageGroup("not a template"), PageGroup(null))) {
                g(group, contentListener, content, fragment, kind).run()
                assertSame(page, fragment.shownPage)
            }
            // A null listener is expected to deliver nothing, which is why delivered holds four
            // copies of content rather than five.
            g(PageGroup(page), null, content, fragment, kind).run()

            assertEquals(List(4) { content }, delivered)
        }
    }

    /**
     * Builds a connection that answers only the etag header and does nothing on connect or
     * disconnect, so no request leaves the test; g is handed it inside a Ref.ObjectRef.
     */
    private fun connection(etag: String?) = Ref.ObjectRef<HttpsURLConnection>().apply {
        element = object : HttpsURLConnection(null) {
            override fun getHeaderField(name: String?) = if (name == "etag") etag else null
            override fun getCipherSuite() = ""
            override fun getLocalCertificates() = arrayOf<Certificate>()
            override fun getServerCertificates() = arrayOf<Certificate>()
            override fun disconnect() {}
            override fun usingProxy() = false
            override fun connect() {}
        }
    }

    @Test
    fun kind11HandsTheEtagHeaderToTheLambda() {
        val lambda = { it: String, body: String, etag: String? -> delivered.add(listOf(it, body, etag)) }

        // Without a kind argument, the lambda is expected to get the string, the body text held by
        // j and the connection's etag header, or null when that header is absent.
        g(lambda, "config", j("{}"), connection("v7")).run()
        g(lambda, "config", j("{}"), connection(null)).run()

        assertEquals(listOf(listOf("config", "{}", "v7"), listOf("config", "{}", null)), delivered)
    }

    @Test
    fun kind12AndUnknownKindsReachTheHttpClient() {
        val success = { url: String, body: String, etag: String? -> delivered.add(listOf(url, body, etag)) }
        val failure = { it: Exception -> delivered.add(it) }

        g(e(), o("https://localhost/config"), success, failure).run()
        // Both the call without a kind and kind 42 are expected to reach e.b. That method reports
        // the blank url " " as a failure and any other url as a success with an empty body and no
        // etag.
        g(e(), o(" "), success, failure, 42).run()

        assertEquals(listOf("https://localhost/config", "", null), delivered[0])
        assertTrue(delivered[1] is IllegalArgumentException)
    }
}
