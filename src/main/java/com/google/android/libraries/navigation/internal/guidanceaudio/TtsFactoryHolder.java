package com.google.android.libraries.navigation.internal.guidanceaudio;

/**
 * Holder for the singleton TtsSessionFactory instance.
 */
public final class TtsFactoryHolder {

    /**
     * Created once when the class loads; every caller shares this one factory.
     */
    public static final TtsSessionFactory factory = new TtsSessionFactory();
}
