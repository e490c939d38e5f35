/*
 * Adds the project mapper to the MyBatis configuration so sessions can obtain it via getMapper.
 */
package org.melrovex.projects.server.db;

import java.util.stream.Stream;

import org.sonar.db.BaseMyBatisConfExtension;
import org.melrovex.projects.server.db.mapper.ProjectMapper;

public class ProjectsMyBatisConfExtension implements BaseMyBatisConfExtension {

  @Override
  public Stream<Class<?>> getMapperClasses() {
    return Stream.of(
      ProjectMapper.class
    );
  }
}
