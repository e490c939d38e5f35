/*
 * Runs ProjectsServiceServerImpl against an in-memory H2 database, loaded once with the projects
 * schema and fixed rows. The service reaches it through a DBSessions built with the projects
 * MyBatis extension. The tests cover mapping one row to a Project, not-found cases, and how
 * getProjects combines filters. Helpers build each query from a lambda, then reduce the response
 * to its set of ids while checking the page total.
 */
package org.melrovex.projects.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.Statement;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.melrovex.organizations.server.DefaultOrganizationProvider;
import org.melrovex.projects.api.ProjectsQuery;
import org.melrovex.projects.api.ProjectsQueryBuilder;
import org.melrovex.projects.api.model.Project;
import org.melrovex.projects.api.model.ProjectsQueryResponse;
import org.melrovex.projects.api.model.Visibility;
import org.melrovex.projects.server.db.ProjectsMyBatisConfExtension;
import org.sonar.db.DBSessions;
import org.sonar.server.exceptions.BadRequestException;
import org.sonar.server.exceptions.NotFoundException;

class ProjectsServiceServerImplTest {
  private static ProjectsServiceServerImpl service;

  @BeforeAll
  static void createDatabase() throws Exception {
    JdbcDataSource dataSource = new JdbcDataSource();
    // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after the loading connection
    // closes, so the service's later sessions still see the rows.
    dataSource.setURL("jdbc:h2:mem:projects;DB_CLOSE_DELAY=-1");
    try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
      // The schema runs before the rows, because the inserts need the projects table to exist.
      statement.execute("RUNSCRIPT FROM 'classpath:/org/sonar/db/projects.sql'");
      statement.execute("RUNSCRIPT FROM 'classpath:/projects-rows.sql'");
    }
    service = new ProjectsServiceServerImpl(new DBSessions(dataSource, new ProjectsMyBatisConfExtension()));
  }

  @Test
  void getProjectMapsTheRow() {
    // Both id and legacyId come from the row's uuid, the organization is the default one, and the
    // times come back as UTC OffsetDateTime values.
    assertEquals(new Project("uuid-a", "uuid-a", Visibility.PUBLIC, DefaultOrganizationProvider.ID,
        OffsetDateTime.of(1970, 1, 1, 0, 0, 1, 0, ZoneOffset.UTC))
        .key("alpha").name("Alpha").description("First project").tags(List.of("java", "web"))
        .updatedAt(OffsetDateTime.of(1970, 1, 1, 0, 0, 2, 0, ZoneOffset.UTC)),
      service.getProject("uuid-a"));
    // Here description and updatedAt stay null, while a row without tags yields an empty list
    // rather than null.
    assertEquals(new Project("uuid-b", "uuid-b", Visibility.PRIVATE, DefaultOrganizationProvider.ID,
        OffsetDateTime.of(2000, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC))
        .key("beta").name("Beta").tags(List.of()),
      service.getProject("uuid-b"));
  }

  @Test
  void getProjectRejectsUnknownIdAndOtherQualifier() {
    assertEquals("Project not found: nope", assertThrows(NotFoundException.class, () -> service.getProject("nope")).getMessage());
    // uuid-v is a row the service does not treat as a project, so it fails exactly like an unknown
    // id.
    assertThrows(NotFoundException.class, () -> service.getProject("uuid-v"));
  }

  @Test
  void getProjectsByKeysKeepsOnlyProjects() {
    assertEquals(Set.of("uuid-a"), uuids(query(q -> q.keys(List.of("alpha", "view", "nope")))));
  }

  @Test
  void getProjectsIntersectsIdsWithLegacyIdsAndKeys() {
    // Filters combine as an intersection: ids {a, b} with legacyIds {b, c} leave only b, and
    // disjoint lists give an empty result, not an error.
    assertEquals(Set.of("uuid-b"), uuids(query(q -> q.ids(List.of("uuid-a", "uuid-b")).legacyIds(List.of("uuid-b", "uuid-c")))));
    assertEquals(Set.of(), uuids(query(q -> q.ids(List.of("uuid-a")).legacyIds(List.of("uuid-b")))));
    assertEquals(Set.of("uuid-b"), uuids(query(q -> q.ids(List.of("uuid-a", "uuid-b", "uuid-v")).keys(List.of("beta", "view")))));
  }

  @Test
  void getProjectsByTagsNarrowsTheResult() {
    // Tags narrow the key matches to projects carrying at least one listed tag; the unknown tag
    // "nope" adds nothing.
    assertEquals(Set.of("uuid-a", "uuid-c"),
      uuids(query(q -> q.keys(List.of("alpha", "beta", "gamma")).tags(List.of("web", "nope")))));
  }

  @Test
  void getProjectsByOrganizationMatchesOnlyTheDefaultOne() {
    assertEquals(Set.of("uuid-a", "uuid-b", "uuid-c"), uuids(query(q -> q.organizationIds(List.of(DefaultOrganizationProvider.ID)))));
    // A random organization id matches nothing, since all three projects belong to the default
    // organization.
    assertEquals(Set.of(), uuids(query(q -> q.organizationIds(List.of(UUID.randomUUID())))));
  }

  @Test
  void getProjectsNeedsMoreThanTags() {
    // Tags alone are rejected with BadRequestException; some other filter has to accompany them.
    assertThrows(BadRequestException.class, () -> query(q -> q.tags(List.of("web"))));
  }

  private static ProjectsQueryResponse query(Consumer<ProjectsQueryBuilder> filters) {
    ProjectsQueryBuilder builder = ProjectsQueryBuilder.builder();
    // The lambda sets filters on a fresh builder, and anything it leaves unset stays null in the
    // query.
    filters.accept(builder);
    return service.getProjects(builder.build());
  }

  /**
   * The service sets no order, so the uuids are compared as a set; page.total must count them.
   */
  private static Set<String> uuids(ProjectsQueryResponse response) {
    assertEquals(response.getProjects().size(), response.getPage().getTotal());
    return response.getProjects().stream().map(Project::getId).collect(Collectors.toSet());
  }
}
