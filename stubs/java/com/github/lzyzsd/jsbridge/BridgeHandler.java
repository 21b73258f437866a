/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a named Java handler the page can call; it answers through the function. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
