/*
 * StringEntity subclass whose two constructors take name-value pairs, one also taking a charset;
 * each calls the StringEntity constructor with null and its body throws RuntimeException, so
 * construction never completes normally.
 */
package app.net.form;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;

@Deprecated
public class FormEntity extends StringEntity {

    public FormEntity(List<? extends NameValuePair> parameters, String charset) throws UnsupportedEncodingException {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public FormEntity(List<? extends NameValuePair> parameters) throws UnsupportedEncodingException {
        super(null);
        throw new RuntimeException("Stub!");
    }

}
