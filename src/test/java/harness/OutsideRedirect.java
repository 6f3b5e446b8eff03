package harness;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Sends every outside http/https address the app names to the local site stand-in instead of the
 * network: the URL is opened as plain http through an HTTP proxy at 127.0.0.1, port from the
 * system property site.port (9, where nothing listens, when unset). Loopback addresses go direct.
 * Installed once per JVM, outside Robolectric's sandbox, as a surefire listener.
 */
public class OutsideRedirect extends RunListener {

    private static boolean installed;

    @Override
    public void testRunStarted(Description description) throws Exception {
        install();
    }

    public static synchronized void install() throws Exception {
        if (installed) {
            return;
        }
        final URLStreamHandler http = (URLStreamHandler)
                Class.forName("sun.net.www.protocol.http.Handler").getDeclaredConstructor().newInstance();
        URL.setURLStreamHandlerFactory(protocol -> {
            if (!protocol.equals("http") && !protocol.equals("https")) {
                return null;
            }
            return new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return openConnection(u, null);
                }

                @Override
                protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                    String host = u.getHost();
                    URL plain = new URL(null, "http://" + u.getAuthority() + u.getFile(), http);
                    if (host.equals("localhost") || host.startsWith("127.")) {
                        return plain.openConnection(Proxy.NO_PROXY);
                    }
                    int port = Integer.getInteger("site.port", 9);
                    return plain.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
                }
            };
        });
        installed = true;
    }
}
