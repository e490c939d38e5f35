// Stand-in for the host server's class of this name: only the member that the projects server calls.
package org.sonar.db;

import java.util.stream.Stream;

/**
 * Adds mapper classes to the MyBatis configuration that {@link DBSessions} builds.
 */
public interface BaseMyBatisConfExtension {
  Stream<Class<?>> getMapperClasses();
}
