package app.net.http;

import java.io.IOException;

import org.apache.http.protocol.HttpContext;

@Deprecated
public interface RetryHandler {

    /**
     * 决定是否重复失败的 HTTP 请求的执行。
     *
     * @param exception 失败的最后一个异常
     * @param executionCount 执行结果的次数
     * @param context HTTP 上下文执行条件
     * @return {@code true} 如果请求应该重试，{@code false} 否则
     */
    boolean retryRequest(IOException exception, int executionCount, HttpContext context);

}
