package com.fenlerix.reverse.reverseinvoice;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Test support: runs stubs/webapi/server.py, the stand-in for the app's web API server, on a free
 * port that "webapi.base_url" names. Load it before WebApiController (its BASE_URL is read once).
 * State lives in system properties, so every Robolectric sandbox shares one server.
 */
public final class WebApiStub {
    static {
        if (System.getProperty("webapi.base_url") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("webapi.base_url", "http://127.0.0.1:" + s.getLocalPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Runtime.getRuntime().addShutdownHook(new Thread(WebApiStub::stop));
    }

    private WebApiStub() {
    }

    public static int port() {
        return URI.create(System.getProperty("webapi.base_url")).getPort();
    }

    /** (Re)starts the server from its data file, with a fresh keep dir; returns when it accepts. */
    public static synchronized void start() throws IOException, InterruptedException {
        stop();
        File keep = Files.createTempDirectory("webapi-keep").toFile();
        File script = new File(System.getProperty("basedir", "."), "stubs/webapi/server.py");
        Process p = new ProcessBuilder("python3", script.getPath(), "--port", String.valueOf(port()), "--keep", keep.getPath())
                .redirectErrorStream(true).redirectOutput(new File(keep, "server.log")).start();
        System.setProperty("webapi.pid", String.valueOf(p.pid()));
        System.setProperty("webapi.keep", keep.getPath());
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(50)) {
            try (Socket s = new Socket("127.0.0.1", port())) {
                return;
            } catch (IOException e) {
                if (!p.isAlive() || System.currentTimeMillis() > end) {
                    throw new IOException("web API stand-in did not start: " + read("server.log"), e);
                }
            }
        }
    }

    public static synchronized void stop() {
        String pid = System.getProperty("webapi.pid");
        if (pid != null) {
            ProcessHandle.of(Long.parseLong(pid)).ifPresent(h -> {
                h.destroy();
                h.onExit().join();
            });
            System.clearProperty("webapi.pid");
        }
    }

    /** The keep dir of the running server: kyc_requests.json, uploads/, outbox.json, ..., server.log. */
    public static File keep() {
        return new File(System.getProperty("webapi.keep"));
    }

    /** A kept file as text, e.g. read("outbox.json"). */
    public static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(keep(), name).toPath()), StandardCharsets.UTF_8);
    }
}
