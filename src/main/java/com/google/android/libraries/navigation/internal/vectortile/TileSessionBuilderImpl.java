/*
 * Collects the seventeen values that make up a tile session and passes them, in order, to
 * TileSessionImpl in build(). A builder can start empty or be seeded from an existing session's
 * getters. After that, setUrl, setLabel and setId overwrite single fields and return this, so the
 * calls can be chained in any order before build(). build() substitutes dq.h() only for a null
 * indices value. Every other field is passed as it stands, so fields left unset on an empty
 * builder reach TileSessionImpl as null.
 */
package com.google.android.libraries.navigation.internal.vectortile;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.config.ConfigProto;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;

/**
 * Implementation of TileSessionBuilder.
 */
final class TileSessionBuilderImpl extends TileSessionBuilder {
    private com.google.android.libraries.navigation.internal.source.TileSource source;
    private com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.items.TileItem> optionalItems;
    private dq<com.google.android.libraries.navigation.internal.items.TileItem> items;
    private com.google.android.libraries.geo.mapcore.api.model.TileBounds bounds;
    private com.google.android.libraries.navigation.internal.viewport.Viewport viewport;
    /**
     * A boxed Boolean, so a builder made with the no-argument constructor passes null for enabled
     * rather than false.
     */
    private Boolean enabled;
    private dq<Long> timestamps;
    private com.google.android.libraries.navigation.internal.metadata.MetadataProto.TileMetadata metadata;
    private com.google.android.libraries.navigation.internal.places.FeatureDescriptor featureDescriptor;
    private com.google.android.libraries.navigation.internal.places.FeatureDescriptor labelDescriptor;
    private ConfigProto.Builder builder;
    private dq<Integer> indices;
    private ExportRequest request;
    private String id;
    private String url;
    private String label;
    private com.google.android.libraries.navigation.internal.style.Style style;

    /**
     * Constructs a new TileSessionBuilder.
     */
    public TileSessionBuilderImpl() {
    }

    @Override
    public final TileSessionBuilder setUrl(final String url) {
        this.url = url;
        return this;
    }

    /**
     * Takes each value from the matching getter of session, so a null session fails with
     * NullPointerException on the first call.
     */
    public TileSessionBuilderImpl(final TileSession session) {
        this.source = session.getSource();
        this.optionalItems = session.getOptionalItems();
        this.items = session.getItems();
        this.bounds = session.getBounds();
        this.viewport = session.getViewport();
        this.enabled = session.getEnabled();
        this.timestamps = session.getTimestamps();
        this.metadata = session.getMetadata();
        this.featureDescriptor = session.getFeatureDescriptor();
        this.labelDescriptor = session.getLabelDescriptor();
        this.builder = session.getConfigBuilder();
        this.indices = session.getIndices();
        this.request = session.getRequest();
        this.id = session.getId();
        this.url = session.getUrl();
        this.label = session.getLabel();
        this.style = session.getStyle();
    }

    @Override
    public final TileSession build() {
        // Writes the default back into the field, so later build() calls on the same builder reuse
        // that value.
        if (this.indices == null) {
            this.indices = dq.h();
        }
        // The argument order must match TileSessionImpl's constructor. Neighbouring parameters
        // share types, such as the two FeatureDescriptors and the id, url and label Strings, so a
        // swap would still compile but would mix the values.
        return new TileSessionImpl(this.source, this.optionalItems, this.items,
                this.bounds, this.viewport, this.enabled, this.timestamps,
                this.metadata, this.featureDescriptor, this.labelDescriptor,
                this.builder, this.indices, this.request, this.id, this.url,
                this.label, this.style);
    }

    /**
     * Each setter overwrites the value copied from a seeding session or set earlier. The last call
     * before build() wins.
     */
    @Override
    public final TileSessionBuilder setLabel(final String label) {
        this.label = label;
        return this;
    }

    @Override
    public final TileSessionBuilder setId(final String id) {
        this.id = id;
        return this;
    }
}
