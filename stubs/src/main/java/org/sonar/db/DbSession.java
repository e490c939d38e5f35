// Stand-in for the host server's class of this name: only the members that the projects server calls.
package org.sonar.db;

import org.apache.ibatis.session.SqlSession;

public class DbSession implements AutoCloseable {
  private final SqlSession session;

  DbSession(SqlSession session) {
    this.session = session;
  }

  public <T> T getMapper(Class<T> mapperClass) {
    return session.getMapper(mapperClass);
  }

  @Override
  public void close() {
    session.close();
  }
}
