#!/usr/bin/env bash
# Builds the app and starts it under Robolectric from its launcher activity, with the backend stand-in.
# Commands come from standard input, or from the file given as the first argument (see README.md).
set -eu
cd "$(dirname "$0")"
mvn -q -B install -DskipTests
mvn -q -B dependency:build-classpath -f app/pom.xml -Dmdep.outputFile="$PWD/app/target/test.classpath" -Dmdep.includeScope=test
script=()
[ $# -gt 0 ] && script=(-Dlauncher.script="$(realpath "$1")")
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "${script[@]}" \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/test.classpath)" com.belveza.box.launcher.Launcher
