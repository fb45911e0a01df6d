// Stand-in for Apache HttpClient's HttpPost (obfuscated name): the served one.
package a.a.a.c.b;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

public class h extends HttpPost {
    public h(String url) {
        super(url);
    }

    /** setEntity. */
    public void a(HttpEntity body) {
        setEntity(body);
    }
}
