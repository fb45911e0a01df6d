// Stand-in for Apache HttpClient's BasicNameValuePair (obfuscated name): the served one.
package a.a.a.i;

import org.apache.http.message.BasicNameValuePair;

public class l extends BasicNameValuePair {
    public l(String name, String value) {
        super(name, value);
    }
}
