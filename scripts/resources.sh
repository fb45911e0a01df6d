#!/bin/bash
# Resource step (generate-sources): unpacks the AndroidX AARs, has aapt make R and
# resources.ap_, and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
BUILD="${1:-target}"
AAR="$BUILD/aar"
mkdir -p "$BUILD/gen" "$BUILD/classes" "$BUILD/test-config/com/android/tools"
RES=()
PACKAGES=()
for aar in "$AAR"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$AAR/$name"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  if [[ $name == monitor-* ]]; then
    cp "$dir/classes.jar" "$AAR/monitor-classes.jar"
    continue
  fi
  unzip -q -o "$dir/classes.jar" -d "$BUILD/classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=()
if [ ${#PACKAGES[@]} -gt 0 ]; then
  EXTRA=(--extra-packages "$(IFS=:; echo "${PACKAGES[*]}")")
fi
aapt package -f -m --auto-add-overlay "${EXTRA[@]}" -J "$BUILD/gen" \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$BUILD/resources.ap_"
cat > "$BUILD/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$BUILD/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=theme.drumdestroyer.slender.launcher
PROPS
