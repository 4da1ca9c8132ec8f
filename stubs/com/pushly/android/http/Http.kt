// Stand-ins for the push library's HTTP request, result and client, under the app's shrunk names.
// The push service is not reachable here, so the client sends nothing.
package com.pushly.android.http

class o(val url: String)

class j(val b: String)

class e {
    /** A blank url fails; any other gives success with the url, an empty body and no etag. */
    fun b(request: o, success: (String, String, String?) -> Unit, failure: (Exception) -> Unit) {
        if (request.url.isBlank()) {
            failure(IllegalArgumentException("Request url is blank"))
        } else {
            success(request.url, "", null)
        }
    }
}
