/*
 * Holds the canonical spellings of the HTTP header names used in request signing, and maps any
 * case variant of those names back to that spelling.
 */
package tsou.uxuan.user.sign.constant;

public class HttpHeader {
    // header constant
    public static final String HTTP_HEADER_ACCEPT = "Accept";
    public static final String HTTP_HEADER_CONTENT_MD5 = "Content-MD5";
    public static final String HTTP_HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HTTP_HEADER_USER_AGENT = "User-Agent";
    public static final String HTTP_HEADER_DATE = "Date";
    public static final String HTTP_HEADER_X_CA_KEY = "X-Ca-Key";
    public static final String HTTP_HEADER_X_CA_NONCE = "X-Ca-Nonce";
    public static final String HTTP_HEADER_X_CA_STAGE = "X-Ca-Stage";
    public static final String HTTP_HEADER_X_CA_TIMESTAMP = "X-Ca-Timestamp";
    public static final String HTTP_HEADER_X_CA_VERSION = "X-Ca-Version";
    
    /**
     * Compares the key case-insensitively against each constant in turn, so "x-ca-key" returns
     * "X-Ca-Key" and "content-type" returns "Content-Type". A name that matches none comes back
     * unchanged, and a null key throws NullPointerException.
     */
    public static String replace(String key) {
    	if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_ACCEPT)) {
    		return HTTP_HEADER_ACCEPT;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_CONTENT_MD5)) {
    		return HTTP_HEADER_CONTENT_MD5;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_CONTENT_TYPE)) {
    		return HTTP_HEADER_CONTENT_TYPE;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_USER_AGENT)) {
    		return HTTP_HEADER_USER_AGENT;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_DATE)) {
    		return HTTP_HEADER_DATE;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_X_CA_KEY)) {
    		return HTTP_HEADER_X_CA_KEY;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_X_CA_NONCE)) {
    		return HTTP_HEADER_X_CA_NONCE;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_X_CA_STAGE)) {
    		return HTTP_HEADER_X_CA_STAGE;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_X_CA_TIMESTAMP)) {
    		return HTTP_HEADER_X_CA_TIMESTAMP;
    	}
    	else if (key.equalsIgnoreCase(HttpHeader.HTTP_HEADER_X_CA_VERSION)) {
    		return HTTP_HEADER_X_CA_VERSION;
    	}
        // Unknown headers pass through with their original casing, so callers can run every header
        // name through this method.
        return key;
    }
}
