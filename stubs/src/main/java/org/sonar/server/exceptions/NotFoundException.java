// Stand-in for the host server's class of this name: only the member that the projects server calls.
package org.sonar.server.exceptions;

public class NotFoundException extends RuntimeException {
  public NotFoundException(String message) {
    super(message);
  }
}
