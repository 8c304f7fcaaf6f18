/*
 * Interface for keeping Credentials per AuthScope, with set, get by scope, and clear.
 */
package app.net.http;

import org.apache.http.auth.Credentials;
import org.apache.http.auth.AuthScope;

@Deprecated
public interface CredentialsStore {

    void setCredentials(AuthScope authscope, Credentials credentials);

    Credentials getCredentials(AuthScope authscope);

    void clear();

}
