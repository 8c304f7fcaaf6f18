/*
 * Turns an HttpResponse into a T; RequestExecutor's processor overloads return that value.
 */
package app.net.http;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.HttpResponse;

@Deprecated
public interface ResponseProcessor<T> {

    T processResponse(HttpResponse response) throws ClientProtocolException, IOException;

}
