/*
 * Contract for fetching one project by its id, or a filtered list of projects described by a
 * ProjectsQuery.
 */
package org.melrovex.projects.api;

import org.melrovex.projects.api.model.Project;
import org.melrovex.projects.api.model.ProjectsQueryResponse;

public interface ProjectsService {
    Project getProject(String projectId);

    ProjectsQueryResponse getProjects(ProjectsQuery query);
}
