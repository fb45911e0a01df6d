// Stand-in for Apache HttpClient's HttpClient interface (obfuscated name).
package a.a.a.c;

import java.io.IOException;

public interface j {
    /** Sends the POST and returns the response. */
    Response a(a.a.a.c.b.h request) throws IOException;

    /** A response: its status and body. */
    final class Response {
        public final int status;
        private final String body;

        public Response(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /** The response body. */
        public String a() {
            return body;
        }
    }
}
