/*
 * Checks the ProjectsQueryBuilder against the five-component ProjectsQuery record. It covers the
 * fluent builder, building from an existing record, the With view that returns changed copies, and
 * stream, which lists components as name-value entries. A shared source query, with tags left
 * null, is the fixture for the last three tests.
 */
package org.melrovex.projects.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ProjectsQueryBuilderTest {
  private final List<UUID> organizationIds = List.of(UUID.randomUUID());
  /**
   * A static factory named like the record, taking the components in record order:
   * organizationIds, ids, keys, legacyIds, tags.
   */
  private final ProjectsQuery source = ProjectsQueryBuilder.ProjectsQuery(
    organizationIds, List.of("id"), List.of("key"), List.of("legacy"), null);

  @Test
  void builderSetsEachFilterAndKeepsListReferences() {
    List<String> tags = new ArrayList<>(List.of("a"));
    ProjectsQuery query = ProjectsQueryBuilder.builder()
      .organizationIds(organizationIds).ids(List.of("id")).keys(List.of("key")).legacyIds(List.of("legacy"))
      .tags(tags).build();

    assertEquals(new ProjectsQuery(organizationIds, List.of("id"), List.of("key"), List.of("legacy"), tags), query);
    // The change made after build shows up in query.tags(), which proves that the builder and the
    // record keep the caller's list itself.
    tags.add("b");
    assertEquals(List.of("a", "b"), query.tags());
    // A builder with nothing set yields a query whose five components are all null.
    assertEquals(new ProjectsQuery(null, null, null, null, null), ProjectsQueryBuilder.builder().build());
  }

  @Test
  void builderFromRecordCopiesAllFive() {
    ProjectsQuery copy = ProjectsQueryBuilder.builder(source).build();

    assertEquals(source, copy);
    // assertSame shows that the copy shares the source's list instance rather than an equal one.
    assertSame(organizationIds, copy.organizationIds());
  }

  @Test
  void withReplacesOneComponentAndLeavesTheSource() {
    ProjectsQueryBuilder.With with = ProjectsQueryBuilder.from(source);

    assertEquals(new ProjectsQuery(null, List.of("id"), List.of("key"), List.of("legacy"), null),
      with.withOrganizationIds(null));
    assertEquals(new ProjectsQuery(organizationIds, List.of("i2"), List.of("key"), List.of("legacy"), null),
      with.withIds(List.of("i2")));
    assertEquals(new ProjectsQuery(organizationIds, List.of("id"), List.of("k2"), List.of("legacy"), null),
      with.withKeys(List.of("k2")));
    assertEquals(new ProjectsQuery(organizationIds, List.of("id"), List.of("key"), List.of("l2"), null),
      with.withLegacyIds(List.of("l2")));
    assertEquals(new ProjectsQuery(organizationIds, List.of("id"), List.of("key"), List.of("legacy"), List.of("t")),
      with.withTags(List.of("t")));
    // with runs the lambda on a builder seeded from the source, so several components change in a
    // single copy.
    assertEquals(new ProjectsQuery(organizationIds, List.of("id"), null, List.of("legacy"), List.of("t")),
      with.with(b -> b.keys(null).tags(List.of("t"))));
    // Comes last to show that none of the with calls above altered the source.
    assertEquals(ProjectsQueryBuilder.ProjectsQuery(organizationIds, List.of("id"), List.of("key"), List.of("legacy"), null),
      source);
  }

  @Test
  void streamYieldsComponentsInOrderWithNulls() {
    List<Map.Entry<String, Object>> entries = ProjectsQueryBuilder.stream(source).toList();

    assertEquals(Arrays.asList("organizationIds", "ids", "keys", "legacyIds", "tags"),
      entries.stream().map(Map.Entry::getKey).toList());
    assertSame(organizationIds, entries.get(0).getValue());
    assertEquals(List.of("legacy"), entries.get(3).getValue());
    // The source's tags were null, yet stream still yields a tags entry, with a null value.
    assertNull(entries.get(4).getValue());
  }
}
