/*
 * MyBatis queries the projects service uses to load ProjectDto rows.
 */
package org.melrovex.projects.server.db.mapper;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.jspecify.annotations.Nullable;
import org.melrovex.projects.server.db.ProjectDto;

/**
 * Read access to SQ's {@code projects} table.
 */
public interface ProjectMapper {

  /**
   * Null when no row has this UUID.
   */
  @Nullable
  ProjectDto selectByUuid(String uuid);

  List<ProjectDto> selectByUuids(@Param("uuids") Collection<String> uuids);

  /**
   * Bound as kees in the mapping SQL.
   */
  List<ProjectDto> selectProjectsByKeys(@Param("kees") Collection<String> keys);

  List<ProjectDto> selectProjects();

}
