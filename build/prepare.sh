#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Maven puts no AAR on a class path and has no aapt, so:
# unpack each AAR Maven resolved (paths listed by dependency:build-classpath), put its jars' classes in
# target/classes (test-only AARs: target/test-classes), compile the app's and the main AARs' res/ with one
# aapt v1 call into R sources + target/resources.ap_, and tell Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=com.meldatro.apps.randomnumbers
FW=/usr/share/android-framework-res/framework-res.apk
T=$PWD/target A=$PWD/target/aar R=$PWD/target/generated-sources/r
rm -rf "$A" "$R"; mkdir -p "$A" "$R" "$T/classes" "$T/test-classes/com/android/tools"
paths() { tr ':' '\n' <"$1" | sed '/^$/d' | sort -u; }  # ':'-separated, no trailing newline
main=$(paths "$T/aar-main.txt")
res=(-S src/main/res) pkgs=()
while read -r aar; do
  d=$A/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
  out=$T/test-classes
  if grep -qxF "$aar" <<<"$main"; then
    out=$T/classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$out"; done
done < <(paths "$T/aar-test.txt")
# aapt v1 rejects some newer AAR XML: <id name=x/>, format= on android: attrs, forward "@id/x" references.
find "$A" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
find "$A" -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vxF "$PKG" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" \
  -J "$R" --extra-packages "$extra" -F "$T/resources.ap_"
cat >"$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
