#!/usr/bin/env bash
# Starts the program: builds it, then runs the app in Robolectric from its launcher screen with
# the custom server setting pointing at the stand-in server (started in the same run) and, when
# Debian's rabbitmq-server is installed, at a local broker. Prints what the launcher screen shows
# and writes a screenshot to target/login-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
broker=()
if command -v rabbitmq-server >/dev/null; then
  if ! (echo > /dev/tcp/127.0.0.1/5672) 2>/dev/null; then
    rabbitmq-server -detached
    trap 'rabbitmqctl stop >/dev/null 2>&1 || true' EXIT
  fi
  for _ in $(seq 30); do (echo > /dev/tcp/127.0.0.1/5672) 2>/dev/null && break; sleep 1; done
  broker=(-Drabbit_mq_host=amqp://127.0.0.1:5672)
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dmaven.test.redirectTestOutputToFile=false "${broker[@]}" 2>&1 \
  | grep -E '^(stand-in server|[A-Za-z]+ shows:|  |screenshot:)'
