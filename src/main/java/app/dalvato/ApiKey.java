package app.dalvato;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

/**
 * Identifies an {@link Api} together with its optional options and an optional tag.
 */
public final class ApiKey<O extends Api.ApiOptions> {

    public final Api<O> api;

    @Nullable
    public final O options;

    @Nullable
    public final String tag;

    public final int hash;

    /**
     * Creates an API key pairing for an {@link Api}.
     *
     * @param api The API object.
     * @param options The options object the API was created with; can be null.
     * @param tag An arbitrary string, used to differentiate otherwise identical APIs; can be null.
     */
    public ApiKey(Api<O> api, @Nullable O options, @Nullable String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is computed once because all three fields are final; it covers the same fields
        // equals compares, so equal keys hash equally.
        this.hash = Arrays.hashCode(new Object[] {api, options, tag});
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // Any ApiKey qualifies regardless of its options type parameter; only field values decide
        // equality.
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey other = (ApiKey) obj;
        // Objects.equal presumably lets null options or tag compare equal to null.
        return Objects.equal(api, other.api)
                && Objects.equal(options, other.options)
                && Objects.equal(tag, other.tag);
    }

    @Override
    public int hashCode() {
        return hash;
    }

}
