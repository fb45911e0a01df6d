// Stand-in for Apache HttpClient's HttpPost (obfuscated name): a URL and a form body.
package a.a.a.c.b;

import a.a.a.c.a.a_2;

public class h {
    public final String url;
    public a_2 entity;

    public h(String url) {
        this.url = url;
    }

    public void a(a_2 body) {
        entity = body;
    }
}
