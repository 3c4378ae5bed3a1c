#!/usr/bin/env bash
# Android build step for the Maven build (called by exec-maven-plugin at generate-sources).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
#   $3 = extra R packages, colon-separated, for resource-owning code that is not an AAR
# Input : target/aar/<groupId>.<artifactId>.aar       compile/runtime-scope AARs copied by maven-dependency-plugin
#         target/aar-test/<groupId>.<artifactId>.aar  test-scope AARs (androidx.test:monitor, ...)
# Output: their classes.jar (+ libs/*.jar) extracted into target/classes and target/test-classes,
#         target/generated-sources/r/**/R.java (app R + one R per library package, same ids),
#         target/resources.ap_ (binary resources for Robolectric),
#         target/test-classes/com/android/tools/test_config.properties (tells Robolectric where they are).
set -euo pipefail
BASEDIR=$(cd "${1:?basedir}" && pwd)
TARGET=${2:?build directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
EXTRA_PACKAGES=${3:-}
ASSETS=$TARGET/merged-assets
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract_classes() { # $1 = unpacked AAR dir, $2 = destination class dir
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

unpack_aars() { # $1 = folder of .aar files -> $1/<name>/ each
  local f
  for f in "$1"/*.aar; do
    rm -rf "${f%.aar}" && mkdir -p "${f%.aar}" && unzip -qo "$f" -d "${f%.aar}"
  done
  return 0
}

mkdir -p "$TARGET/classes" "$TARGET/test-classes"
shopt -s nullglob
unpack_aars "$TARGET/aar"
unpack_aars "$TARGET/aar-test"
aars=("$TARGET"/aar/*/)
test_aars=("$TARGET"/aar-test/*/)
for d in "${aars[@]}"; do extract_classes "$d" "$TARGET/classes"; done
for d in "${test_aars[@]}"; do extract_classes "$d" "$TARGET/test-classes"; done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=()
[ -d "$APP_RES" ] && res_args+=(-S "$APP_RES")
extra=()
IFS=: read -r -a more <<< "$EXTRA_PACKAGES"
for pkg in "${more[@]}"; do [ -n "$pkg" ] && extra+=("$pkg"); done
for d in "${aars[@]}"; do
  [ -n "$(ls -A "${d}res" 2>/dev/null)" ] && res_args+=(-S "${d}res")
  # a library needs its own R class if its R.txt lists symbols (or, lacking R.txt, if it has resources)
  if [ -s "$d/R.txt" ] || { [ ! -f "$d/R.txt" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; }; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && extra+=("$pkg")
  fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
# assets: the libraries' first, the app's last so that it wins
rm -rf "$ASSETS" && mkdir -p "$ASSETS"
for d in "${aars[@]}"; do [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"; done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$ASSETS/"

rm -rf "$GEN" && mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" -A "$ASSETS" \
  ${extra_csv:+--extra-packages "$extra_csv"} \
  -J "$GEN" -F "$APK"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$ASSETS
android_custom_package=$app_pkg
PROPS
echo "android-prepare: ${#aars[@]} AARs (+${#test_aars[@]} test), R for $app_pkg + $extra_csv"
