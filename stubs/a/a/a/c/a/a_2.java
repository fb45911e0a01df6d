// Stand-in for Apache HttpClient's UrlEncodedFormEntity (obfuscated name): the pairs as a URL-encoded form body.
package a.a.a.c.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class a_2 {
    public final String body;

    public a_2(List pairs) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Object o : pairs) {
            a.a.a.i.l pair = (a.a.a.i.l) o;
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(pair.name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.value == null ? "" : pair.value, "UTF-8"));
        }
        body = sb.toString();
    }
}
