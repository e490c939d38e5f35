package org.melrovex.organizations.server;

import java.util.UUID;

/**
 * The one organization that every project of this server belongs to.
 */
public class DefaultOrganizationProvider {
  public static final UUID ID = UUID.fromString("00000000-0000-0000-0000-000000000001");

  private DefaultOrganizationProvider() {
    // Class should never be instantiated
  }
}
