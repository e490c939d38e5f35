/*
 * Immutable carrier of five optional filter lists for a project query; any of them may be null.
 */
package org.melrovex.projects.api;

import java.util.List;
import java.util.UUID;

import org.springframework.lang.Nullable;

public record ProjectsQuery(
        @Nullable List<UUID> organizationIds,
        @Nullable List<String> ids,
        @Nullable List<String> keys,
        @Nullable List<String> legacyIds,
        @Nullable List<String> tags) {
}
