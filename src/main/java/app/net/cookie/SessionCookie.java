package app.net.cookie;

/**
 * A cookie kept by a CookieStore.
 */
@Deprecated
public interface SessionCookie {
}
