#!/usr/bin/env bash
# Starts and stops the local hosts the app talks to: RabbitMQ (Debian's rabbitmq-server, with the
# `process` topic exchange), the hub stand-in (stubs/hub), the local Firebase server and the password
# sign-in stand-in (stubs/firebase).
#
#   bash stubs/hosts.sh start          bring every host up, wait until each port answers
#   bash stubs/hosts.sh stop           stop what start brought up
#   bash stubs/hosts.sh run CMD...     start, run CMD, stop, exit with CMD's status
#
# Logs and pids go to $HOSTS_DIR (default /tmp/fitboard-player-hosts, outside target/ so that
# `mvn clean` cannot lose them). Ports, all on 127.0.0.1: AMQP 5672, hub 5080, Firebase 5055,
# sign-in 5056 (HUB_PORT, FIREBASE_PORT and AUTH_PORT move the last three; the app's config names
# the defaults). A broker that already answers on 5672 (e.g. the service Debian starts on install)
# is used as it is and left running.
set -u

ROOT=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
DIR=${HOSTS_DIR:-/tmp/fitboard-player-hosts}
HUB_PORT=${HUB_PORT:-5080}
FIREBASE_PORT=${FIREBASE_PORT:-5055}
AUTH_PORT=${AUTH_PORT:-5056}
AMQP_PORT=5672
WAIT_SECONDS=${HOSTS_WAIT_SECONDS:-90}
export RABBITMQ_NODENAME=${RABBITMQ_NODENAME:-rabbit@localhost}
# The broker and the Erlang port mapper it starts listen on the loopback interface only.
export RABBITMQ_NODE_IP_ADDRESS=${RABBITMQ_NODE_IP_ADDRESS:-127.0.0.1}
export ERL_EPMD_ADDRESS=${ERL_EPMD_ADDRESS:-127.0.0.1}

log() { echo "hosts: $*" >&2; }

# True when something accepts TCP connections on 127.0.0.1:$1.
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

alive() { [ -f "$DIR/$1.pid" ] && kill -0 "$(cat "$DIR/$1.pid")" 2>/dev/null; }

# wait_port NAME PORT: waits until the port answers, failing early if NAME's process died.
wait_port() {
  local name=$1 port=$2 i
  for ((i = 0; i < WAIT_SECONDS * 2; i++)); do
    answers "$port" && { log "$name is up on port $port"; return 0; }
    if [ -f "$DIR/$name.pid" ] && ! alive "$name"; then
      log "$name died while starting; see $DIR/$name.log"; tail -n 20 "$DIR/$name.log" >&2; return 1
    fi
    sleep 0.5
  done
  log "$name did not answer on port $port within ${WAIT_SECONDS}s; see $DIR/$name.log"
  return 1
}

# launch NAME PORT WORKDIR CMD...: starts CMD in the background unless NAME already runs.
launch() {
  local name=$1 port=$2 workdir=$3; shift 3
  if alive "$name"; then log "$name already running (pid $(cat "$DIR/$name.pid"))"; return 0; fi
  if answers "$port"; then log "port $port is taken by another program; $name cannot start"; return 1; fi
  (cd "$workdir" && exec "$@") > "$DIR/$name.log" 2>&1 &
  echo $! > "$DIR/$name.pid"
  wait_port "$name" "$port"
}

declare_process_exchange() {
  local expr='rabbit_exchange:declare(rabbit_misc:r(<<"/">>, exchange, <<"process">>), topic, true, false, false, [], <<"hosts.sh">>), ok.'
  # Our node first, then the node a broker started by the system answers as (its default name).
  if timeout 60 rabbitmqctl -n "$RABBITMQ_NODENAME" await_startup >> "$DIR/rabbitmq.log" 2>&1 &&
     timeout 60 rabbitmqctl -n "$RABBITMQ_NODENAME" eval "$expr" >> "$DIR/rabbitmq.log" 2>&1; then
    log "exchange 'process' (topic, durable) declared on $RABBITMQ_NODENAME"
    return 0
  fi
  if timeout 60 env -u RABBITMQ_NODENAME rabbitmqctl await_startup >> "$DIR/rabbitmq.log" 2>&1 &&
     timeout 60 env -u RABBITMQ_NODENAME rabbitmqctl eval "$expr" >> "$DIR/rabbitmq.log" 2>&1; then
    log "exchange 'process' (topic, durable) declared on the default node"
    return 0
  fi
  log "could not declare the 'process' exchange; see $DIR/rabbitmq.log"
  return 1
}

start_rabbitmq() {
  if answers "$AMQP_PORT"; then
    alive rabbitmq || log "a broker already answers on port $AMQP_PORT; using it"
  else
    command -v rabbitmq-server > /dev/null || { log "rabbitmq-server is not installed (apt-get install -y rabbitmq-server)"; return 1; }
    epmd -names > /dev/null 2>&1 || touch "$DIR/epmd.started"
    rabbitmq-server > "$DIR/rabbitmq.log" 2>&1 &
    echo $! > "$DIR/rabbitmq.pid"
    touch "$DIR/rabbitmq.started"
    wait_port rabbitmq "$AMQP_PORT" || return 1
  fi
  declare_process_exchange
}

start_firebase() {
  local fb=$ROOT/stubs/firebase
  [ -f "$fb/package.json" ] || { log "missing $fb/package.json"; return 1; }
  if [ ! -d "$fb/node_modules" ]; then
    log "npm ci in stubs/firebase"
    (cd "$fb" && npm ci --no-audit --no-fund) > "$DIR/npm.log" 2>&1 || { log "npm ci failed; see $DIR/npm.log"; return 1; }
  fi
  # -e: its REST interface too, through which the hub stand-in writes the accounts it registers.
  launch firebase "$FIREBASE_PORT" "$fb" node_modules/.bin/firebase-server -p "$FIREBASE_PORT" -a 127.0.0.1 -n localhost -f seed.json -e &&
  launch auth "$AUTH_PORT" "$fb" node auth-server.js "$AUTH_PORT"
}

start() {
  mkdir -p "$DIR"
  start_rabbitmq &&
  launch hub "$HUB_PORT" "$ROOT" java stubs/hub/HubStandIn.java "$HUB_PORT" stubs/hub/hub-seed.json \
    "http://127.0.0.1:$FIREBASE_PORT" "http://127.0.0.1:$AUTH_PORT" &&
  start_firebase || { log "start failed; stopping what was started"; stop; return 1; }
  log "all hosts up (logs in $DIR)"
}

# stop_pid NAME [SIGNAL]: ends the process recorded for NAME (SIGNAL "none" only waits for it),
# forcefully after 10 s.
stop_pid() {
  local name=$1 signal=${2:-TERM} pid i
  [ -f "$DIR/$name.pid" ] || return 0
  pid=$(cat "$DIR/$name.pid")
  if kill -0 "$pid" 2>/dev/null; then
    [ "$signal" = none ] || kill -s "$signal" "$pid" 2>/dev/null
    for ((i = 0; i < 20; i++)); do kill -0 "$pid" 2>/dev/null || break; sleep 0.5; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid" 2>/dev/null
    [ "$signal" = none ] || log "$name stopped"
  fi
  rm -f "$DIR/$name.pid"
}

stop() {
  [ -d "$DIR" ] || return 0
  stop_pid auth
  stop_pid firebase
  stop_pid hub
  if [ -f "$DIR/rabbitmq.started" ]; then
    if timeout 60 rabbitmqctl -n "$RABBITMQ_NODENAME" stop >> "$DIR/rabbitmq.log" 2>&1; then
      log "rabbitmq stopped"
      stop_pid rabbitmq none
    else
      stop_pid rabbitmq
    fi
    rm -f "$DIR/rabbitmq.started"
  fi
  if [ -f "$DIR/epmd.started" ]; then
    epmd -kill > /dev/null 2>&1
    rm -f "$DIR/epmd.started"
  fi
  return 0
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  run)
    shift
    [ $# -gt 0 ] || { log "usage: $0 run CMD..."; exit 2; }
    start || exit 1
    trap 'stop; exit 130' INT TERM
    "$@"
    status=$?
    stop
    exit $status ;;
  *) echo "usage: $0 start | stop | run CMD..." >&2; exit 2 ;;
esac
