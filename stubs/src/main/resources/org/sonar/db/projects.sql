-- Stand-in for the host server's projects table, in its plainest form: a column for each ProjectDto field.
CREATE TABLE projects (
  uuid VARCHAR(40) NOT NULL PRIMARY KEY,
  kee VARCHAR(400) NOT NULL,
  qualifier VARCHAR(10) NOT NULL,
  name VARCHAR(2000),
  description VARCHAR(2000),
  private BOOLEAN NOT NULL,
  tags VARCHAR(500),
  created_at BIGINT,
  updated_at BIGINT
);
