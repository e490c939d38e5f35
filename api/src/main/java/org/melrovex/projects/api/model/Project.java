/*
 * Represents one project as the API returns it. The constructor fixes five required values, and
 * chaining setters, each returning the same instance, fill in the optional key, name, description,
 * tags and update time. Jackson reads the annotated getters, and bean validation checks the
 * @NotNull ones. equals, hashCode and toString all cover the same ten fields, so a value
 * comparison sees every field.
 */
package org.melrovex.projects.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.springframework.lang.Nullable;

public class Project {

  private String id;

  private String legacyId;

  private @Nullable String key;

  private @Nullable String name;

  private @Nullable String description;

  /**
   * Holds the caller's list as passed, not a copy, so later changes by the caller show through
   * getTags and alter equals and hashCode.
   */
  private @Nullable List<String> tags;

  private Visibility visibility;

  private UUID organizationId;

  private OffsetDateTime createdAt;

  /**
   * Null when no update time is set, unlike createdAt, which the getter marks as required.
   */
  private @Nullable OffsetDateTime updatedAt;

  /**
   * Constructor with only required parameters
   */
  public Project(String id, String legacyId, Visibility visibility, UUID organizationId, OffsetDateTime createdAt) {
    // The constructor does no null checks; the required fields are only enforced through @NotNull
    // on their getters, when something validates the object.
    this.id = id;
    this.legacyId = legacyId;
    this.visibility = visibility;
    this.organizationId = organizationId;
    this.createdAt = createdAt;
  }

  /**
   * Each optional setter returns this, so an instance is built as new Project(...).key(k).name(n);
   * calling a setter twice keeps the last value.
   */
  public Project key(@Nullable String key) {
    this.key = key;
    return this;
  }

  public Project name(@Nullable String name) {
    this.name = name;
    return this;
  }

  public Project description(@Nullable String description) {
    this.description = description;
    return this;
  }

  /**
   * Null and an empty list are both accepted and stay distinct, so a project with tags(List.of())
   * does not equal one with tags never set.
   */
  public Project tags(@Nullable List<String> tags) {
    this.tags = tags;
    return this;
  }

  public Project updatedAt(@Nullable OffsetDateTime updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }

  /**
   * Get id
   * @return id
   */
  @NotNull 
  @Schema(name = "id", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("id")
  public String getId() {
    return id;
  }

  /**
   * Get legacyId
   * @return legacyId
   */
  @NotNull 
  @Schema(name = "legacyId", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("legacyId")
  public String getLegacyId() {
    return legacyId;
  }

  /**
   * Get key
   * @return key
   */
  @Schema(name = "key", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("key")
  public @Nullable String getKey() {
    return key;
  }

  /**
   * Get name
   * @return name
   */
  @Schema(name = "name", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("name")
  public @Nullable String getName() {
    return name;
  }

  /**
   * Get description
   * @return description
   */
  @Schema(name = "description", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("description")
  public @Nullable String getDescription() {
    return description;
  }

  /**
   * Get tags
   * @return tags
   */
  @Schema(name = "tags", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("tags")
  public @Nullable List<String> getTags() {
    return tags;
  }

  /**
   * Get visibility
   * @return visibility
   */
  @NotNull @Valid 
  @Schema(name = "visibility", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("visibility")
  public Visibility getVisibility() {
    return visibility;
  }

  /**
   * Get organizationId
   * @return organizationId
   */
  @NotNull @Valid 
  @Schema(name = "organizationId", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("organizationId")
  public UUID getOrganizationId() {
    return organizationId;
  }

  /**
   * Get createdAt
   * @return createdAt
   */
  @NotNull @Valid 
  @Schema(name = "createdAt", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("createdAt")
  public OffsetDateTime getCreatedAt() {
    return createdAt;
  }

  /**
   * Get updatedAt
   * @return updatedAt
   */
  @Valid 
  @Schema(name = "updatedAt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("updatedAt")
  public @Nullable OffsetDateTime getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Project project = (Project) o;
    // Objects.equals treats null on both sides as a match; tags compare element by element in
    // order, so [java, web] does not equal [web, java].
    return Objects.equals(this.id, project.id) &&
        Objects.equals(this.legacyId, project.legacyId) &&
        Objects.equals(this.key, project.key) &&
        Objects.equals(this.name, project.name) &&
        Objects.equals(this.description, project.description) &&
        Objects.equals(this.tags, project.tags) &&
        Objects.equals(this.visibility, project.visibility) &&
        Objects.equals(this.organizationId, project.organizationId) &&
        Objects.equals(this.createdAt, project.createdAt) &&
        Objects.equals(this.updatedAt, project.updatedAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal instances hash alike; changing a
    // field after adding the instance to a hash set changes its hash.
    return Objects.hash(id, legacyId, key, name, description, tags, visibility, organizationId, createdAt, updatedAt);
  }

  @Override
  public String toString() {
    // Writes one indented line per field and prints null for unset ones; tags use the list's own
    // toString, for example [java, web].
    StringBuilder sb = new StringBuilder();
    sb.append("class Project {\n");
    sb.append("    id: ").append(id).append("\n");
    sb.append("    legacyId: ").append(legacyId).append("\n");
    sb.append("    key: ").append(key).append("\n");
    sb.append("    name: ").append(name).append("\n");
    sb.append("    description: ").append(description).append("\n");
    sb.append("    tags: ").append(tags).append("\n");
    sb.append("    visibility: ").append(visibility).append("\n");
    sb.append("    organizationId: ").append(organizationId).append("\n");
    sb.append("    createdAt: ").append(createdAt).append("\n");
    sb.append("    updatedAt: ").append(updatedAt).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
