INSERT INTO projects (uuid, kee, qualifier, name, description, private, tags, created_at, updated_at) VALUES
  ('uuid-a', 'alpha', 'TRK', 'Alpha', 'First project', false, 'java,web', 1000, 2000),
  ('uuid-b', 'beta', 'TRK', 'Beta', null, true, null, 0, null),
  ('uuid-c', 'gamma', 'TRK', 'Gamma', null, false, 'web', 3000, 0),
  ('uuid-v', 'view', 'VW', 'View', null, false, 'java', 4000, 0);
