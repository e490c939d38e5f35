package org.melrovex.projects.server;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.jspecify.annotations.Nullable;
import org.sonar.db.DBSessions;
import org.sonar.db.DatabaseUtils;
import org.sonar.db.DbSession;
import org.sonar.server.exceptions.BadRequestException;
import org.sonar.server.exceptions.NotFoundException;
import org.melrovex.organizations.server.DefaultOrganizationProvider;
import org.melrovex.projects.api.ProjectsQuery;
import org.melrovex.projects.api.ProjectsService;
import org.melrovex.projects.api.model.Pagination;
import org.melrovex.projects.api.model.Project;
import org.melrovex.projects.api.model.ProjectsQueryResponse;
import org.melrovex.projects.api.model.Visibility;
import org.melrovex.projects.server.db.ProjectDto;
import org.melrovex.projects.server.db.mapper.ProjectMapper;

/**
 * Server-side {@link ProjectsService} backed by SQ's {@code projects} table. Every project is
 * reported as belonging to {@link DefaultOrganizationProvider#ID}.
 *
 * <p>{@code getProject} and the id-based lookups of {@code getProjects} only return rows with the
 * {@code TRK} qualifier.
 *
 * <p><b>AND-filter contract.</b> The {@code getProjects} filter fields AND together, with
 * {@code tags} keeping only projects that share at least one tag. At least one of
 * {@code organizationIds}, {@code ids}, {@code keys}, or {@code legacyIds} must be supplied.
 */
public class ProjectsServiceServerImpl implements ProjectsService {

  /** SQ's qualifier for top-level projects. */
  private static final String TRK_QUALIFIER = "TRK";

  /**
   * Creation date used when a row has no {@code created_at} value.
   */
  private static final OffsetDateTime LEGACY_CREATED_AT_FALLBACK =
    OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC);

  private final DBSessions dbSessions;

  /**
   * Each call opens and closes its own session, so no session is held between calls.
   */
  public ProjectsServiceServerImpl(DBSessions dbSessions) {
    this.dbSessions = dbSessions;
  }

  /**
   * Fetch a single project by UUID.
   *
   * @throws NotFoundException if no row matches the UUID or the row isn't a {@code TRK} project.
   */
  @Override
  public Project getProject(String id) {
    // The try-with-resources closes the session even when NotFoundException is thrown below.
    try (DbSession dbSession = dbSessions.openSession(false)) {
      ProjectDto project = dbSession.getMapper(ProjectMapper.class).selectByUuid(id);
      // A row with another qualifier is reported exactly like a missing row, so callers cannot
      // tell the two apart.
      if (project == null || !TRK_QUALIFIER.equals(project.getQualifier())) {
        throw new NotFoundException("Project not found: " + id);
      }
      return toApiProject(project);
    }
  }

  /**
   * Query projects with optional filters. Any of the list-typed fields of {@code query} may be null;
   * {@link #orEmpty} normalizes that to an empty list.
   *
   * <ol>
   *   <li>Empty-result guards (organizationIds membership; ids∩legacyIds intersection).</li>
   *   <li>Per-axis intersect-resolve via {@link #resolveCandidates}.</li>
   *   <li>{@code tags} post-filter on the dto's tag list.</li>
   *   <li>Dto → {@link Project} via {@link #toApiProject}.</li>
   * </ol>
   */
  @Override
  public ProjectsQueryResponse getProjects(ProjectsQuery query) {
    List<UUID> organizationIds = orEmpty(query.organizationIds());
    List<String> ids = orEmpty(query.ids());
    List<String> keys = orEmpty(query.keys());
    List<String> legacyIds = orEmpty(query.legacyIds());
    List<String> tags = orEmpty(query.tags());

    // A query with only tags is rejected here: tags only narrows a starting set and never selects
    // one.
    if (organizationIds.isEmpty() && ids.isEmpty() && keys.isEmpty() && legacyIds.isEmpty()) {
      throw BadRequestException.create("At least one of organizationIds, ids, keys, or legacyIds is required");
    }

    // Every project belongs to the default organization, so a filter without it matches nothing.
    if (!organizationIds.isEmpty() && !organizationIds.contains(DefaultOrganizationProvider.ID)) {
      return emptyResponse();
    }

    // `ids` and `legacyIds` are both matched against project UUIDs.
    Set<String> idFilter = intersectIdFilters(ids, legacyIds);
    // Empty here means ids and legacyIds were both given but share nothing, e.g. [a,b] and [c];
    // returning early skips the database query.
    if (idFilter != null && idFilter.isEmpty()) {
      return emptyResponse();
    }

    try (DbSession dbSession = dbSessions.openSession(false)) {
      ProjectMapper mapper = dbSession.getMapper(ProjectMapper.class);
      Map<String, ProjectDto> candidates = resolveCandidates(mapper, idFilter, keys);

      // Result order follows the insertion order of the candidate map.
      List<Project> projects = candidates.values().stream()
        .filter(dto -> tags.isEmpty() || !Collections.disjoint(dto.getTags(), tags))
        .map(ProjectsServiceServerImpl::toApiProject)
        .toList();
      // No paging: the total is the number of returned projects.
      return new ProjectsQueryResponse(projects, new Pagination().total(projects.size()));
    }
  }

  /**
   * Apply each scope filter (that's set) as an AND via in-memory intersect-on-UUID. Returns the
   * surviving dto map (uuid-keyed). The first set filter seeds the result; each
   * subsequent filter post-filters in memory. If no filter is set, falls back to
   * {@code selectProjects}.
   */
  private static Map<String, ProjectDto> resolveCandidates(ProjectMapper mapper,
    @Nullable Set<String> idFilter, List<String> keys) {
    // Null means no filter has run yet, which differs from an empty map, meaning nothing matched.
    Map<String, ProjectDto> candidates = null;

    if (idFilter != null) {
      // executeLargeInputs runs selectByUuids over the whole set in partitions; the qualifier
      // filter then drops every row that is not TRK.
      List<ProjectDto> rows = DatabaseUtils.executeLargeInputs(idFilter, mapper::selectByUuids).stream()
        .filter(dto -> TRK_QUALIFIER.equals(dto.getQualifier()))
        .toList();
      // Candidates is always null at this point, so this call seeds the map.
      candidates = intersect(candidates, rows);
    }
    if (!keys.isEmpty()) {
      // When both were given, key matches are intersected by UUID with the id matches.
      candidates = intersect(candidates,
        DatabaseUtils.executeLargeInputs(keys, mapper::selectProjectsByKeys));
    }

    if (candidates == null) {
      // Only organizationIds was supplied: every project matches.
      candidates = toMapByUuid(mapper.selectProjects());
    }
    return candidates;
  }

  /**
   * Keep only the rows already in {@code candidates} (uuid-keyed). When {@code candidates}
   * is null this is the seed step — builds a uuid-keyed map of {@code rows}.
   */
  private static Map<String, ProjectDto> intersect(@Nullable Map<String, ProjectDto> candidates,
    List<ProjectDto> rows) {
    if (candidates == null) {
      return toMapByUuid(rows);
    }
    Map<String, ProjectDto> intersected = new LinkedHashMap<>();
    for (ProjectDto row : rows) {
      // Result order follows rows, not candidates, and each kept entry holds the dto from rows.
      if (candidates.containsKey(row.getUuid())) {
        intersected.put(row.getUuid(), row);
      }
    }
    return intersected;
  }

  private static Map<String, ProjectDto> toMapByUuid(List<ProjectDto> rows) {
    // A repeated UUID keeps its first position but holds the last row's dto.
    Map<String, ProjectDto> result = new LinkedHashMap<>();
    for (ProjectDto row : rows) {
      result.put(row.getUuid(), row);
    }
    return result;
  }

  /**
   * Compute {@code ids}∩{@code legacyIds}; null when neither was supplied. When only one is
   * supplied, that one is copied into a set.
   */
  private static @Nullable Set<String> intersectIdFilters(List<String> ids, List<String> legacyIds) {
    if (ids.isEmpty() && legacyIds.isEmpty()) {
      return null;
    }
    if (ids.isEmpty()) {
      // Set.copyOf drops duplicates and throws NullPointerException on a null element.
      return Set.copyOf(legacyIds);
    }
    if (legacyIds.isEmpty()) {
      return Set.copyOf(ids);
    }
    // Example: ids [a,b,b] and legacyIds [b,c] give {b}.
    Set<String> intersection = new HashSet<>(ids);
    intersection.retainAll(legacyIds);
    return intersection;
  }

  /**
   * Null-to-empty-list coalesce for the optional filter fields.
   */
  private static <T> List<T> orEmpty(@Nullable List<T> list) {
    // A non-null list is returned as is, not copied.
    return list == null ? List.of() : list;
  }

  /**
   * Total is 0, so an early return looks the same as a query that matched nothing.
   */
  private static ProjectsQueryResponse emptyResponse() {
    return new ProjectsQueryResponse(List.of(), new Pagination().total(0));
  }

  /**
   * Map a SQ {@link ProjectDto} to the API {@link Project} model. The project UUID is used both
   * as id and legacy id, and {@code organizationId} is {@link DefaultOrganizationProvider#ID}.
   * {@link Visibility#PRIVATE} when the project is private, else {@link Visibility#PUBLIC}.
   */
  private static Project toApiProject(ProjectDto dto) {
    Visibility visibility = dto.isPrivate()
      ? Visibility.PRIVATE
      : Visibility.PUBLIC;
    // createdAt is required on the API model, so an unset creation date falls back to a fixed date;
    // updatedAt stays null when unset.
    OffsetDateTime createdAt = Objects.requireNonNullElse(
      toUtcOrNull(dto.getCreatedAt()), LEGACY_CREATED_AT_FALLBACK);
    return new Project(
        dto.getUuid(),
        dto.getUuid(),
        visibility,
        DefaultOrganizationProvider.ID,
        createdAt)
      .key(dto.getKey())
      .name(dto.getName())
      .description(dto.getDescription())
      .tags(dto.getTags())
      .updatedAt(toUtcOrNull(dto.getUpdatedAt()));
  }

  /**
   * Convert a ms-since-epoch timestamp to {@link OffsetDateTime} UTC; 0 means "never set" and
   * yields null.
   */
  private static @Nullable OffsetDateTime toUtcOrNull(long millis) {
    // Example: 1000 gives 1970-01-01T00:00:01Z; a negative value is converted, not treated as
    // unset.
    return millis == 0 ? null : Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC);
  }
}
