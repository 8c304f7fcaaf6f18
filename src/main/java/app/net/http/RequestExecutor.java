/*
 * Client-side executor with eight execute overloads: a request is given either as a RequestMessage
 * or as a target HttpHost plus HttpRequest, each with or without an HttpContext. Four overloads
 * return the raw HttpResponse; the other four hand the response to a ResponseProcessor and return
 * its result of type T. getConnectionManager and getParams expose the connection manager and
 * parameters behind the executor.
 */
package app.net.http;

import java.io.IOException;

import app.net.request.RequestMessage;

import org.apache.http.HttpHost;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

@Deprecated
public interface RequestExecutor {

    /**
     * The wildcard ? extends T lets a processor producing a subtype of T be passed where the
     * caller expects T.
     */
    public <T> T execute(
            RequestMessage message,
            ResponseProcessor<? extends T> responseProcessor
    ) throws IOException, ClientProtocolException;

    public <T> T execute(
            RequestMessage message,
            ResponseProcessor<? extends T> responseProcessor,
            HttpContext context
    ) throws IOException, ClientProtocolException;

    public <T> T execute(
            HttpHost target,
            HttpRequest request, ResponseProcessor<? extends T> responseProcessor
    ) throws IOException, ClientProtocolException;

    public <T> T execute(
            HttpHost target,
            HttpRequest request, ResponseProcessor<? extends T> responseProcessor,
            HttpContext context
    ) throws IOException, ClientProtocolException;

    public HttpResponse execute(RequestMessage message) throws IOException, ClientProtocolException;

    public HttpResponse execute(RequestMessage message, HttpContext context) throws IOException, ClientProtocolException;

    public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException, ClientProtocolException;

    public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException, ClientProtocolException;

    public ClientConnectionManager getConnectionManager();

    public HttpParams getParams();

}
