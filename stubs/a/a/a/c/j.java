// Stand-in for Apache HttpClient's HttpClient interface (obfuscated name): execute, and the response body.
package a.a.a.c;

import java.io.IOException;

public interface j {
    /** Sends the POST and returns the response. */
    Response a(a.a.a.c.b.h request) throws IOException;

    /** A response: its body. */
    final class Response {
        private final String body;

        public Response(String body) {
            this.body = body;
        }

        /** The response body. */
        public String a() {
            return body;
        }
    }
}
