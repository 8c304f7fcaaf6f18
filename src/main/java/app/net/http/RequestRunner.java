/*
 * Executes one HttpRequest against a target host within a given HttpContext and returns the
 * HttpResponse, declaring HttpException and IOException.
 */
package app.net.http;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

@Deprecated
public interface RequestRunner {

    HttpResponse execute(
            HttpHost target,
            HttpRequest request,
            HttpContext context
    ) throws HttpException, IOException;

}
