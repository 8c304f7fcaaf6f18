/*
 * Store of SessionCookie objects; removeExpired takes a cut-off date and returns a boolean.
 */
package app.net.http;

import java.util.Date;
import java.util.List;

import app.net.cookie.SessionCookie;

@Deprecated
public interface CookieStore {

    void addCookie(SessionCookie cookie);

    List<SessionCookie> getCookies();

    boolean removeExpired(Date date);

    void clear();

}
