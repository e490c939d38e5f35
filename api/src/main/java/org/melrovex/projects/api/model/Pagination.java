/*
 * Holds the total count for a page of results: the chaining setter fills the one field, the
 * JSON-mapped getter reads it, and equals, hashCode and toString depend on total alone.
 */
package org.melrovex.projects.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class Pagination {

  private Integer total;

  /**
   * Returns this so calls can chain; null is accepted and leaves total unset, which the schema
   * marks as not required.
   */
  public Pagination total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Get total
   * @return total
   */
  @Schema(name = "total", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("total")
  public Integer getTotal() {
    return total;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Pagination pagination = (Pagination) o;
    return Objects.equals(this.total, pagination.total);
  }

  @Override
  public int hashCode() {
    return Objects.hash(total);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Pagination {\n");
    sb.append("    total: ").append(total).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
