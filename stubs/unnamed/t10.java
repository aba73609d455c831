/*
 * Stand-in for PRDownloader's default http client: opens the connection with jp.f's timeouts
 * and user agent.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class t10 {
    public HttpURLConnection a(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(jp.f.a);
        connection.setConnectTimeout(jp.f.b);
        connection.setRequestProperty("User-Agent", jp.f.c);
        return connection;
    }
}
