/*
 * Maps the two visibility states to lowercase JSON text: serialization writes the value string,
 * and deserialization finds the constant whose value matches exactly.
 */
package org.melrovex.projects.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Visibility {

  PUBLIC("public"),

  PRIVATE("private");

  private final String value;

  Visibility(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  /**
   * Unknown or null text throws IllegalArgumentException.
   */
  @JsonCreator
  public static Visibility fromValue(String value) {
    for (Visibility b : Visibility.values()) {
      // String.equals is case-sensitive, so "Public" or "PUBLIC" finds no constant and reaches the
      // throw.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
