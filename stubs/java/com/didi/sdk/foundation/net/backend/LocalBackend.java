/* Stand-in for the app's backend servers: one local mockwebserver on 127.0.0.1 that answers every path the app
   requests (with what a test or run set for that path, else a plain success envelope; a byte[] answer, such as a
   protobuf message, goes out as it is), and that the net layer's host override points at. */
package com.didi.sdk.foundation.net.backend;

import com.didi.sdk.foundation.net.NetManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class LocalBackend {
    /** What an api answers when nothing was set for it: the success envelope BaseNetResponse reads. */
    public static final String SUCCESS = "{\"errno\":0,\"errmsg\":\"success\"}";

    private static LocalBackend running;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Function<RecordedRequest, ?>> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    private LocalBackend() {
    }

    /** Starts the server (once) and maps every host of the net layer to it. */
    public static synchronized LocalBackend start() {
        if (running == null) {
            LocalBackend backend = new LocalBackend();
            backend.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    backend.requests.add(request);
                    Object answer = backend.answerFor(request);
                    if (answer instanceof byte[]) {
                        return new MockResponse().setHeader("Content-Type", "application/x-protobuf")
                                .setBody(new okio.Buffer().write((byte[]) answer));
                    }
                    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody((String) answer);
                }
            });
            try {
                backend.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException("local backend did not start", e);
            }
            running = backend;
        }
        NetManager.setHostOverride(running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The api whose path ends with {@code api} (e.g. "dGeoReverse/index") answers {@code json} from now on. */
    public LocalBackend answer(String api, String json) {
        return answer(api, request -> json);
    }

    /** The api answers these bytes (e.g. a protobuf message) from now on. */
    public LocalBackend answer(String api, byte[] body) {
        return answer(api, request -> body);
    }

    /** The api answers what {@code reply} builds from the request: a String (JSON) or a byte[]. */
    public LocalBackend answer(String api, Function<RecordedRequest, ?> reply) {
        answers.put(strip(api), reply);
        return this;
    }

    /** Forgets the set answers and the recorded requests. */
    public void reset() {
        answers.clear();
        requests.clear();
    }

    /** The requests received so far, oldest first. */
    public List<RecordedRequest> requests() {
        return requests;
    }

    /** The last request whose path ends with the api, or null. */
    public RecordedRequest lastRequest(String api) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (pathOf(requests.get(i)).endsWith(strip(api))) {
                return requests.get(i);
            }
        }
        return null;
    }

    private Object answerFor(RecordedRequest request) {
        String path = pathOf(request);
        Function<RecordedRequest, ?> best = null;
        int bestLength = -1;
        for (Map.Entry<String, Function<RecordedRequest, ?>> e : answers.entrySet()) {
            if (path.endsWith(e.getKey()) && e.getKey().length() > bestLength) {
                best = e.getValue();
                bestLength = e.getKey().length();
            }
        }
        return best != null ? best.apply(request) : SUCCESS;
    }

    private static String pathOf(RecordedRequest request) {
        String path = request.getRequestUrl() != null ? request.getRequestUrl().encodedPath() : "/";
        return strip(path);
    }

    private static String strip(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
