/*
 * Response body for a project query, pairing a list of projects with pagination data. The getters
 * carry Jackson property names and bean validation marks, so both fields are required and
 * validation cascades into each Project and into the Pagination. Fluent setters and
 * addProjectsItem build the response step by step, and equals, hashCode and toString cover both
 * fields.
 */
package org.melrovex.projects.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.lang.Nullable;

public class ProjectsQueryResponse {

  /**
   * Starts as an empty list when the no-arg constructor is used, but the all-args constructor and
   * the setters may replace it with null.
   */
  private List<@Valid Project> projects = new ArrayList<>();

  private Pagination page;

  public ProjectsQueryResponse() {
    super();
  }

  /**
   * Constructor with all mandatory fields and parameters
   */
  public ProjectsQueryResponse(List<@Valid Project> projects, Pagination page) {
    this.projects = projects;
    this.page = page;
  }

  public ProjectsQueryResponse projects(List<@Valid Project> projects) {
    this.projects = projects;
    return this;
  }

  public ProjectsQueryResponse addProjectsItem(Project projectsItem) {
    // Recreates the list if a setter left it null, so addProjectsItem can always append.
    if (this.projects == null) {
      this.projects = new ArrayList<>();
    }

    this.projects.add(projectsItem);
    return this;
  }

  /**
   * Get projects
   * @return projects
   */
  @NotNull @Valid 
  @Schema(name = "projects", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("projects")
  public List<@Valid Project> getProjects() {
    return projects;
  }

  @JsonProperty("projects")
  public void setProjects(List<@Valid Project> projects) {
    this.projects = projects;
  }

  public ProjectsQueryResponse page(Pagination page) {
    this.page = page;
    return this;
  }

  /**
   * Get page
   * @return page
   */
  @NotNull @Valid 
  @Schema(name = "page", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("page")
  public Pagination getPage() {
    return page;
  }

  @JsonProperty("page")
  public void setPage(Pagination page) {
    this.page = page;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means an instance of a subclass never equals a plain
    // ProjectsQueryResponse.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectsQueryResponse projectsQueryResponse = (ProjectsQueryResponse) o;
    return Objects.equals(this.projects, projectsQueryResponse.projects) &&
        Objects.equals(this.page, projectsQueryResponse.page);
  }

  @Override
  public int hashCode() {
    return Objects.hash(projects, page);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectsQueryResponse {\n");
    sb.append("    projects: ").append(toIndentedString(projects)).append("\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(@Nullable Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so nested multi-line toString output lines
    // up. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
