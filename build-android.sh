#!/usr/bin/env bash
# Build step run by pom.xml (maven-antrun-plugin): unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the class path (test AARs on the test class path), makes the R
# classes and target/resources.ap_ with Debian's aapt, and tells Robolectric where they are.
# Argument: the build directory (target).
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")" && pwd)
X=$T/aar-exploded
rm -rf "$X" "$T/generated-sources/aapt"
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"
res=()
pkgs=(com.cs.bd.wallpaper com.cs.bd.flavors com.cs.bd.videoPlayer)
for kind in main test; do
  out=$T/classes
  [ "$kind" = test ] && out=$T/test-classes
  for aar in "$T"/aars/"$kind"/*/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$kind" = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt v1 takes neither <id name=".."/> nor the platform's newer lStar attribute.
      find "$d/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' \
        -e '/<attr name="android:lStar"\/>/d' {} +
      res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$B/src/main/res" "${res[@]}" \
  -J "$T/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.cs.bd.qixingbizhi
CONF
