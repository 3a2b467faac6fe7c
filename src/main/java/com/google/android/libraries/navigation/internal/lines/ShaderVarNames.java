/*
 * Holds three fixed one-letter strings set in the constructor, each also a variable name declared
 * in the shader sources.
 */
package com.google.android.libraries.navigation.internal.lines;

/**
 *  String names of variables in shaders.
 */
public final class ShaderVarNames {
    public final String firstName;
    public final String secondName;
    public final String thirdName;

    public ShaderVarNames() {
        firstName = "b";
        secondName = "c";
        thirdName = "d";
    }
}
