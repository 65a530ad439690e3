#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ and the libraries' res/ (unpacked by ../libs): writes R.java for
# com.belveza.box and for each library package, the resource apk, and the config Robolectric reads from the
# test class path.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-$here/target}; src=$here/../src/main; libs=$here/../libs/target/aar-res
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
args=(); pkgs=()
for d in "$libs"/*/; do args+=(-S "$d/res"); pkgs+=("$(cat "$d/package")"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$src/AndroidManifest.xml" -S "$src/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$(cd "$src" && pwd)/AndroidManifest.xml
android_custom_package=com.belveza.box
PROPS
