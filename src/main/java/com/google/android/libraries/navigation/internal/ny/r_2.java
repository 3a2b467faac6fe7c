package com.google.android.libraries.navigation.internal.ny;

/**
 * Two source kinds; m_2 always builds descriptors with NETWORK.
 */
public enum r_2 {
   NETWORK,
   LOCAL;
}
