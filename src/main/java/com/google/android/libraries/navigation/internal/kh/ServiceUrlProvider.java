/*
 * Produces service URLs. getDefaultUrl always parses the fixed default address, while getGrpcUrl
 * chooses between a settings address, an alternate endpoint and the default before parsing. Both
 * methods parse with java.net.URL and hand a non-https scheme to Diagnostics.report without
 * rejecting it themselves. Both turn a malformed address into an IllegalArgumentException whose
 * cause is the MalformedURLException.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.cg.ServiceConstants;
import com.google.android.libraries.navigation.internal.jr.UrlProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

import java.net.MalformedURLException;
import java.net.URL;

public final class ServiceUrlProvider implements UrlProvider {

    private final ClientFactory config;
    /**
     * Stored as the supplier, not a value, so each getGrpcUrl call invokes settings.a() again.
     */
    private final a_2<NavigationContext> settings;

    public ServiceUrlProvider(ClientFactory config, a_2<NavigationContext> settings) {
        this.config = config;
        this.settings = settings;
    }

    public final URL getDefaultUrl() {
        URL resultUrl;

        String address = ServiceConstants.DEFAULT_ADDRESS;
        try {
            resultUrl = new URL(address);
            // getProtocol returns the scheme lower-cased, so an upper-case HTTPS also passes; this
            // method does not itself reject other schemes.
            if (!"https".equals(resultUrl.getProtocol())) {
                Diagnostics.report("https is required for service address: %s", address);
            }
            return resultUrl;
        } catch (MalformedURLException ex) {
            Diagnostics.report("Invalid service address: %s", address);
            throw new IllegalArgumentException(ex);
        }
    }

    @Override
    public final URL getGrpcUrl() {
        URL url;
        boolean placesBitFirst;

        String address = ServiceConstants.DEFAULT_ADDRESS;

        // An address set in the settings wins over the alternate endpoint.
        placesBitFirst = (settings.a().getPlaces().bitField & 128) != 0;
        if (placesBitFirst) {
            address = settings.a().getPlaces().serviceAddress;
        } else if (settings.a().getWindowState().useAlternateEndpoint) {
            address = "https://mobilemaps-pa-gz.googleapis.com:443";
        }

        try {
            url = new URL(address);
            if (!"https".equals(url.getProtocol())) {
                Diagnostics.report("https is required for service address: %s", address);
            }
        } catch (MalformedURLException ex) {
            Diagnostics.report("Malformed gRPC URL.", ex);
            throw new IllegalArgumentException(ex);
        }
        return url;
    }
}
