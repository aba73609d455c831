/*
 * Stand-in for PRDownloader's configuration: a read and b connect timeout (ms), c user agent,
 * d the http client, e the store of download state.
 */
package unnamed;

public class jp {
    public static final jp f = new jp();

    public int a = 20000;
    public int b = 20000;
    public String c = "PRDownloader";
    public t10 d = new t10();
    public vb0 e = new vb0();
}
