// Stand-in for the outside sites (job sites, store page, posts API, image files), which nothing here
// may reach: a small local HTTP server, reached as an HTTP proxy, that answers http://HOST/PATH?QUERY
// from ROOT/HOST/PATH?QUERY (HOST from the absolute URI, else the Host header); a folder (a path
// ending in / or empty) serves its index.html. Plain sockets, one request per connection: the JDK's
// HttpServer cannot route an absolute URI with an empty path (http://host).
package site;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SiteServer {
    private final ServerSocket socket;
    private final File root;

    private SiteServer(ServerSocket socket, File root) {
        this.socket = socket;
        this.root = root;
    }

    /** Serves the files under root on an ephemeral loopback port. */
    public static SiteServer start(File root) throws IOException {
        SiteServer site = new SiteServer(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()), root);
        daemon(site::accept);
        return site;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "SiteServer");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket client = socket.accept();
                daemon(() -> serve(client));
            }
        } catch (IOException closed) {
            // stop() closed the socket.
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            URI uri = new URI(in.readLine().split(" ")[1]);
            String host = uri.getHost();
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (host == null && line.regionMatches(true, 0, "Host:", 0, 5)) {
                    host = line.substring(5).trim().split(":")[0];
                }
            }
            String path = uri.getPath();
            File file = new File(new File(root, host), uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery());
            if (file.isDirectory()) {
                file = new File(file, "index.html");
            }
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            String head = (file.isFile() ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: " + contentType(path)
                    + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
            OutputStream out = c.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
        } catch (IOException | URISyntaxException e) {
            // The client went away or sent a line that is no request: nothing to answer.
        }
    }

    /** By the path's extension; a path without one (a page or an API answer) is HTML. */
    private static String contentType(String path) {
        if (path.endsWith(".json")) {
            return "application/json";
        }
        if (path.endsWith(".png")) {
            return "image/png";
        }
        return "text/html; charset=utf-8";
    }
}
