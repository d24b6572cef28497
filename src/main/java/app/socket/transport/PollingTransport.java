/*
 * Polling transport that builds the HTTP request for one poll. createRequest puts the full URL,
 * made from scheme, host, port, path and query parameters, and the agent into a MarkerStore. It
 * then copies method, URI, data and call factory into a new DateViewHolder request. The request's
 * requestHeaders and responseHeaders events are wired to PollingRequestListener kinds 1 and 0,
 * which route them back to this transport. The connection settings are fields inherited from
 * Transport.
 */
package app.socket.transport;

import app.http.CallFactory;
import app.race.ui.RaceScreens;
import app.socket.ids.CacheBuster;
import app.store.MarkerStore;
import text.StringBuilders;
import io.socket.engineio.client.n_2;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PollingTransport extends Transport {
    public static final Logger LOGGER = Logger.getLogger(PollingTransport.class.getName());
    /**
     * Read once at class load, so a later log-level change is not reflected.
     */
    public static final boolean fineLoggable = LOGGER.isLoggable(Level.FINE);

    public PollingTransport(n_2 options) {
        super(options);
    }

    public final DateViewHolder createRequest(MarkerStore markerStore) {
        // A null store is replaced by an empty one, so the caller may pass null, and method and
        // data then stay unset.
        if (markerStore == null) {
            markerStore = new MarkerStore();
        }
        Map map = this.queryParams;
        // When queryParams exists, the cache-buster put below writes into that same map,
        // overwriting the previous value under the same key on each call.
        if (map == null) {
            map = new HashMap();
        }
        String scheme = this.secure ? "https" : "http";
        if (this.addCacheBuster) {
            map.put(this.cacheBusterKey, CacheBuster.generate());
        }
        // The query string is built before the "?" is added, so an empty map adds no "?" at all.
        String strBuildQueryString = RaceScreens.buildQueryString(map);
        int i = this.port;
        String portSuffix = "";
        // Default ports are left out of the URL
        if (i > 0 && (("https".equals(scheme) && i != 443) || ("http".equals(scheme) && i != 80))) {
            // For example, https on port 8443 gives ":8443", while https on 443, http on 80, or a
            // port of 0 or less gives nothing.
            portSuffix = ":" + i;
        }
        if (strBuildQueryString.length() > 0) {
            strBuildQueryString = "?".concat(strBuildQueryString);
        }
        String host = this.host;
        boolean hasColon = host.contains(":");
        StringBuilder urlBuilder = StringBuilders.builderOf(scheme, "://");
        // IPv6 literals are wrapped in brackets
        if (hasColon) {
            // For example, host ::1 becomes [::1], so its colons are not read as a port separator.
            host = "[" + host + "]";
        }
        // The URL is scheme, "://", host, optional port, path, then the optional "?query", with no
        // separator added between path and query.
        markerStore.uri = urlBuilder.append(host).append(portSuffix).append(this.path).append(strBuildQueryString).toString();
        markerStore.agent = this.agent;
        DateViewHolder request = new DateViewHolder(5);
        String method = (String) markerStore.method;
        // Falls back to GET when the store carries no method.
        if (method == null) {
            method = "GET";
        }
        request.method = method;
        request.uri = (String) markerStore.uri;
        request.data = (String) markerStore.data;
        request.callFactory = (CallFactory) markerStore.agent;
        // Both listeners are attached after the fields are set and before the request is returned,
        // so the caller receives a fully wired request.
        request.on("requestHeaders", new PollingRequestListener(this, 1));
        request.on("responseHeaders", new PollingRequestListener(this, 0));
        return request;
    }
}
