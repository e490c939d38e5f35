package org.melrovex.projects.server.db;

import java.util.List;

import org.jspecify.annotations.Nullable;

/**
 * A row of SQ's {@code projects} table. MyBatis fills the fields through {@code ProjectMapper.xml};
 * dates are milliseconds since the epoch, 0 when unset.
 */
public class ProjectDto {
  private String uuid;
  private String key;
  private String qualifier;
  private String name;
  private @Nullable String description;
  private boolean isPrivate;
  private List<String> tags = List.of();
  private long createdAt;
  private long updatedAt;

  public String getUuid() {
    return uuid;
  }

  public String getKey() {
    return key;
  }

  public String getQualifier() {
    return qualifier;
  }

  public String getName() {
    return name;
  }

  public @Nullable String getDescription() {
    return description;
  }

  public boolean isPrivate() {
    return isPrivate;
  }

  /**
   * Empty, never null, when the row has no tags.
   */
  public List<String> getTags() {
    return tags;
  }

  /**
   * Takes the {@code tags} column, comma-separated.
   */
  public void setTagsString(String tagsString) {
    tags = tagsString.isEmpty() ? List.of() : List.of(tagsString.split(","));
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public long getUpdatedAt() {
    return updatedAt;
  }
}
