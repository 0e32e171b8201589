#!/usr/bin/env bash
# Starts the PostgreSQL that OmniServer_dev uses: a cluster on port 8110 with the login
# DB_USER / DB_PASSWORD and the database OmniServer, with src/main/sql/omniserver.sql loaded.
# Installs Debian's postgresql when it is missing. Run as root.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v pg_createcluster >/dev/null; then
  apt-get update
  apt-get install -y postgresql
fi
version=$(ls /usr/lib/postgresql | sort -n | tail -1)
if ! pg_lsclusters -h | awk '{print $3}' | grep -qx 8110; then
  pg_createcluster "$version" omniserver -p 8110
fi
cluster=$(pg_lsclusters -h | awk '$3 == 8110 {print $1 " " $2}')
pg_ctlcluster $cluster status >/dev/null || pg_ctlcluster $cluster start

as_postgres() { runuser -u postgres -- psql -p 8110 -v ON_ERROR_STOP=1 -qtA "$@"; }
if [ -z "$(as_postgres -c "SELECT 1 FROM pg_roles WHERE rolname = 'DB_USER'")" ]; then
  as_postgres -c "CREATE ROLE \"DB_USER\" LOGIN PASSWORD 'DB_PASSWORD'"
fi
if [ -z "$(as_postgres -c "SELECT 1 FROM pg_database WHERE datname = 'OmniServer'")" ]; then
  as_postgres -c "CREATE DATABASE \"OmniServer\" OWNER \"DB_USER\""
fi
PGPASSWORD=DB_PASSWORD psql -h 127.0.0.1 -p 8110 -U DB_USER -d OmniServer -v ON_ERROR_STOP=1 -q -f src/main/sql/omniserver.sql
