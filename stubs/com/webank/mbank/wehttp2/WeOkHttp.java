// Stand-in for the WeBank HTTP client (vendor AAR, not served): it keeps the timeouts and log level it is configured with.
package com.webank.mbank.wehttp2;

public class WeOkHttp {
    private final Config config = new Config();

    public Config config() {
        return config;
    }

    public static class Config {
        private long connectTimeout;
        private long readTimeout;
        private long writeTimeout;
        private WeLog.Level level = WeLog.Level.NONE;

        public Config timeout(long connect, long read, long write) {
            connectTimeout = connect;
            readTimeout = read;
            writeTimeout = write;
            return this;
        }

        public Config log(WeLog.Level level) {
            this.level = level;
            return this;
        }
    }
}
