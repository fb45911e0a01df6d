// Stand-in for the async HTTP client's response handler: gets the body on the main thread.
package com.network.http.client;

public abstract class ResponseHandler {
    /** The request came back with status 2xx and this body. */
    protected abstract void onResponse(String body);

    /** Network or HTTP failure. */
    public abstract void onFailure();
}
