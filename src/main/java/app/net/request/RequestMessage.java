package app.net.request;

import org.apache.http.HttpRequest;

/**
 * A request that carries its own target, as RequestExecutor takes it.
 */
@Deprecated
public interface RequestMessage extends HttpRequest {
}
