package theme.drumdestroyer.slender.launcher.wallpaper.core;

import android.content.Context;

import com.network.http.client.AsyncClient;
import com.network.http.client.ResponseHandler;

public final class JsonRequests {

    /** The shared HTTP client. */
    public static AsyncClient client;

    static {
        // One client created at class load serves every request.
        client = new AsyncClient();
    }

    /**
     * Loads the JSON at the given url.
     *
     * @param context
     *            the context
     * @param url
     *            the url
     * @param iResponseHandler
     *            the response handler
     *
     */
    public static void loadJson(final Context context, final String url, final ResponseHandler iResponseHandler) {
        // Asynchronous; the result reaches iResponseHandler later, not on return.
        client.get(context, url, iResponseHandler);
    }
}
