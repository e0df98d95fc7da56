#!/bin/bash
# The start command: builds, then runs the app under Robolectric as a phone starts it (StartApp): the
# application, the manifest's WorkManager provider, the launcher activity through its lifecycle. It prints what
# the screen shows and writes target/start.png.
# Run by hand with the native runtime's jar first on the class path: the app's own Java package `fonts` would
# otherwise hide the runtime's fonts/ folder, and the picture needs those fonts.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath
deps=$(cat target/test.classpath)
native=$(tr ':' '\n' <<<"$deps" | grep nativeruntime-dist-compat)
java -Drobolectric.usePreinstrumentedJars=false -cp "$native:target/test-classes:target/classes:$deps" \
  org.junit.runner.JUnitCore com.example.newuser.stylishfont.StartApp
