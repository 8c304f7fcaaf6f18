package app.net.http;

import java.net.URI;

import org.apache.http.ProtocolException;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

/**
 * isRedirectRequested decides; getLocationURI resolves the target and may throw ProtocolException.
 */
@Deprecated
public interface RedirectStrategy {

    /**
     * 判断给定的响应是否要求重定向。
     *
     * @param response 目标主机执行 HTTP 请求的结果
     * @param context HTTP 上下文
     * @return 是否要求重定向
     */
    boolean isRedirectRequested(HttpResponse response, HttpContext context);

    URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException;
}
