// Stand-in for the host server's class of this name: only the member that the projects server calls.
package org.sonar.server.exceptions;

public class BadRequestException extends RuntimeException {
  private BadRequestException(String message) {
    super(message);
  }

  public static BadRequestException create(String message) {
    return new BadRequestException(message);
  }
}
