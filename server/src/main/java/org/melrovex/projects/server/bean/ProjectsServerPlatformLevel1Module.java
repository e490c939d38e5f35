package org.melrovex.projects.server.bean;

import java.util.List;

import org.melrovex.projects.server.db.ProjectsMyBatisConfExtension;

/**
 * Platform level 1 components of the projects server: the MyBatis extension that registers the
 * project mapper.
 */
public class ProjectsServerPlatformLevel1Module {
  /**
   * The class only exposes components() and is never instantiated.
   */
  private ProjectsServerPlatformLevel1Module() {
    // Class should never be instantiated
  }

  /**
   * Only the MyBatis extension is listed here; the service itself is listed in
   * ProjectsServerComponents.
   */
  public static List<Class<?>> components() {
    return List.of(
      ProjectsMyBatisConfExtension.class
    );
  }
}
