// Stand-in for com.google.mlkit:entity-extraction (not served), an on-device model: the entity
// types the app filters for.
package com.google.mlkit.nl.entityextraction;

public class Entity {
  public static final int TYPE_ADDRESS = 1;

  private Entity() {}
}
