/*
 * Contract for turning an export request and a locale into a render request; RenderRequestFactory
 * is the implementation shown.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.protos.ExportRequest;
import com.google.android.libraries.navigation.internal.protos.RenderRequest;

import java.util.Locale;

public interface RequestFactory {

    RenderRequest createRequest(ExportRequest exportRequest, Locale locale);
}
