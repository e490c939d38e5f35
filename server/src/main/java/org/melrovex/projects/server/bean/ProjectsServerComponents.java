/*
 * Supplies the component classes to register, here only the server-side projects service.
 */
package org.melrovex.projects.server.bean;

import java.util.List;

import org.melrovex.projects.server.ProjectsServiceServerImpl;

public class ProjectsServerComponents {

  private ProjectsServerComponents() {
    // Class should never be instantiated
  }

  /**
   * Returns an immutable list; callers cannot add to it.
   */
  public static List<Class<?>> components() {
    return List.of(ProjectsServiceServerImpl.class);
  }

}
