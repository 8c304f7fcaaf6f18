/*
 * Contract for answering an HTTP authentication challenge: isAuthenticationRequested inspects the
 * response, getChallenges turns its challenge headers into a map keyed by String, and selectScheme
 * takes a map of that same type to pick an AuthScheme.
 */
package app.net.http;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.auth.AuthScheme;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

@Deprecated
public interface AuthenticationStrategy {

    boolean isAuthenticationRequested(HttpResponse response, HttpContext context);

    Map<String, Header> getChallenges(HttpResponse response, HttpContext context)
            throws MalformedChallengeException;

    AuthScheme selectScheme(Map<String, Header> challenges, HttpResponse response, HttpContext context)
            throws AuthenticationException;

}
