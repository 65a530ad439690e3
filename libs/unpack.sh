#!/usr/bin/env bash
# Unpacks the copied dependencies: every classes.jar (AARs) and plain jar into target/classes, and each AAR's
# res/ into target/aar-res/NAME/res with its package name in target/aar-res/NAME/package, rewritten so that
# Debian's aapt (v1) accepts them. Kotlin's own jars stay out: the app module brings them.
set -eu
cd "$(dirname "$0")/target"
rm -rf aar-res unpacked && mkdir -p classes aar-res unpacked
for f in deps/*; do
  name=$(basename "$f"); name=${name%.*}
  case "$name" in kotlin-*|kotlinx-*|annotations-13*) continue ;; esac
  if [[ $f == *.aar ]]; then
    d=unpacked/$name; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      mkdir -p "aar-res/$name"; cp -r "$d/res" "aar-res/$name/res"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > "aar-res/$name/package"
    fi
  else
    unzip -q -o "$f" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
  fi
done
# The four rewrites aapt v1 needs (see shared BUILD-NOTES).
find aar-res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
find aar-res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
