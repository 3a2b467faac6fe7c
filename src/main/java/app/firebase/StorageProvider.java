package app.firebase;

import android.net.Uri;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public final class StorageProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final StorageProvider instance = new StorageProvider();
    }

    @Override
    public final Object get() {
        Uri bucketUri;
        ee.d app = ee.d.d();
        app.a();
        String bucket = app.c.f;
        if (bucket == null) {
            bucketUri = null;
        } else {
            try {
                app.a();
                String bucketName = String.valueOf(app.c.f);
                bucketUri = hg.h_2.c(bucketName.length() != 0 ? "gs://".concat(bucketName) : new String("gs://"));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:".concat(bucket), e);
                // A parse failure is logged with the raw bucket name and then rethrown as an
                // unchecked exception.
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        return gg.d.c(app, bucketUri);
    }
}
