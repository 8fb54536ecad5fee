/*
 * Performs a blocking HTTP POST when called, so it belongs off the main thread. It writes the JSON
 * body, checks the status and reads the whole response as UTF-8 text. It then returns the parser's
 * result, and the connection is closed in every case.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.function.Function;

import platform.RequestExecutor;

/**
 * A POST of a JSON body to a url, run by its executor's schedulers: the answer's body goes
 * through the parser; an answer other than 2xx fails.
 */
public final class PostRequest implements Callable {
    public final RequestExecutor executor;
    public final String json;
    public final Function parser;
    public final String url;

    public PostRequest(RequestExecutor executor, String json, Function parser, String url) {
        this.executor = executor;
        this.json = json;
        this.parser = parser;
        this.url = url;
    }

    @Override
    public Object call() throws Exception {
        // openConnection does not connect yet. The method and the output flag must be set before
        // the output stream is requested.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // try-with-resources closes the stream, so the whole body is sent before the status is
            // read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Integer division keeps only the status class. 204 gives 2 and passes; 301 gives 3
            // and 404 gives 4, and both fail, so an error body is never parsed.
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code + " from " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads until the stream ends, copying only the n bytes read each time.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return parser.apply(body.toString("UTF-8"));
        } finally {
            // Runs after success and after any exception, including one thrown by the parser.
            connection.disconnect();
        }
    }
}
