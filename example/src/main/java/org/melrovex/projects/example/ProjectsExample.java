package org.melrovex.projects.example;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;
import org.melrovex.projects.api.ProjectsQuery;
import org.melrovex.projects.api.ProjectsQueryBuilder;
import org.melrovex.projects.api.ProjectsService;
import org.melrovex.projects.server.bean.ProjectsServerComponents;
import org.melrovex.projects.server.bean.ProjectsServerPlatformLevel1Module;
import org.sonar.db.DBSessions;
import org.sonar.server.exceptions.BadRequestException;
import org.sonar.server.exceptions.NotFoundException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Plays the host server's part, and no more: an H2 database in memory holding the host's
 * {@code projects} table and the rows of the given file, the components of both lists registered
 * in a Spring context beside the stand-in {@code DBSessions}, then one call of the service.
 *
 * <p>Arguments: the rows file (SQL INSERTs into {@code projects}), then {@code get <id>} or
 * {@code query} followed by any of {@code organizationIds=}, {@code ids=}, {@code keys=},
 * {@code legacyIds=}, {@code tags=} with comma-separated values.
 */
public final class ProjectsExample {

  private ProjectsExample() {
  }

  public static void main(String[] args) throws Exception {
    JdbcDataSource dataSource = new JdbcDataSource();
    dataSource.setURL("jdbc:h2:mem:projects;DB_CLOSE_DELAY=-1");
    try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement();
      Reader rows = Files.newBufferedReader(Path.of(args[0]))) {
      statement.execute("RUNSCRIPT FROM 'classpath:/org/sonar/db/projects.sql'");
      RunScript.execute(connection, rows);
    }
    try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
      context.registerBean(DataSource.class, () -> dataSource);
      context.register(DBSessions.class);
      ProjectsServerPlatformLevel1Module.components().forEach(context::register);
      ProjectsServerComponents.components().forEach(context::register);
      context.refresh();
      ProjectsService service = context.getBean(ProjectsService.class);
      System.out.println("get".equals(args[1]) ? service.getProject(args[2]) : service.getProjects(query(args)));
    } catch (NotFoundException | BadRequestException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }

  private static ProjectsQuery query(String[] args) {
    ProjectsQueryBuilder builder = ProjectsQueryBuilder.builder();
    for (String filter : Arrays.asList(args).subList(2, args.length)) {
      String[] nameAndValues = filter.split("=", 2);
      List<String> values = List.of(nameAndValues[1].split(","));
      switch (nameAndValues[0]) {
        case "organizationIds" -> builder.organizationIds(values.stream().map(UUID::fromString).toList());
        case "ids" -> builder.ids(values);
        case "keys" -> builder.keys(values);
        case "legacyIds" -> builder.legacyIds(values);
        case "tags" -> builder.tags(values);
        default -> throw new IllegalArgumentException("Unknown filter: " + nameAndValues[0]);
      }
    }
    return builder.build();
  }
}
