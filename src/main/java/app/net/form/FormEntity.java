package app.net.form;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

@Deprecated
public class FormEntity extends StringEntity {

    /**
     * UnsupportedEncodingException signals that the charset name is not supported.
     */
    public FormEntity(List<? extends NameValuePair> parameters, String charset) throws UnsupportedEncodingException {
        // The body is the url-encoded form "name=value&..." in charset, sent as
        // application/x-www-form-urlencoded; a null charset means ISO-8859-1.
        super(URLEncodedUtils.format(parameters, charset != null ? charset : HTTP.DEFAULT_CONTENT_CHARSET), charset);
        setContentType(URLEncodedUtils.CONTENT_TYPE + HTTP.CHARSET_PARAM
                + (charset != null ? charset : HTTP.DEFAULT_CONTENT_CHARSET));
    }

    public FormEntity(List<? extends NameValuePair> parameters) throws UnsupportedEncodingException {
        this(parameters, HTTP.DEFAULT_CONTENT_CHARSET);
    }

}
