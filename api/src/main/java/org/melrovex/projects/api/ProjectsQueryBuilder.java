/*
 * Builds and copies ProjectsQuery records. A mutable builder holds the five filter lists, which
 * are set through chained setters and turned into a record by build(). builder(from) seeds the
 * builder from an existing record. The nested With interface derives new records from five
 * accessors, and from() wraps a record in an adapter that supplies them, so one component can be
 * replaced without touching the rest. List references are passed through as they are and never
 * copied.
 */
package org.melrovex.projects.api;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.springframework.lang.Nullable;

public class ProjectsQueryBuilder {
  /**
   * All five fields start null when builder() is used, and build() passes them through unchanged,
   * so an unset filter stays null in the resulting record.
   */
  private List<UUID> organizationIds;

  private List<String> ids;

  private List<String> keys;

  private List<String> legacyIds;

  private List<String> tags;

  private ProjectsQueryBuilder() {
  }

  private ProjectsQueryBuilder(@Nullable List<UUID> organizationIds,
      @Nullable List<String> ids, @Nullable List<String> keys,
      @Nullable List<String> legacyIds, @Nullable List<String> tags) {
    this.organizationIds = organizationIds;
    this.ids = ids;
    this.keys = keys;
    this.legacyIds = legacyIds;
    this.tags = tags;
  }

  /**
   * Same as calling the record constructor directly. It is named after the record type and runs no
   * checks on its arguments.
   */
  public static ProjectsQuery ProjectsQuery(@Nullable List<UUID> organizationIds,
      @Nullable List<String> ids, @Nullable List<String> keys,
      @Nullable List<String> legacyIds, @Nullable List<String> tags) {
    return new ProjectsQuery(organizationIds, ids, keys, legacyIds, tags);
  }

  public static ProjectsQueryBuilder builder() {
    return new ProjectsQueryBuilder();
  }

  /**
   * The new builder holds the same list references as from, so changing a list's contents through
   * either one affects both. from must be non-null, or the accessor calls throw.
   */
  public static ProjectsQueryBuilder builder(ProjectsQuery from) {
    return new ProjectsQueryBuilder(from.organizationIds(), from.ids(), from.keys(), from.legacyIds(), from.tags());
  }

  /**
   * Returns a With view whose accessors read from. For example, from(q).withTags(List.of("x"))
   * yields a copy of q with only tags replaced.
   */
  public static With from(ProjectsQuery from) {
    return new _FromWith(from);
  }

  /**
   * Yields one name/value entry per component, in declaration order. SimpleImmutableEntry accepts
   * null values, so unset filters appear as entries with a null value rather than being dropped.
   */
  public static Stream<Map.Entry<String, Object>> stream(ProjectsQuery record) {
    return Stream.of(
      new AbstractMap.SimpleImmutableEntry<>("organizationIds", record.organizationIds()),
      new AbstractMap.SimpleImmutableEntry<>("ids", record.ids()),
      new AbstractMap.SimpleImmutableEntry<>("keys", record.keys()),
      new AbstractMap.SimpleImmutableEntry<>("legacyIds", record.legacyIds()),
      new AbstractMap.SimpleImmutableEntry<>("tags", record.tags())
    );
  }

  public ProjectsQuery build() {
    return new ProjectsQuery(organizationIds, ids, keys, legacyIds, tags);
  }

  @Override
  public String toString() {
    return "ProjectsQueryBuilder[" + "organizationIds=" + organizationIds + ", " + "ids=" + ids + ", " + "keys=" + keys + ", " + "legacyIds=" + legacyIds + ", " + "tags=" + tags + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(organizationIds, ids, keys, legacyIds, tags);
  }

  /**
   * Two builders are equal when all five current field values are equal. Because the fields are
   * mutable, both equality and hashCode change after any setter call.
   */
  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof ProjectsQueryBuilder r && (Objects.equals(organizationIds, r.organizationIds)
      && Objects.equals(ids, r.ids)
      && Objects.equals(keys, r.keys)
      && Objects.equals(legacyIds, r.legacyIds)
      && Objects.equals(tags, r.tags));
  }

  /**
   * Each setter stores the given list, which may be null, and returns this so calls can be chained
   * before build().
   */
  public ProjectsQueryBuilder organizationIds(@Nullable List<UUID> organizationIds) {
    this.organizationIds = organizationIds;
    return this;
  }

  public @Nullable List<UUID> organizationIds() {
    return organizationIds;
  }

  public ProjectsQueryBuilder ids(@Nullable List<String> ids) {
    this.ids = ids;
    return this;
  }

  public @Nullable List<String> ids() {
    return ids;
  }

  public ProjectsQueryBuilder keys(@Nullable List<String> keys) {
    this.keys = keys;
    return this;
  }

  public @Nullable List<String> keys() {
    return keys;
  }

  public ProjectsQueryBuilder legacyIds(@Nullable List<String> legacyIds) {
    this.legacyIds = legacyIds;
    return this;
  }

  public @Nullable List<String> legacyIds() {
    return legacyIds;
  }

  public ProjectsQueryBuilder tags(@Nullable List<String> tags) {
    this.tags = tags;
    return this;
  }

  public @Nullable List<String> tags() {
    return tags;
  }

  /**
   * Implementers supply only the five accessors, and every default method below rebuilds records
   * from them.
   */
  public interface With {
    @Nullable
    List<UUID> organizationIds();

    @Nullable
    List<String> ids();

    @Nullable
    List<String> keys();

    @Nullable
    List<String> legacyIds();

    @Nullable
    List<String> tags();

    /**
     * Starts a builder preloaded with the current values, for changing several components at once.
     */
    default ProjectsQueryBuilder with() {
      return new ProjectsQueryBuilder(organizationIds(), ids(), keys(), legacyIds(), tags());
    }

    /**
     * Seeds a builder, lets consumer modify it, then builds. If consumer throws, no record is
     * produced.
     */
    default ProjectsQuery with(Consumer<ProjectsQueryBuilder> consumer) {
      ProjectsQueryBuilder builder = with();
      consumer.accept(builder);
      return builder.build();
    }

    /**
     * Each withX method returns a new record with that one component replaced and the other four
     * taken from the accessors. The source is left as it is.
     */
    default ProjectsQuery withOrganizationIds(@Nullable List<UUID> organizationIds) {
      return new ProjectsQuery(organizationIds, ids(), keys(), legacyIds(), tags());
    }

    default ProjectsQuery withIds(@Nullable List<String> ids) {
      return new ProjectsQuery(organizationIds(), ids, keys(), legacyIds(), tags());
    }

    default ProjectsQuery withKeys(@Nullable List<String> keys) {
      return new ProjectsQuery(organizationIds(), ids(), keys, legacyIds(), tags());
    }

    default ProjectsQuery withLegacyIds(@Nullable List<String> legacyIds) {
      return new ProjectsQuery(organizationIds(), ids(), keys(), legacyIds, tags());
    }

    default ProjectsQuery withTags(@Nullable List<String> tags) {
      return new ProjectsQuery(organizationIds(), ids(), keys(), legacyIds(), tags);
    }
  }

  /**
   * Adapter that forwards each accessor to the wrapped record. A null record is accepted here and
   * fails with a NullPointerException only on the first accessor call.
   */
  private static final class _FromWith implements With {
    private final ProjectsQuery from;

    private _FromWith(ProjectsQuery from) {
      this.from = from;
    }

    @Override
    public List<UUID> organizationIds() {
      return from.organizationIds();
    }

    @Override
    public List<String> ids() {
      return from.ids();
    }

    @Override
    public List<String> keys() {
      return from.keys();
    }

    @Override
    public List<String> legacyIds() {
      return from.legacyIds();
    }

    @Override
    public List<String> tags() {
      return from.tags();
    }
  }
}
