#!/usr/bin/env bash
# Called by the pom at generate-sources. Unpacks the AARs that Maven copied to target/aars
# (classes into target/classes) and target/test-aars (classes into target/test-classes), makes R
# for the app and every library and the resource apk with Debian's aapt, and points Robolectric at
# them through com/android/tools/test_config.properties.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
packages=()
for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  dir="$T/aar/$(basename "$(dirname "$aar")")-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  case "$aar" in "$T"/test-aars/*) classes="$T/test-classes";; *) classes="$T/classes";; esac
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
  case "$aar" in "$T"/test-aars/*) continue;; esac
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# aapt v1 takes <attr name="android:X" format="..."/> inside a declare-styleable for a redefinition.
sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$T"/aar/aars-constraintlayout/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.brilatra.englishthesaurus
PROPS
