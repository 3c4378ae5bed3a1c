// Cloud code of the made-up map backend. On PostgreSQL, parse-server answers an equality constraint on an Array
// field (the app's whereEqualTo("synonym", word), which on MongoDB means "the array holds the word") with an
// internal error; this asks for the same thing as "holds all of [word]", which the Postgres adapter knows.
Parse.Cloud.beforeFind('Synonym', (req) => {
  const where = req.query._where;
  if (typeof where.synonym === 'string') {
    req.query.containsAll('synonym', [where.synonym]);
  }
});
