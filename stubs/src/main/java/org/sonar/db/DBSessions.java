// Stand-in for the host server's class of this name: only the members that the projects server calls.
package org.sonar.db;

import javax.sql.DataSource;

import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * Opens MyBatis sessions on the data source. Each extension's mapper classes are added to the
 * configuration, which loads the XML beside each mapper interface.
 */
public class DBSessions {
  private final SqlSessionFactory sessionFactory;

  public DBSessions(DataSource dataSource, BaseMyBatisConfExtension... extensions) {
    Configuration configuration = new Configuration(new Environment("host", new JdbcTransactionFactory(), dataSource));
    for (BaseMyBatisConfExtension extension : extensions) {
      extension.getMapperClasses().forEach(configuration::addMapper);
    }
    sessionFactory = new SqlSessionFactoryBuilder().build(configuration);
  }

  public DbSession openSession(boolean batch) {
    return new DbSession(sessionFactory.openSession(batch ? ExecutorType.BATCH : ExecutorType.SIMPLE));
  }
}
