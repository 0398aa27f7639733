#!/usr/bin/env bash
# Regenerates the prototype's protobuf Java (src/main/proto -> src/main/java) with protoc 3.0.0 and
# protoc-gen-javalite 3.0.0 from Maven Central (linux-x86_64; on other machines through
# qemu-x86_64, Debian's qemu-user-static). Usage: build-tools/protoc.sh [file.proto ...]
# (default: every .proto). The output is committed; the build doesn't run this.
set -eu
cd "$(dirname "$0")/.."
m2=${M2_REPO:-$HOME/.m2/repository}/com/google/protobuf
exe() { # artifact -> path of its executable, fetched into ~/.m2 when missing
  local f="$m2/$1/3.0.0/$1-3.0.0-linux-x86_64.exe"
  [ -f "$f" ] || mvn -B -q dependency:get -Dartifact="com.google.protobuf:$1:3.0.0:exe:linux-x86_64" >&2
  chmod +x "$f"; echo "$f"
}
protoc=$(exe protoc); plugin=$(exe protoc-gen-javalite)
run=""; [ "$(uname -m)" = x86_64 ] || run=qemu-x86_64
if [ -n "$run" ]; then # the plugin is started by protoc: wrap it
  wrap=$(mktemp); printf '#!/bin/sh\nexec %s %s "$@"\n' "$run" "$plugin" > "$wrap"; chmod +x "$wrap"; plugin=$wrap
fi
[ $# -gt 0 ] || set -- $(cd src/main/proto && find . -name '*.proto' | sed 's|^\./||' | sort)
(cd src/main/proto && $run "$protoc" --plugin=protoc-gen-javalite="$plugin" --javalite_out=../java "$@")
