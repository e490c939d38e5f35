INSERT INTO projects (uuid, kee, qualifier, name, description, private, tags, created_at, updated_at) VALUES
  ('uuid-shop', 'shop', 'TRK', 'Shop', 'The web shop', false, 'java,web', 1700000000000, 1710000000000),
  ('uuid-billing', 'billing', 'TRK', 'Billing', 'Invoices and payments', true, 'java', 1690000000000, 0),
  ('uuid-docs', 'docs', 'TRK', 'Docs', null, false, 'web', 0, null),
  ('uuid-portfolio', 'portfolio', 'VW', 'Portfolio', 'A view, not a project', false, 'web', 1700000000000, 0);
