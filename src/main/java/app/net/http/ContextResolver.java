/*
 * Derives one untyped value from an HTTP context, which callers must cast.
 */
package app.net.http;

import org.apache.http.protocol.HttpContext;

@Deprecated
public interface ContextResolver {

    Object resolve(HttpContext context);

}
