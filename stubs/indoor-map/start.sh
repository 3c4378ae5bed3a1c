#!/usr/bin/env bash
# Starts the indoor map's backend on this machine: PostgreSQL (Debian's) with a fresh database, and parse-server
# (npm, the version package.json pins) at http://localhost:1337/parse/ in the background, then loads the made-up
# map of map-backend.json into it. The app's Parse client finds it there (setting ipsmap.parse.server).
set -euo pipefail
cd "$(dirname "$0")"
APP_ID=YOUR_IPSMAP_APP_KEY
export PARSE_MASTER_KEY=${PARSE_MASTER_KEY:-local-master-key}

if ! compgen -G "/usr/lib/postgresql/*/bin/postgres" >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund --loglevel=error

read -r PG_VERSION PG_CLUSTER < <(pg_lsclusters -h | awk 'NR == 1 {print $1, $2}')
if [ -z "${PG_VERSION:-}" ]; then
  PG_VERSION=$(ls /usr/lib/postgresql | sort -n | tail -1) PG_CLUSTER=main
  pg_createcluster "$PG_VERSION" "$PG_CLUSTER" >/dev/null
fi
pg_ctlcluster "$PG_VERSION" "$PG_CLUSTER" start >/dev/null 2>&1 || true

# a parse-server this script started before goes, and the database starts again from the data
[ -f .parse-server.pid ] && kill "$(cat .parse-server.pid)" 2>/dev/null && sleep 1
su postgres -c "psql -q -v ON_ERROR_STOP=1" >/dev/null <<'SQL'
DROP DATABASE IF EXISTS ipsmap WITH (FORCE);
DO $$ BEGIN
  IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'parse') THEN CREATE ROLE parse LOGIN PASSWORD 'parse'; END IF;
END $$;
CREATE DATABASE ipsmap OWNER parse;
SQL

nohup node_modules/.bin/parse-server --appId "$APP_ID" --masterKey "$PARSE_MASTER_KEY" \
  --databaseURI postgres://parse:parse@localhost:5432/ipsmap --port 1337 --mountPath /parse \
  --allowCustomObjectId true --cloud ./cloud.js > parse-server.log 2>&1 &
echo $! > .parse-server.pid
for _ in $(seq 60); do
  curl -sf http://localhost:1337/parse/health >/dev/null && break
  sleep 1
done
PARSE_APP_ID=$APP_ID node load.js
