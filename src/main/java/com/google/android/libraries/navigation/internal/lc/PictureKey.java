/*
 * Key pairing a Configuration with a resource id. equals accepts any ConfigKeySpec and compares
 * both values, and hashCode mixes the same two, so equal keys hash alike. The configuration must
 * not be null, because both methods dereference it.
 */
package com.google.android.libraries.navigation.internal.lc;

import android.content.res.Configuration;

final class PictureKey extends ConfigKeySpec
{
    private final Configuration configuration;
    private final int resourceId;

    public PictureKey(Configuration configuration, int resourceId)
    {
        this.configuration = configuration;
        this.resourceId = resourceId;
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this)
        {
            return true;
        }
        else
        {
            if(o instanceof ConfigKeySpec)
            {
                ConfigKeySpec obj = (ConfigKeySpec)o;
                // Uses Configuration.equals, so two distinct Configuration objects with the same
                // settings give equal keys.
                return configuration.equals(obj.getConfiguration()) && resourceId == obj.getResourceId();
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public final int hashCode()
    {
        return (configuration.hashCode() ^ 0xf4243) * 0xf4243 ^ resourceId;
    }

    @Override
    public final int getResourceId()
    {
        return resourceId;
    }

    @Override
    public final Configuration getConfiguration()
    {
        return configuration;
    }

    @Override
    public final String toString()
    {
        String configurationText = String.valueOf(configuration);
        int id = resourceId;
        // The capacity is only an initial size hint for the builder.
        return new StringBuilder(configurationText.length() + 39 + 27).append("PictureKey{configuration=").append(configurationText).append(", resourceId=").append(id).append("}").toString();
    }
}
