/*
 * Turns an annotated RpcService interface into a dynamic proxy that sends each method call as an
 * http request and hands the decoded answer to the callback argument. newRpcService reads the
 * interface annotations once to build a client and a root url. call reads the method and parameter
 * annotations on every invocation to split arguments into query and body, pick GET or POST,
 * serialize the body and choose a deserializer. Answers flow back through an HttpRpc.Callback into
 * deliver, which picks the thread.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.FormSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpRpc;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.net.rpc.http.annotation.Get;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.serialization.Deserializer;
import com.didichuxing.foundation.serialization.StreamSerializer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Makes rpc clients: the plain http client ({@link #getRpcClient}) and implementations of annotated
 * {@link RpcService} interfaces ({@link #newRpcService}) that send each call over that client.
 */
public class RpcServiceFactory {
    /**
     * Shared base client: getRpcClient returns it as is, while newRpcService derives a separate
     * client from it for each service.
     */
    private static final HttpRpcClient HTTP = new HttpRpcClient();
    private static volatile Handler mainHandler;

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    /** The client for a scheme ("http"/"https"), or null for another scheme. */
    public HttpRpcClient getRpcClient(String scheme) {
        // The scheme match ignores case, so "HTTPS" also gets the shared client; a null scheme
        // gives null.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? HTTP : null;
    }

    public HttpRpcClient getRpcService(String scheme) {
        return getRpcClient(scheme);
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        // Each call builds a new client with this service's timeout and interceptors, so proxies
        // from separate calls don't share them.
        HttpRpcClient.Builder client = HTTP.newBuilder();
        Timeout timeout = service.getAnnotation(Timeout.class);
        if (timeout != null) {
            client.setTimeout(timeout.value());
        }
        Interception interception = service.getAnnotation(Interception.class);
        if (interception != null) {
            // One interceptor is made per listed class through its no-arg constructor and added in
            // list order. A class that can't be created throws IllegalArgumentException here.
            for (Class<? extends HttpRpcInterceptor> type : interception.value()) {
                client.addInterceptor(newInstance(type, null));
            }
        }
        HttpRpcClient rpcClient = client.build();
        Path servicePath = service.getAnnotation(Path.class);
        String root = join(baseUrl, servicePath == null ? "" : servicePath.value());
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            // toString, equals and hashCode run on this factory, not on the proxy.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // A parameterless method arrives with null args, which becomes an empty array so call
            // needs no null checks. The proxy returns null, so results reach the caller only
            // through the callback.
            call(rpcClient, root, method, args == null ? new Object[0] : args);
            return null;
        });
    }

    private void call(HttpRpcClient client, String root, Method method, Object[] args) throws IOException {
        Map<String, Object> query = new LinkedHashMap<>();
        Map<String, Object> body = new LinkedHashMap<>();
        RpcService.Callback<Object> callback = null;
        Type resultType = Object.class;
        ThreadType thread = ThreadType.MAIN;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            // Any callback argument becomes the target, the last one if there are several. A
            // parameter declared as Callback<User> makes User the result type, while a non-generic
            // type such as RpcCallback.Callback leaves Object.
            if (args[i] instanceof RpcService.Callback) {
                callback = cast(args[i]);
                Type type = method.getGenericParameterTypes()[i];
                if (type instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            // TargetThread on any parameter sets the thread for the whole call, and the last one
            // wins.
            for (Annotation a : annotations[i]) {
                if (a instanceof QueryParameter) {
                    put(query, ((QueryParameter) a).value(), args[i]);
                } else if (a instanceof BodyParameter) {
                    put(body, ((BodyParameter) a).value(), args[i]);
                } else if (a instanceof TargetThread) {
                    thread = ((TargetThread) a).value();
                }
            }
        }
        // Post forces POST and Get forces GET. With neither, POST is chosen only when a body
        // parameter was given, and a null body argument still counts because put stores the null
        // entry.
        boolean post = method.isAnnotationPresent(Post.class) || (!method.isAnnotationPresent(Get.class) && !body.isEmpty());
        Path path = method.getAnnotation(Path.class);
        HttpUrl.Builder url = HttpUrl.get(join(root, path == null ? "" : path.value())).newBuilder();
        // For GET, body entries are merged after the query ones, so on a shared name the body
        // value replaces the query value at the query's position. Null values are then left out of
        // the url.
        Map<String, Object> inQuery = new LinkedHashMap<>(query);
        if (!post) {
            inQuery.putAll(body);
        }
        for (Map.Entry<String, Object> e : inQuery.entrySet()) {
            if (e.getValue() != null) {
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        HttpRpcRequest.Builder request = new HttpRpcRequest.Builder().setUrl(url.build().toString());
        if (post) {
            Serialization serialization = method.getAnnotation(Serialization.class);
            StreamSerializer<Object> serializer = newInstance(
                    serialization == null ? FormSerializer.class : serialization.value(), null);
            // The serializer gets the whole body map, nulls included. An IOException here escapes
            // before anything is sent, reaching the api caller wrapped in
            // UndeclaredThrowableException unless the method declares IOException.
            byte[] bytes = serializer.serialize(body).readAllBytes();
            // The content type is sniffed from the first byte: '{' or '[' means JSON, and anything
            // else, including an empty body, is sent as form.
            boolean json = bytes.length > 0 && (bytes[0] == '{' || bytes[0] == '[');
            request.setMethod(HttpMethod.POST, HttpBody.create(json ? MimeType.JSON : MimeType.FORM, bytes));
        }
        Deserialization deserialization = method.getAnnotation(Deserialization.class);
        // GsonDeserializer is the default, built with the callback's result type when the class
        // has a public (Type) constructor.
        Deserializer<Object> deserializer = newInstance(
                deserialization == null ? GsonDeserializer.class : deserialization.value(), resultType);
        RpcService.Callback<Object> target = callback;
        ThreadType targetThread = thread;
        client.newRpc(request.build()).enqueue(new HttpRpc.Callback() {
            @Override
            public void onSuccess(HttpRpcResponse response) {
                Object value;
                try {
                    // A RuntimeException from decoding is wrapped in IOException, so every decode
                    // failure reaches the callback through onFailure.
                    value = deserializer.deserialize(response.getEntity().getContent());
                } catch (IOException | RuntimeException e) {
                    onFailure(response.getRequest(), e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                }
                deliver(targetThread, () -> target.onSuccess(value), target);
            }

            @Override
            public void onFailure(HttpRpcRequest failed, IOException e) {
                deliver(targetThread, () -> target.onFailure(e), target);
            }
        });
    }

    /**
     * WORKER runs the callback on whichever thread reports the response, and MAIN, the default,
     * posts it to the main looper. A null callback drops the result.
     */
    private static void deliver(ThreadType thread, Runnable runnable, Object callback) {
        if (callback == null) {
            return;
        }
        if (thread == ThreadType.WORKER) {
            runnable.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    private static void put(Map<String, Object> params, String name, Object value) {
        // An empty name with a Map value spreads its entries with stringified keys, so
        // @QueryParameter("") {a=1, b=2} gives a=1 and b=2. Any other case stores the value under
        // the name.
        if (name.isEmpty() && value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                params.put(String.valueOf(e.getKey()), e.getValue());
            }
        } else {
            params.put(name, value);
        }
    }

    /**
     * Joins with one slash between, so ("a/", "/b") and ("a", "b") both give "a/b". An empty path
     * returns the base untouched, and only one slash is trimmed from each side.
     */
    private static String join(String base, String path) {
        if (path.isEmpty()) {
            return base;
        }
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base)
                + (path.startsWith("/") ? path : "/" + path);
    }

    /** An instance through its (Type) constructor when it has one and a type is given, else the no-arg one. */
    private static <T> T newInstance(Class<?> type, Type argument) {
        // getConstructor finds only public constructors. When there is no (Type) one, the no-arg
        // constructor is used and the type is ignored, and any reflective failure becomes
        // IllegalArgumentException.
        try {
            if (argument != null) {
                try {
                    return cast(type.getConstructor(Type.class).newInstance(argument));
                } catch (NoSuchMethodException ignored) {
                    // no typed constructor: the no-arg one below
                }
            }
            return cast(type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}
